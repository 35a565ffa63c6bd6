/*
 * Recycler list adapter whose rows each hold a lazily loaded native ad view. onCreateViewHolder
 * inflates the ad row and sets its native ad layout from the adapter's layout type;
 * onBindViewHolder reads the AdItem at the position and hands the row's ad view, with the item's
 * key and index, to the supplied loader function, which does the loading. List changes are diffed
 * by the shared NativeAdDiffCallback instance.
 */
package ads3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemNativeAdBinding;

import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class LazyNativeAdAdapter extends ListAdapter {
    /**
     * Called with the row's ad view, the item's key and the item's index; its return value is
     * ignored, so what gets loaded is entirely up to this function.
     */
    public final Function3<LazyViewNativeAd, Integer, Integer, ?> adLoader;
    public final int layoutType;

    public LazyNativeAdAdapter(int layoutType, Function3<LazyViewNativeAd, Integer, Integer, ?> adLoader) {
        super(NativeAdDiffCallback.instance);
        Intrinsics.checkNotNullParameter(adLoader, "loadAd");
        this.layoutType = layoutType;
        this.adLoader = adLoader;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which only builds AdViewHolder, so this cast
        // holds.
        bindAd((AdViewHolder) holder, position);
    }

    public void bindAd(AdViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        AdItem item = (AdItem) getItem(position);
        LazyViewNativeAd view = holder.getBinding().adView;
        Function3<LazyViewNativeAd, Integer, Integer, ?> adLoader = this.adLoader;
        Intrinsics.checkNotNull(view);
        adLoader.invoke(view, item.getKey(), item.getIndex());
    }

    @Override
    public AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToRoot is false because RecyclerView attaches item views itself.
        ItemNativeAdBinding binding = ItemNativeAdBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new AdViewHolder(binding, layoutType);
    }

    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        public final ItemNativeAdBinding binding;
        public AdViewHolder(ItemNativeAdBinding binding, int layoutType) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            // The layout type is applied once when the holder is created, so rebinding a recycled
            // holder keeps the same layout.
            binding.adView.setNativeAdLayout(layoutType);
        }

        public final ItemNativeAdBinding getBinding() {
            return this.binding;
        }
    }
}
