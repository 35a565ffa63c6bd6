/*
 * Holds the views of the ad fragment's layout, found by findViewById right after inflation. The
 * constructor is private, so inflate is the only way to get one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelreno.lemuroid.R;

import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd;

/** Binding of fragment_ad.xml: the full-screen native ad with its countdown and close icons. */
public final class FragmentAdBinding implements ViewBinding {

    private final FrameLayout root;
    public final ImageView ivClose;
    public final ImageView ivCloseFragment;
    public final TextView tvTimer;
    public final LazyViewNativeAd nativeAdView;

    private FragmentAdBinding(FrameLayout root, ImageView ivClose, ImageView ivCloseFragment, TextView tvTimer, LazyViewNativeAd nativeAdView) {
        this.root = root;
        this.ivClose = ivClose;
        this.ivCloseFragment = ivCloseFragment;
        this.tvTimer = tvTimer;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /** The native ad view under its layout id's name, as the intro's ad page reads it. */
    public LazyViewNativeAd getViewNativeAd() {
        return nativeAdView;
    }

    public static FragmentAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added, so root is the layout's FrameLayout and not the
        // parent; a null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // No lookup is checked: an id absent from the layout leaves its field null instead of
        // failing here.
        return new FragmentAdBinding((FrameLayout) root, root.findViewById(R.id.iv_close), root.findViewById(R.id.iv_close_fragment),
                root.findViewById(R.id.tv_timer), root.findViewById(R.id.view_native_ad));
    }
}
