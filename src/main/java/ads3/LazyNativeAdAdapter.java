package ads3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemNativeAdBinding;

import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd;

import callbacks.q_2;

import kb.t_2;

/**
 * Every row is an ad slot. The view type is ignored, and all rows share one layout type.
 */
public final class LazyNativeAdAdapter extends ListAdapter {
    public final q_2 adLoader;
    public final int layoutType;

    public LazyNativeAdAdapter(int layoutType, q_2 adLoader) {
        super(NativeAdDiffCallback.instance);
        t_2.f(adLoader, "loadAd");
        this.layoutType = layoutType;
        this.adLoader = adLoader;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAd((AdViewHolder) holder, position);
    }

    public void bindAd(AdViewHolder holder, int position) {
        t_2.f(holder, "holder");

        AdItem item = (AdItem) getItem(position);
        LazyViewNativeAd view = holder.getBinding().adView;
        q_2 adLoader = this.adLoader;
        t_2.c(view);
        // The ad is requested on every bind with the row's key and index, so a recycled view loads
        // the ad for its new row.
        adLoader.j(view, item.getKey(), item.getIndex());
    }

    @Override
    public AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        t_2.f(parent, "parent");

        ItemNativeAdBinding binding = ItemNativeAdBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        t_2.e(binding, "inflate(...)");
        return new AdViewHolder(binding, layoutType);
    }

    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        public final ItemNativeAdBinding binding;
        public AdViewHolder(ItemNativeAdBinding binding, int layoutType) {
            super(binding.a());
            t_2.f(binding, "binding");
            this.binding = binding;
            // The layout type is set once, when the holder is created, and not again on each bind.
            binding.adView.setNativeAdLayout(layoutType);
        }

        public final ItemNativeAdBinding getBinding() {
            return this.binding;
        }
    }
}
