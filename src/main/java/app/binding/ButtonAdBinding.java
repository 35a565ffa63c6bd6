/*
 * Holds typed references to the views of one inflated layout: a root ConstraintLayout with a
 * MaterialButton, a LinearLayout, two TextViews and a LazyViewNativeAd. Callers get an instance
 * from inflate, which creates the layout and hands it to bind, or by calling bind on a view that
 * is already inflated. bind looks up each child by id and throws as soon as one is absent, so a
 * binding it returns has no null view field. The getters return the button, both texts and the ad
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonAdBinding implements ViewBinding {

    public final MaterialButton actionButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    public final LinearLayout container;

    public final TextView titleText;

    public final TextView subtitleText;

    public final LazyViewNativeAd nativeAd;

    public ButtonAdBinding(
        @NonNull ConstraintLayout rootLayout,
        MaterialButton actionButton,
        LinearLayout container,
        TextView titleText,
        TextView subtitleText,
        LazyViewNativeAd nativeAd
    ) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nativeAd = nativeAd;
    }

    /** The views under their layout ids' names, as the notification screen reads them. */
    public MaterialButton getBtnAllowNoti() {
        return actionButton;
    }

    public TextView getTvContinue() {
        return titleText;
    }

    public TextView getTvMaybeLater() {
        return subtitleText;
    }

    public LazyViewNativeAd getViewNativeAd() {
        return nativeAd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ButtonAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonAdBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with attachToRoot false makes the call return the layout's own root rather
        // than the parent, while the parent, if given, still supplies layout params; attaching is
        // then done by hand.
        final var view = inflater.inflate(2131623988, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ButtonAdBinding bind(@NonNull View view) {
        int id;
        // id always holds the id tried last, so leaving the block through any break names exactly
        // the view that was not found.
        missingId:
        {
            id = 2131427507;
            final var actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (actionButton == null) break missingId;

            id = 2131427917;
            final var container = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (container == null) break missingId;

            id = 2131428535;
            final var titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) break missingId;

            id = 2131428578;
            final var subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) break missingId;

            id = 2131428648;
            final var nativeAd = (LazyViewNativeAd) ViewBindings.findChildViewById(view, id);
            if (nativeAd == null) break missingId;

            return new ButtonAdBinding(
                (ConstraintLayout) view,
                actionButton,
                container,
                titleText,
                subtitleText,
                nativeAd
            );
        }
        // getResourceName turns the numeric id into its package:type/name form for the message, so
        // the caller gets a NullPointerException instead of a binding with a null field.
        final var missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
