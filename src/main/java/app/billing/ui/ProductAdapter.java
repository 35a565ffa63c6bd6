/*
 * Shows a list of in-app purchase products, each item a pair of an IAPProduct and a Boolean that
 * says whether that row is selected. Each row uses one of two layouts, chosen by the product's
 * view type. The diff callback matches rows by product id, and when only the Boolean has changed
 * it sends a TRUE payload, so the payload overload of onBindViewHolder updates just the selected
 * look. A full bind reads the price from the product's billing details, formats it through
 * formatDiscountedPrice, and fills the texts from string resources. It also wires the row click to
 * the listener with the product and its bound position.
 */
package app.billing.ui;

import kotlin.Pair;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import offers.BillingOfferUtils;

import com.android.billingclient.api.ProductDetails;

import app.binding.PrimaryProductBinding;
import app.binding.SecondaryProductBinding;

import fxc.dev.fox_billing.model.IAPProduct;
import fxc.dev.fox_billing.model.IAPProductKt;
import fxc.dev.fox_billing.model.IAPProductPeriods;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.functions.Function2;

import utils.TextStyler;
import extensions.ViewExtensions;

/**
 * Every item is a raw Pair whose first element is an IAPProduct and whose second is a Boolean, and
 * all the getItem casts below depend on that shape.
 */
public final class ProductAdapter extends ListAdapter<Pair, ProductAdapter.ProductViewHolder> {
    public final Context context;
    /**
     * The product whose id equals this value shows the best-choice label in either layout.
     */
    public final String popularProductId;
    /**
     * Invoked with the tapped IAPProduct and the adapter position captured when the row was bound.
     */
    public final Function2 listener;
    public final LayoutInflater inflater;

    public ProductAdapter(Context context, String popularProductId, Function2 listener) {
        super(ProductDiffCallback.INSTANCE);
        this.context = context;
        this.popularProductId = popularProductId;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The value returned here reaches onCreateViewHolder as viewType, so each product must
        // report 1 or 2 or creating its holder throws.
        return ((IAPProduct)((Pair)getItem(position)).getFirst()).getViewType();
    }

    /**
     * Used as the title of subscription rows; a null period or any period other than the three
     * cases yields an empty string.
     */
    public final String getPeriodName(IAPProduct product) {
        IAPProductPeriods p = IAPProductKt.getPeriod(product);
        if (p == null) {
            return "";
        }
        switch (p) {
            case Weekly:
                return context.getString(2132083943);
            case Monthly:
                return context.getString(2132083339);
            case Yearly:
                return context.getString(2132083946);
            default:
                return "";
        }
    }

