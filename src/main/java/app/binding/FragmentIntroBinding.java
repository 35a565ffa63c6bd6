/*
 * Inflates fragment_intro, or wraps a tree already inflated, and gathers thirteen required child
 * views and the ConstraintLayout root into final fields, so callers reach the top and bottom
 * control groups, indicators, progress bars, texts and the LazyViewNativeAd slot without repeated
 * lookups. Both inflate overloads delegate to bind, which checks the children one at a time in a
 * fixed order and stops at the first missing id. A binding is only built when every lookup
 * succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelreno.lemuroid.R;

/**
 * Binding of fragment_intro: one intro page with top and bottom controls and a native ad slot.
 */
public final class FragmentIntroBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cslControlBottom;

    @NonNull
    public final ConstraintLayout cslControlTop;

    @NonNull
    public final ImageView ivIndicator;

    @NonNull
    public final ImageView ivIndicatorBottom;

    @NonNull
    public final ImageView ivIntro;

    @NonNull
    public final LinearLayout llSwipeToNext;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar progressBarBottom;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvNextBottom;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as LazyViewNativeAd, so the view under view_native_ad must be that class or a
     * subclass; the generic result of findChildViewById is cast on assignment, and any other type
     * fails with ClassCastException in bind.
     */
    @NonNull
    public final LazyViewNativeAd viewNativeAd;

    public FragmentIntroBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cslControlBottom, @NonNull ConstraintLayout cslControlTop, @NonNull ImageView ivIndicator, @NonNull ImageView ivIndicatorBottom, @NonNull ImageView ivIntro, @NonNull LinearLayout llSwipeToNext, @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarBottom, @NonNull TextView tvDescription, @NonNull TextView tvNext, @NonNull TextView tvNextBottom, @NonNull TextView tvTitle, @NonNull LazyViewNativeAd viewNativeAd) {
        this.rootView = rootView;
        this.cslControlBottom = cslControlBottom;
        this.cslControlTop = cslControlTop;
        this.ivIndicator = ivIndicator;
        this.ivIndicatorBottom = ivIndicatorBottom;
        this.ivIntro = ivIntro;
        this.llSwipeToNext = llSwipeToNext;
        this.progressBar = progressBar;
        this.progressBarBottom = progressBarBottom;
        this.tvDescription = tvDescription;
        this.tvNext = tvNext;
        this.tvNextBottom = tvNextBottom;
        this.tvTitle = tvTitle;
        this.viewNativeAd = viewNativeAd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the root's
        // layout_ attributes in the XML are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the inflated root rather than the parent; attaching is then
        // done by hand below.
        View rootView = inflater.inflate(R.layout.fragment_intro, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true; a null parent throws
            // NullPointerException here before bind runs.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentIntroBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so whichever check breaks out of the block, the
        // error below names exactly that view.
        int id;
        missingId:
        {
            // The order of these checks decides which id is reported when several are missing:
            // only the first absent one, starting with csl_control_bottom, is named.
            id = R.id.csl_control_bottom;
            ConstraintLayout cslControlBottom = ViewBindings.findChildViewById(rootView, id);
            if (cslControlBottom == null) break missingId;

            id = R.id.csl_control_top;
            ConstraintLayout cslControlTop = ViewBindings.findChildViewById(rootView, id);
            if (cslControlTop == null) break missingId;

            id = R.id.iv_indicator;
            ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ivIndicator == null) break missingId;

            id = R.id.iv_indicator_bottom;
            ImageView ivIndicatorBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivIndicatorBottom == null) break missingId;

            id = R.id.iv_intro;
            ImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
            if (ivIntro == null) break missingId;

            id = R.id.ll_swipe_to_next;
            LinearLayout llSwipeToNext = ViewBindings.findChildViewById(rootView, id);
            if (llSwipeToNext == null) break missingId;

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;

            id = R.id.progress_bar_bottom;
            ProgressBar progressBarBottom = ViewBindings.findChildViewById(rootView, id);
            if (progressBarBottom == null) break missingId;

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) break missingId;

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) break missingId;

            id = R.id.tv_next_bottom;
            TextView tvNextBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvNextBottom == null) break missingId;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            id = R.id.view_native_ad;
            LazyViewNativeAd viewNativeAd = ViewBindings.findChildViewById(rootView, id);
            if (viewNativeAd == null) break missingId;

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here instead of returning a binding.
            return new FragmentIntroBinding((ConstraintLayout) rootView, cslControlBottom, cslControlTop, ivIndicator, ivIndicatorBottom, ivIntro, llSwipeToNext, progressBar, progressBarBottom, tvDescription, tvNext, tvNextBottom, tvTitle, viewNativeAd);
        }
        // Reached only through a break, because the block ends in a return; the label and this
        // local can both be called missingId since Java keeps labels and variables apart.
        // getResourceName gives a "package:type/entry" string, so a missing tv_title yields a
        // message ending in "id/tv_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
