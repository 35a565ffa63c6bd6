/*
 * Gives typed access to the single close icon of view_close_button under a FrameLayout root. bind
 * requires btn_close among the root's descendants and throws naming it when it is absent. The root
 * itself is cast, not looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelreno.lemuroid.R;

/**
 * Binding of view_close_button: the close icon.
 */
public final class CloseButtonBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView btnClose;

    /**
     * Performs no checks, so views passed here need not come from the layout.
     */
    public CloseButtonBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose) {
        this.rootView = rootView;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CloseButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CloseButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root rather than the parent, and bind casts that root to
        // FrameLayout. A true attachToParent requires a non-null parent.
        View view = inflater.inflate(R.layout.view_close_button, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CloseButtonBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(view, id);
            // With only one required child, any failure reports btn_close.
            if (btnClose == null) break missingId;

            return new CloseButtonBinding((FrameLayout) view, btnClose);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
