/*
 * Binds a layout whose root ConstraintLayout holds a LinearLayout and two LazyViewNativeAd slots.
 * inflate creates the layout and passes its root to bind, which fetches the three children by id
 * in a fixed order and fails on the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DualAdBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    public final LinearLayout container;

    public final LazyViewNativeAd firstAd;

    public final LazyViewNativeAd secondAd;

    public DualAdBinding(
        @NonNull ConstraintLayout rootLayout,
        LinearLayout container,
        LazyViewNativeAd firstAd,
        LazyViewNativeAd secondAd
    ) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.firstAd = firstAd;
        this.secondAd = secondAd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DualAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DualAdBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The layout is inflated detached and added to the parent only when asked; passing true
        // with a null parent throws once addView runs.
        final var view = inflater.inflate(2131623989, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DualAdBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // findChildViewById searches the children of view and not view itself, so a root
            // carrying this id does not satisfy the lookup.
            id = 2131427920;
            final var container = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (container == null) break missingId;

            id = 2131428654;
            final var firstAd = (LazyViewNativeAd) ViewBindings.findChildViewById(view, id);
            if (firstAd == null) break missingId;

            id = 2131428655;
            final var secondAd = (LazyViewNativeAd) ViewBindings.findChildViewById(view, id);
            if (secondAd == null) break missingId;

            // The root cast runs only after all three children were found; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new DualAdBinding((ConstraintLayout) view, container, firstAd, secondAd);
        }
        // For example, a layout lacking only secondAd leaves id at the third value, and that id's
        // resource name ends up in the message.
        final var missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
