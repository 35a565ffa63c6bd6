/*
 * Holds typed references into an inflated activity_language tree: the Done text, the hint image,
 * the lazy native ad and the language RecyclerView. bind resolves them in a fixed order and stops
 * at the first id that is absent. Both inflate overloads end in bind, while the constructor
 * accepts views without checking them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelreno.lemuroid.R;

/**
 * Binding of activity_language: the language list, its hint, Done and the native ad slot.
 */
public final class ActivityLanguageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnDone;

    @NonNull
    public final ImageView imgChooseLanguage;

    @NonNull
    public final LazyViewNativeAd nativeAdView;

    @NonNull
    public final RecyclerView rvLanguages;

    public ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDone, @NonNull ImageView imgChooseLanguage, @NonNull LazyViewNativeAd nativeAdView, @NonNull RecyclerView rvLanguages) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.imgChooseLanguage = imgChooseLanguage;
        this.nativeAdView = nativeAdView;
        this.rvLanguages = rvLanguages;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Forwards with a null parent and no attach, so the view returned is detached.
     */
    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and then adding by hand means bind always gets the layout's own root.
        // Attaching inside inflate would return the parent instead.
        View rootView = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * findChildViewById searches only below rootView, so a rootView that is not a ViewGroup yields
     * null for btn_done, the first id tried.
     */
    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_done;
            TextView btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) break missingId;

            id = R.id.img_choose_language;
            ImageView imgChooseLanguage = ViewBindings.findChildViewById(rootView, id);
            if (imgChooseLanguage == null) break missingId;

            id = R.id.native_ad_view;
            LazyViewNativeAd nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) break missingId;

            id = R.id.rv_languages;
            RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
            if (rvLanguages == null) break missingId;

            // The ConstraintLayout cast runs last, so a wrong root type shows up only after all
            // four children resolve.
            return new ActivityLanguageBinding((ConstraintLayout) rootView, btnDone, imgChooseLanguage, nativeAdView, rvLanguages);
        }
        // getResourceName gives the package-qualified name, in the form package:id/rv_languages
        // when that list is the one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
