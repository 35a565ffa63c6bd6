/*
 * Shared base for the paywall row bindings. A subclass inflates its own layout and calls the
 * constructor, which resolves six child views by id once and keeps them in final fields. Any
 * layout used this way must hold all six ids.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelreno.lemuroid.R;

/**
 * Binding of a paywall product row layout: the row and its texts.
 */
public abstract class ProductRowBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View layoutContainer;

    @NonNull
    public final TextView tvBestChoice;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceDescription;

    /**
     * Lookups run in field order and stop at the first absent id. The thrown NullPointerException
     * carries that id's resource name.
     */
    protected ProductRowBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.layoutContainer = required(rootView, R.id.layout_container);
        this.tvBestChoice = required(rootView, R.id.tv_best_choice);
        this.tvTitle = required(rootView, R.id.tv_title);
        this.tvSubtitle = required(rootView, R.id.tv_subtitle);
        this.tvPrice = required(rootView, R.id.tv_price);
        this.tvPriceDescription = required(rootView, R.id.tv_price_description);
    }

    /**
     * The result is cast to the type of the field it is assigned to. A view of another class with
     * a matching id therefore fails with a ClassCastException.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
