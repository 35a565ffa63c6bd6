/*
 * Binds a layout with a bottom navigation view, a coordinator, a header, a LazyViewNativeAd, an
 * icon, three Buttons, two more ImageViews, a progress indicator, two TextViews, a plain View and
 * a ViewPager2, all under a root ConstraintLayout. bind finds these fifteen children by id in a
 * fixed order and stops at the first missing one with a NullPointerException naming it. The root
 * view fills two fields, rootLayout and bodyLayout, so both refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeBinding implements ViewBinding {

    public final BottomNavigationView bottomNav;

    public final CoordinatorLayout coordinatorLayout;

    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * When built through bind this is the root view itself, not a separate child, so anything done
     * to it also affects rootLayout.
     */
    public final ConstraintLayout bodyLayout;

    public final LazyViewNativeAd gamuHomeNativeAd;

    public final ImageView icon;

    /**
     * ivHelp, ivPremium and ivSearch hold the Buttons passed as firstButton, secondButton and
     * thirdButton, in that order.
     */
    public final Button ivHelp;

    public final Button ivPremium;

    public final Button ivSearch;

    /**
     * ivSync and ivVector hold the ImageViews passed as imageLeft and imageRight.
     */
    public final ImageView ivSync;

    public final ImageView ivVector;

    public final LinearProgressIndicator progress;

    public final TextView tvGuide;

    public final TextView subtitleText;

    /**
     * Typed as a plain View; bind does not cast this lookup, so a view of any class with that id
     * is accepted.
     */
    public final View viewBtnAdd;

    public final ViewPager2 vpMain;

    /**
     * Parameter names differ from field names, and the assignments below give the mapping;
     * bodyLayout is a separate parameter even though bind passes the root for it as well.
     */
    public HomeBinding(
        @NonNull ConstraintLayout rootLayout,
        BottomNavigationView bottomNav,
        CoordinatorLayout coordinatorLayout,
        ConstraintLayout headerLayout,
        ConstraintLayout bodyLayout,
        LazyViewNativeAd nativeAd,
        ImageView icon,
        Button firstButton,
        Button secondButton,
        Button thirdButton,
        ImageView imageLeft,
        ImageView imageRight,
        LinearProgressIndicator progressIndicator,
        TextView titleText,
        TextView subtitleText,
        View divider,
        ViewPager2 pager
    ) {
        this.rootLayout = rootLayout;
        this.bottomNav = bottomNav;
        this.coordinatorLayout = coordinatorLayout;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.gamuHomeNativeAd = nativeAd;
        this.icon = icon;
        this.ivHelp = firstButton;
        this.ivPremium = secondButton;
        this.ivSearch = thirdButton;
        this.ivSync = imageLeft;
        this.ivVector = imageRight;
        this.progress = progressIndicator;
        this.tvGuide = titleText;
        this.subtitleText = subtitleText;
        this.viewBtnAdd = divider;
        this.vpMain = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating detached returns the layout root instead of the parent; the root is attached
        // afterwards only when attachToParent is true, which then requires a non-null parent.
        final var view = inflater.inflate(2131623986, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // Each step sets id before its lookup and breaks on null; the order decides which view
            // is reported when several are absent.
            id = 2131427485;
            final var bottomNav = (BottomNavigationView) ViewBindings.findChildViewById(view, id);
            if (bottomNav == null) break missingId;

            id = 2131427587;
            final var coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, id);
            if (coordinatorLayout == null) break missingId;

            id = 2131427603;
            final var headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (headerLayout == null) break missingId;

            // The root is cast only after three lookups, so a root that is not a ConstraintLayout
            // throws ClassCastException only once bottomNav, coordinatorLayout and headerLayout
            // were found.
            final var rootLayout = (ConstraintLayout) view;

            id = 2131427736;
            final var nativeAd = (LazyViewNativeAd) ViewBindings.findChildViewById(view, id);
            if (nativeAd == null) break missingId;

            id = 2131427820;
            final var icon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (icon == null) break missingId;

            id = 2131427840;
            // A view that has this id but is of another class throws ClassCastException here
            // rather than the missing-view error.
            final var firstButton = (Button) ViewBindings.findChildViewById(view, id);
            if (firstButton == null) break missingId;

            id = 2131427845;
            final var secondButton = (Button) ViewBindings.findChildViewById(view, id);
            if (secondButton == null) break missingId;

            id = 2131427851;
            final var thirdButton = (Button) ViewBindings.findChildViewById(view, id);
            if (thirdButton == null) break missingId;

            id = 2131427852;
            final var imageLeft = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageLeft == null) break missingId;

            id = 2131427854;
            final var imageRight = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageRight == null) break missingId;

            id = 2131428316;
            final var progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(view, id);
            if (progressIndicator == null) break missingId;

            id = 2131428562;
            final var titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) break missingId;

            id = 2131428621;
            final var subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) break missingId;

            id = 2131428647;
            final var divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) break missingId;

            id = 2131428668;
            final var pager = (ViewPager2) ViewBindings.findChildViewById(view, id);
            if (pager == null) break missingId;

            return new HomeBinding(
                rootLayout,
                bottomNav,
                coordinatorLayout,
                headerLayout,
                rootLayout,
                nativeAd,
                icon,
                firstButton,
                secondButton,
                thirdButton,
                imageLeft,
                imageRight,
                progressIndicator,
                titleText,
                subtitleText,
                divider,
                pager
            );
        }
        // The message carries the resource name of the id the block was left on, never a later one
        // in the sequence.
        final var missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
