/*
 * Wraps an inflated activity_import_game tree and holds typed references to its back button, Next
 * text, list and two lazy native ad views. inflate builds the tree and passes it to bind, which
 * looks up each required child by id and throws on the first one absent, naming it. The public
 * constructor only stores what it is given and checks nothing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelreno.lemuroid.R;
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd;

/**
 * Binding of activity_import_game: back, the choice list, Next and the two native ad slots.
 */
public final class ActivityImportGameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final LazyViewNativeAd nativeAd;

    @NonNull
    public final LazyViewNativeAd nativeAdTop;

    @NonNull
    public final RecyclerView recyclerView;

    public ActivityImportGameBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull TextView btnNext, @NonNull LazyViewNativeAd nativeAd, @NonNull LazyViewNativeAd nativeAdTop, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.nativeAd = nativeAd;
        this.nativeAdTop = nativeAdTop;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are not turned into LayoutParams, so its size
     * depends on whoever adds the view later.
     */
    @NonNull
    public static ActivityImportGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImportGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_import_game, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityImportGameBinding bind(@NonNull View view) {
        int id;
        // Each step sets id before its lookup, so breaking out leaves id naming the view that was
        // missing. btn_back is tried first, so a layout missing both btn_back and recycler_view
        // reports btn_back.
        missingId:
        {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(view, id);
            if (btnBack == null) break missingId;

            id = R.id.btn_next;
            TextView btnNext = ViewBindings.findChildViewById(view, id);
            if (btnNext == null) break missingId;

            id = R.id.native_ad;
            LazyViewNativeAd nativeAd = ViewBindings.findChildViewById(view, id);
            if (nativeAd == null) break missingId;

            id = R.id.native_ad_top;
            LazyViewNativeAd nativeAdTop = ViewBindings.findChildViewById(view, id);
            if (nativeAdTop == null) break missingId;

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) break missingId;

            // The root is cast only after every child is found, so a root other than a
            // LinearLayout throws ClassCastException here.
            return new ActivityImportGameBinding((LinearLayout) view, btnBack, btnNext, nativeAd, nativeAdTop, recyclerView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
