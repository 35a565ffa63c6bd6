package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a sale screen layout; the screen finds its views by id, which every sale layout has.
 */
public abstract class SaleOffBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    protected SaleOffBinding(@NonNull LayoutInflater inflater, int layoutId) {
        View view = inflater.inflate(layoutId, null, false);
        this.rootView = (FrameLayout) view;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
