/*
 * Inflates item_native_ad and wraps its root, which is itself the LazyViewNativeAd, so there are
 * no child lookups and no bind step. The private constructor leaves inflate as the only way to
 * build one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelreno.lemuroid.R;

import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd;

/** Binding of item_native_ad.xml: one ad slot row. */
public final class ItemNativeAdBinding implements ViewBinding {

    public final LazyViewNativeAd adView;

    private ItemNativeAdBinding(LazyViewNativeAd adView) {
        this.adView = adView;
    }

    @Override
    public LazyViewNativeAd getRoot() {
        return adView;
    }

    public static ItemNativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_native_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws ClassCastException if the layout's root is any other view type.
        return new ItemNativeAdBinding((LazyViewNativeAd) root);
    }
}
