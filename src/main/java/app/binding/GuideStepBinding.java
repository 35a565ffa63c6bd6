/*
 * Inflates fragment_guide_step, or wraps an inflated step, and collects a background view, an
 * image, two LazyViewNativeAd slots (native_ad_new and native_ad_old) and three text views under a
 * ConstraintLayout root. Both inflate overloads funnel into bind, which checks the seven ids in a
 * fixed order and throws on the first missing one, so every field of a returned binding is
 * non-null. The id names tv_title, tv_description and tv_next also appear in fragment_intro, but
 * each binding looks them up only inside its own root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelreno.lemuroid.R;

/**
 * Binding of fragment_guide_step: one guide step with its two native ad slots.
 */
public final class GuideStepBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Plain View, so background_view may be any widget type.
     */
    @NonNull
    public final View backgroundView;

    @NonNull
    public final ImageView imageView;

    /**
     * Both ad fields are required: a layout that keeps only one of native_ad_new and native_ad_old
     * fails in bind.
     */
    @NonNull
    public final LazyViewNativeAd nativeAdNew;

    @NonNull
    public final LazyViewNativeAd nativeAdOld;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvTitle;

    public GuideStepBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView, @NonNull ImageView imageView, @NonNull LazyViewNativeAd nativeAdNew, @NonNull LazyViewNativeAd nativeAdOld, @NonNull TextView tvDescription, @NonNull TextView tvNext, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.imageView = imageView;
        this.nativeAdNew = nativeAdNew;
        this.nativeAdOld = nativeAdOld;
        this.tvDescription = tvDescription;
        this.tvNext = tvNext;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideStepBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout_ attributes yield no layout params; the
        // three-argument form below with a parent and attachToParent false keeps them while still
        // returning the unattached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.fragment_guide_step, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static GuideStepBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.background_view;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) break missingId;

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) break missingId;

            id = R.id.native_ad_new;
            // If the view found under this id is not a LazyViewNativeAd, the implicit cast of the
            // generic result throws ClassCastException here, not the missing-id error.
            LazyViewNativeAd nativeAdNew = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdNew == null) break missingId;

            id = R.id.native_ad_old;
            LazyViewNativeAd nativeAdOld = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdOld == null) break missingId;

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) break missingId;

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) break missingId;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            return new GuideStepBinding((ConstraintLayout) rootView, backgroundView, imageView, nativeAdNew, nativeAdOld, tvDescription, tvNext, tvTitle);
        }
        // Only reached by a break; id still holds the failing lookup, so a layout lacking
        // native_ad_old yields a message ending in "id/native_ad_old".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
