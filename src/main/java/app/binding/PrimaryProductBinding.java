/*
 * Inflates the primary product row layout without attaching it during inflation, then passes its
 * root to ProductRowBinding. That constructor finds every child view or throws, so a returned
 * binding always has all its views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.pelreno.lemuroid.R;

/** Binding of item_product_primary: a product row of the paywall. */
public final class PrimaryProductBinding extends ProductRowBinding {
    /**
     * This constructor is private, so inflate is the only way to create a binding.
     */
    private PrimaryProductBinding(@NonNull View rootView) {
        super(rootView);
    }

    @NonNull
    public static PrimaryProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_product_primary, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new PrimaryProductBinding(view);
    }
}