    public final String formatDiscountedPrice(String priceCurrencyCode, double priceMicros, int introDiscountPercent) {
        // Symbol and separators follow the device locale, while the currency comes from the
        // billing code; Currency.getInstance throws for an unknown code, and every caller catches
        // that and leaves the price text empty.
        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.getDefault());
        currencyInstance.setCurrency(Currency.getInstance(priceCurrencyCode));
        // Only the minimum is lowered and the currency's usual maximum stays, so in a US locale
        // 5,000,000 micros prints as "$5" while 4,990,000 prints as "$4.99".
        currencyInstance.setMinimumFractionDigits(0);
        // Converts micros to units and scales the price back up by the discount percentage
        String format = currencyInstance.format(priceMicros * (double)100 / (double)(100 - introDiscountPercent) / (double)1000000);
        return format;
    }

    /**
     * The short name is inserted into the price description resource by both holder types.
     */
    public final String getShortPeriodName(IAPProduct product) {
        IAPProductPeriods p = IAPProductKt.getPeriod(product);
        if(p == null) {
            return "";
        }
        switch (p) {
            case Weekly:
                return context.getString(2132083942);
            case Monthly:
                return context.getString(2132083338);
            case Yearly:
                return context.getString(2132083945);
            default:
                return "";
        }
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        Object item = getItem(position);
        holder.bind((Pair)item, position);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position, List payloads) {
        // An empty list comes with a plain rebind or when getChangePayload returned null, and
        // super then routes to the two-argument overload for a full bind.
        if(payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else if(Objects.equals(payloads.get(0), Boolean.TRUE)) {
            // A TRUE payload means only the selection state changed
            holder.setSelectedState(((Boolean)((Pair)getItem(position)).getSecond()).booleanValue());
        }
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProductViewHolder viewHolder;
        // viewType is the value from getItemViewType for this position.
        switch (viewType) {
            case 1: {
                PrimaryProductBinding binding = PrimaryProductBinding.inflate(inflater, parent, false);
                viewHolder = new PrimaryProductViewHolder(binding);
                return viewHolder;
            }
            case 2: {
                SecondaryProductBinding binding = SecondaryProductBinding.inflate(inflater, parent, false);
                viewHolder = new SecondaryProductViewHolder(binding);
                return viewHolder;
            }
        }
        throw new IllegalStateException(("Unknown view type: " + viewType).toString());
    }

    /**
     * The shared base lets the adapter call bind and setSelectedState without knowing which layout
     * a holder uses.
     */
    public abstract static class ProductViewHolder extends RecyclerView.ViewHolder {
        public ProductViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(Pair item, int position);

        public abstract void setSelectedState(boolean z);
    }

    public final class PrimaryProductViewHolder extends ProductViewHolder {
        public final PrimaryProductBinding binding;

        public PrimaryProductViewHolder(PrimaryProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(Pair item, int position) {
            IAPProduct product = (IAPProduct)item.getFirst();
            // Unboxes the selection flag, so the second element must be a non-null Boolean.
            boolean isSelected = (boolean)item.getSecond();

            binding.layoutContainer.setOnClickListener(v -> listener.invoke(product, position));
            TextView tvBestChoice = binding.tvBestChoice;
            // 0 and 8 are View.VISIBLE and View.GONE; this is set on every bind so a reused row
            // does not keep the label from its previous product.
            tvBestChoice.setVisibility(Objects.equals(product.getProductId(), popularProductId) ? 0 : 8);
            TextView tvBestChoice2 = binding.tvBestChoice;
            TextStyler.applyGradient(tvBestChoice2, "#FFD466", "#EAFF66");
            ProductDetails details;
            ProductDetails.OneTimePurchaseOfferDetails phase;
            // Stays empty if formatting throws, so the price shows blank instead of failing the
            // bind.
            String priceFormatted = "";
            // Lifetime is checked before one-time purchase; both read the one-time offer price and
            // differ only in texts and in the description line.
            if (product.isLifetime()) {
                details = product.getProductDetails();
                if (details != null) {
                    phase = details.getOneTimePurchaseOfferDetails();
                    if (phase != null) {
                        try {
                            String string = phase.getPriceCurrencyCode();
                            priceFormatted = formatDiscountedPrice(string, ((double)phase.getPriceAmountMicros()), 0);
                        } catch (Exception ignored) {}

                        binding.tvTitle.setText(context.getString(2132083178));
                        binding.tvSubtitle.setText(context.getResources().getString(2132083440));
                        binding.tvPrice.setText(priceFormatted);
                        TextView tvPriceDescription = binding.tvPriceDescription;
                        // Hidden only for lifetime products.
                        ViewExtensions.hide(tvPriceDescription);
                    }
                }
            } else if (product.isOneTimePurchase()) {
                details = product.getProductDetails();
                if (details != null) {
                    phase = details.getOneTimePurchaseOfferDetails();
                    if (phase != null) {
                        try {
                            String string = phase.getPriceCurrencyCode();
                            priceFormatted = formatDiscountedPrice(string, ((double)phase.getPriceAmountMicros()), 0);
                        } catch (Exception ignored) {}

                        binding.tvTitle.setText(context.getString(2132083334));
                        binding.tvSubtitle.setText(context.getString(2132083877));
                        binding.tvPrice.setText(priceFormatted);
                        binding.tvPriceDescription.setText(context.getString(2132083449));
                    }
                }
            } else {
                details = product.getProductDetails();
                if (details != null) {
                    // Offer and pricing phase selection is delegated to BillingOfferUtils; if any
                    // step returns null, none of the texts are set and only the selection state is
                    // applied.
                    ProductDetails.SubscriptionOfferDetails offer = BillingOfferUtils.findSubscriptionOffer(details);
                    if (offer != null) {
                        ProductDetails.PricingPhase phase2 = BillingOfferUtils.getPricingPhase(offer);
                        if (phase2 != null) {
                            try {
                                String string = phase2.getPriceCurrencyCode();
                                priceFormatted = formatDiscountedPrice(string, ((double)phase2.getPriceAmountMicros()), 0);
                            } catch (Exception ignored) {}

                            binding.tvTitle.setText(getPeriodName(product));
                            binding.tvSubtitle.setText(context.getResources().getString(2132082770));
                            binding.tvPrice.setText(priceFormatted);

                            TextView tvPriceDescription = binding.tvPriceDescription;
                            // Shown again explicitly because this holder may have been reused from
                            // a lifetime row that hid it.
                            ViewExtensions.show(tvPriceDescription);
                            TextView tvPriceDescription2 = binding.tvPriceDescription;
                            String priceDescription=context.getResources().getString(2132083490, getShortPeriodName(product));
                            Locale locale=Locale.ROOT;
                            // Locale.ROOT makes the lowercasing independent of the device
                            // language.
                            String lowercase=priceDescription.toLowerCase(locale);
                            tvPriceDescription2.setText(lowercase);
                        }
                    }
                }
            }
            // Runs last and regardless of missing price data, so the selected look always matches
            // the item's Boolean.
            setSelectedState(isSelected);
        }

        @Override
        public void setSelectedState(boolean isSelected) {
            // Setting selected on the container and each text view lets state-based backgrounds
            // and text colours switch; the payload path calls this on its own without rebinding.
            binding.layoutContainer.setSelected(isSelected);
            binding.tvTitle.setSelected(isSelected);
            binding.tvSubtitle.setSelected(isSelected);
            binding.tvPriceDescription.setSelected(isSelected);
            binding.tvPrice.setSelected(isSelected);
        }
    }

    public final class SecondaryProductViewHolder extends ProductViewHolder {
        public final SecondaryProductBinding binding;

        public SecondaryProductViewHolder(SecondaryProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(Pair item, int position) {
            IAPProduct product = (IAPProduct)item.getFirst();
            // This layout handles only subscription offers, with no lifetime or one-time branch.
            boolean isSelected = (((Boolean)item.getSecond()).booleanValue());
            binding.layoutContainer.setOnClickListener(v -> listener.invoke(product, position));
            TextView tvBestChoice = binding.tvBestChoice;
            tvBestChoice.setVisibility(Objects.equals(product.getProductId(), popularProductId) ? 0 : 8);
            TextView tvBestChoice2 = binding.tvBestChoice;
            TextStyler.applyGradient(tvBestChoice2, "#FFD466", "#EAFF66");

            ProductDetails details = product.getProductDetails();
            if (details != null) {
                ProductDetails.SubscriptionOfferDetails offer = BillingOfferUtils.findSubscriptionOffer(details);
                if (offer != null) {
                    ProductDetails.PricingPhase phase = BillingOfferUtils.getPricingPhase(offer);
                    if (phase != null) {
                        String priceFormatted = "";
                        try {
                            String string = phase.getPriceCurrencyCode();
                            priceFormatted = formatDiscountedPrice(string, ((double)phase.getPriceAmountMicros()), 0);
                        } catch (Exception ignored) {}
                        binding.tvTitle.setText(getPeriodName(product));
                        // The subtitle formats the product's discount percent into its resource.
                        binding.tvSubtitle.setText(context.getResources().getString(2132082928, product.getDiscountPercent()));
                        binding.tvPrice.setText(priceFormatted);

                        TextView tvPriceDescription = binding.tvPriceDescription;
                        // Unlike the primary layout, the description visibility is never changed
                        // here, so the layout's own setting applies.
                        String string2 = context.getResources().getString(2132083490, getShortPeriodName(product));
                        Locale locale = Locale.ROOT;
                        String lowercase = string2.toLowerCase(locale);
                        tvPriceDescription.setText(lowercase);
                    }
                }
            }
            setSelectedState(isSelected);
        }

        @Override
        public void setSelectedState(boolean isSelected) {
            binding.layoutContainer.setSelected(isSelected);
            binding.tvTitle.setSelected(isSelected);
            binding.tvSubtitle.setSelected(isSelected);
            binding.tvPriceDescription.setSelected(isSelected);
            binding.tvPrice.setSelected(isSelected);
        }
    }

    public static final class ProductDiffCallback extends DiffUtil.ItemCallback {
        /**
         * The callback keeps no state, so one shared instance serves every adapter.
         */
        public static final ProductDiffCallback INSTANCE = new ProductDiffCallback();

        @Override
        public boolean areContentsTheSame(Object item1, Object item2) {
            // Contents match only when Pair equality holds for both the product and the flag,
            // which relies on IAPProduct's equals.
            return isSameItem((Pair)item1, (Pair)item2);
        }

        @Override
        public boolean areItemsTheSame(Object item1, Object item2) {
            // Row identity is the product id alone, so a product whose details change keeps its
            // row and is treated as a content change.
            return isSameProduct((Pair)item1, (Pair)item2);
        }

        @Override
        public Object getChangePayload(Object item1, Object item2) {
            return buildChangePayload((Pair)item1, (Pair)item2);
        }

        public boolean isSameItem(Pair oldItem, Pair newItem) {
            return Objects.equals(oldItem, newItem);
        }

        public boolean isSameProduct(Pair oldItem, Pair newItem) {
            return Objects.equals(((IAPProduct)oldItem.getFirst()).getProductId(), ((IAPProduct)newItem.getFirst()).getProductId());
        }

        /**
         * Gives TRUE when only the selection changed, for a selection-only update, and null
         * otherwise, so that a changed product is bound in full.
         */
        public Boolean buildChangePayload(Pair oldItem, Pair newItem) {
            // DiffUtil asks for a payload only after the ids matched and the contents differed, so
            // equal first elements mean the Boolean alone changed.
            return Objects.equals(oldItem.getFirst(), newItem.getFirst()) ? Boolean.TRUE : null;
        }
    }
}
