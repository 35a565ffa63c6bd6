/*
 * Binds a layout holding a Button, an ImageView, a RecyclerView, an appcompat SearchView, a
 * TextView and two LazyViewNativeAd slots under a root ConstraintLayout. inflate creates the
 * layout and hands its root to bind, which finds the seven children in order and throws on the
 * first one missing.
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
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBinding implements ViewBinding {

    public final Button backButton;

    public final ImageView logo;

    @NonNull
    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    /**
     * This is the androidx.appcompat SearchView, not android.widget.SearchView; a framework
     * SearchView under this id fails the cast in bind.
     */
    public final SearchView searchView;

    public final TextView emptyText;

    public final LazyViewNativeAd firstAd;

    public final LazyViewNativeAd secondAd;

    public SearchBinding(
        @NonNull ConstraintLayout rootLayout,
        Button backButton,
        ImageView logo,
        RecyclerView recyclerView,
        SearchView searchView,
        TextView emptyText,
        LazyViewNativeAd firstAd,
        LazyViewNativeAd secondAd
    ) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.logo = logo;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.emptyText = emptyText;
        this.firstAd = firstAd;
        this.secondAd = secondAd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating detached makes the call return the layout root that bind needs rather than the
        // parent; the parent is only used for layout params here.
        final var view = inflater.inflate(2131623990, parent, false);
        // Only when attachToParent is true is the root added, and then parent must not be null.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SearchBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // The order of lookups fixes which id is reported when more than one view is absent.
            id = 2131427508;
            final var backButton = (Button) ViewBindings.findChildViewById(view, id);
            if (backButton == null) break missingId;

            id = 2131427829;
            final var logo = (ImageView) ViewBindings.findChildViewById(view, id);
            if (logo == null) break missingId;

            id = 2131428362;
            final var recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) break missingId;

            id = 2131428449;
            final var searchView = (SearchView) ViewBindings.findChildViewById(view, id);
            if (searchView == null) break missingId;

            id = 2131428564;
            final var emptyText = (TextView) ViewBindings.findChildViewById(view, id);
            if (emptyText == null) break missingId;

            // firstAd and secondAd use the same two ids as in DualAdBinding and ListAdBinding.
            id = 2131428654;
            final var firstAd = (LazyViewNativeAd) ViewBindings.findChildViewById(view, id);
            if (firstAd == null) break missingId;

            id = 2131428655;
            final var secondAd = (LazyViewNativeAd) ViewBindings.findChildViewById(view, id);
            if (secondAd == null) break missingId;

            // The root is cast to ConstraintLayout only after all seven children were found.
            return new SearchBinding(
                (ConstraintLayout) view,
                backButton,
                logo,
                recyclerView,
                searchView,
                emptyText,
                firstAd,
                secondAd
            );
        }
        // Builds the message from the resource name of the id the block was left on, then throws a
        // NullPointerException instead of returning a partial binding.
        final var missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
