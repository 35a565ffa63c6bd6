/*
 * Inflates dialog_gamu_grant, or wraps an inflated instance, and exposes its LinearLayout root and
 * the single required grant_button. bind returns a binding only when that button is found and
 * otherwise throws a NullPointerException carrying the id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelreno.lemuroid.R;

/**
 * Binding of dialog_gamu_grant: the folder-access button.
 */
public final class GrantDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button grantButton;

    public GrantDialogBinding(@NonNull LinearLayout rootView, @NonNull Button grantButton) {
        this.rootView = rootView;
        this.grantButton = grantButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GrantDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GrantDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the LinearLayout root instead of the parent; a given parent
        // only supplies layout params, and the attaching below needs a non-null parent.
        View view = inflater.inflate(R.layout.dialog_gamu_grant, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static GrantDialogBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.grant_button;
            Button grantButton = ViewBindings.findChildViewById(view, id);
            if (grantButton == null) break missingId;

            // Throws ClassCastException if the view passed in is a ViewGroup of some type other
            // than LinearLayout.
            return new GrantDialogBinding((LinearLayout) view, grantButton);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
