/*
 * Binds a layout with an ImageView, a RecyclerView, a TextView, two NativeListLarge views and two
 * LazyViewNativeAd slots under a root ConstraintLayout. inflate creates the view and bind collects
 * the seven children by id, throwing on the first one not found; getBtnDone returns the ImageView
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import fxc.dev.fox_ads.nativeAd.NativeListLarge;
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListAdBinding implements ViewBinding {

    public final ImageView image;

    @NonNull
    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final NativeListLarge firstList;

    public final NativeListLarge secondList;

    /**
     * The two ad slots are looked up under the same ids that DualAdBinding and SearchBinding use
     * for their firstAd and secondAd.
     */
    public final LazyViewNativeAd firstAd;

    public final LazyViewNativeAd secondAd;

    public ListAdBinding(
        @NonNull ConstraintLayout rootLayout,
        ImageView image,
        RecyclerView recyclerView,
        TextView titleText,
        NativeListLarge firstList,
        NativeListLarge secondList,
        LazyViewNativeAd firstAd,
        LazyViewNativeAd secondAd
    ) {
        this.rootLayout = rootLayout;
        this.image = image;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.firstList = firstList;
        this.secondList = secondList;
        this.firstAd = firstAd;
        this.secondAd = secondAd;
    }

    /** The done button under its layout id's name, as the selection screen reads it. */
    public ImageView getBtnDone() {
        return image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListAdBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot stays false so the returned view is the layout root that bind expects, not
        // the parent.
        final var view = inflater.inflate(2131623994, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ListAdBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // Lookups run in this order; when several views are absent, only the first one in this
            // sequence is reported.
            id = 2131427510;
            final var image = (ImageView) ViewBindings.findChildViewById(view, id);
            if (image == null) break missingId;

            id = 2131428365;
            final var recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) break missingId;

            id = 2131428619;
            final var titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) break missingId;

            id = 2131428651;
            // A view under this id that is not a NativeListLarge throws ClassCastException instead
            // of the missing-view error.
            final var firstList = (NativeListLarge) ViewBindings.findChildViewById(view, id);
            if (firstList == null) break missingId;

            id = 2131428652;
            final var secondList = (NativeListLarge) ViewBindings.findChildViewById(view, id);
            if (secondList == null) break missingId;

            id = 2131428654;
            final var firstAd = (LazyViewNativeAd) ViewBindings.findChildViewById(view, id);
            if (firstAd == null) break missingId;

            id = 2131428655;
            final var secondAd = (LazyViewNativeAd) ViewBindings.findChildViewById(view, id);
            if (secondAd == null) break missingId;

            // The root is cast only after every child was found, so a root of the wrong class is
            // detected last.
            return new ListAdBinding(
                (ConstraintLayout) view,
                image,
                recyclerView,
                titleText,
                firstList,
                secondList,
                firstAd,
                secondAd
            );
        }
        // id still holds the value of the failed lookup, and its resource name is joined onto the
        // message before the NullPointerException is thrown.
        final var missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
