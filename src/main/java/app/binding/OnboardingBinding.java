/*
 * Binds a layout of nineteen views: a root ConstraintLayout, an inner ConstraintLayout, a
 * DotsIndicator, a Guideline, three ImageViews, two Buttons, a LinearLayout, a ProgressBar, a
 * RecyclerView, six TextViews and a ViewPager2. bind finds the eighteen children by id in a fixed
 * order and throws a NullPointerException naming the first absent one. The constructor then stores
 * each view under a field whose name often differs from its parameter's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnboardingBinding implements ViewBinding {

    public final ConstraintLayout contentLayout;

    public final DotsIndicator dotsIndicator;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A Guideline is still a child view with an id, so bind fails if the layout lacks it.
     */
    public final Guideline guideline;

    public final ImageView pageImage;

    /**
     * Holds the Button that bind passes as nextButton.
     */
    public final Button ivClose;

    public final ImageView icon;

    public final ImageView badge;

    /**
     * Holds the LinearLayout passed as bottomContainer.
     */
    public final LinearLayout llNoPayment;

    /**
     * The ProgressBar id here is also the one VideoPlayerBinding looks up.
     */
    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    /**
     * Holds the Button passed as skipButton.
     */
    public final Button tvContinue;

    /**
     * tvFreeDesc, tvLoading, tvPrivacyPolicy and tvTermOfUse hold the TextViews passed as
     * descriptionText, captionText, labelText and counterText, in that order.
     */
    public final TextView tvFreeDesc;

    public final TextView tvLoading;

    public final TextView tvPrivacyPolicy;

    public final TextView footerText;

    public final TextView tvTermOfUse;

    public final ViewPager2 vpInfo;

    /**
     * Arguments must follow this exact order: several neighbours share a type (six TextViews,
     * three ImageViews, two Buttons), so a swapped pair still compiles and binds the wrong view.
     */
    public OnboardingBinding(
        @NonNull ConstraintLayout rootLayout,
        ConstraintLayout contentLayout,
        DotsIndicator dotsIndicator,
        Guideline guideline,
        ImageView pageImage,
        Button nextButton,
        ImageView icon,
        ImageView badge,
        LinearLayout bottomContainer,
        ProgressBar progressBar,
        RecyclerView recyclerView,
        TextView titleText,
        Button skipButton,
        TextView descriptionText,
        TextView captionText,
        TextView labelText,
        TextView footerText,
        TextView counterText,
        ViewPager2 pager
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.dotsIndicator = dotsIndicator;
        this.guideline = guideline;
        this.pageImage = pageImage;
        this.ivClose = nextButton;
        this.icon = icon;
        this.badge = badge;
        this.llNoPayment = bottomContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.tvContinue = skipButton;
        this.tvFreeDesc = descriptionText;
        this.tvLoading = captionText;
        this.tvPrivacyPolicy = labelText;
        this.footerText = footerText;
        this.tvTermOfUse = counterText;
        this.vpInfo = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The layout is inflated without attaching, so the result is its own root; attaching
        // follows by hand only on request.
        final var view = inflater.inflate(2131623992, parent, false);
        // A true attachToParent with a null parent throws when addView is called.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static OnboardingBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // Each lookup sets id first, so a break at any step leaves that step's id for the
            // error message.
            id = 2131427599;
            final var contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) break missingId;

            id = 2131427653;
            final var dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(view, id);
            if (dotsIndicator == null) break missingId;

            id = 2131427753;
            final var guideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guideline == null) break missingId;

            id = 2131427787;
            final var pageImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (pageImage == null) break missingId;

            id = 2131427824;
            final var nextButton = (Button) ViewBindings.findChildViewById(view, id);
            if (nextButton == null) break missingId;

            id = 2131427839;
            final var icon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (icon == null) break missingId;

            id = 2131427846;
            final var badge = (ImageView) ViewBindings.findChildViewById(view, id);
            if (badge == null) break missingId;

            id = 2131427927;
            final var bottomContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (bottomContainer == null) break missingId;

            id = 2131428317;
            final var progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) break missingId;

            id = 2131428359;
            final var recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) break missingId;

            id = 2131428532;
            final var titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) break missingId;

            // ButtonAdBinding reads this same id as a TextView; this binding needs the view to be
            // a Button, otherwise the cast throws ClassCastException.
            id = 2131428535;
            final var skipButton = (Button) ViewBindings.findChildViewById(view, id);
            if (skipButton == null) break missingId;

            id = 2131428557;
            final var descriptionText = (TextView) ViewBindings.findChildViewById(view, id);
            if (descriptionText == null) break missingId;

            id = 2131428575;
            final var captionText = (TextView) ViewBindings.findChildViewById(view, id);
            if (captionText == null) break missingId;

            id = 2131428590;
            final var labelText = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelText == null) break missingId;

            id = 2131428592;
            final var footerText = (TextView) ViewBindings.findChildViewById(view, id);
            if (footerText == null) break missingId;

            id = 2131428616;
            final var counterText = (TextView) ViewBindings.findChildViewById(view, id);
            if (counterText == null) break missingId;

            id = 2131428667;
            final var pager = (ViewPager2) ViewBindings.findChildViewById(view, id);
            if (pager == null) break missingId;

            // The root cast comes after all eighteen lookups, so a wrong root class is reported
            // only when every child exists.
            return new OnboardingBinding(
                (ConstraintLayout) view,
                contentLayout,
                dotsIndicator,
                guideline,
                pageImage,
                nextButton,
                icon,
                badge,
                bottomContainer,
                progressBar,
                recyclerView,
                titleText,
                skipButton,
                descriptionText,
                captionText,
                labelText,
                footerText,
                counterText,
                pager
            );
        }
        // The resource name of the id held at the break goes into the NullPointerException
        // message, so the message names that one view only.
        final var missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
