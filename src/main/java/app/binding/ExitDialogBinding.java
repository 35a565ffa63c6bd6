/*
 * Maps dialog_exit_confirm onto a LinearLayout root holding title and message texts and exit and
 * cancel buttons. bind checks them in the order title, message, exit, cancel and throws naming the
 * first one missing. Nothing here sets click listeners.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelreno.lemuroid.R;

/**
 * Binding of dialog_exit_confirm: title, message and the exit and cancel buttons.
 */
public final class ExitDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final Button btnExit;

    @NonNull
    public final Button btnCancel;

    /**
     * Assigns without checks, so a caller that bypasses bind can pass views from any tree.
     */
    public ExitDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvMessage, @NonNull Button btnExit, @NonNull Button btnCancel) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.btnExit = btnExit;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps the inflated root, not the parent, as the view handed to bind. Attaching requires
        // a non-null parent.
        View view = inflater.inflate(R.layout.dialog_exit_confirm, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ExitDialogBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) break missingId;

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(view, id);
            if (tvMessage == null) break missingId;

            // The Button type is enforced by the assignment's implicit cast. A view with this id
            // of another type, such as a plain TextView, throws ClassCastException instead of the
            // missing-id error.
            id = R.id.btn_exit;
            Button btnExit = ViewBindings.findChildViewById(view, id);
            if (btnExit == null) break missingId;

            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(view, id);
            if (btnCancel == null) break missingId;

            return new ExitDialogBinding((LinearLayout) view, tvTitle, tvMessage, btnExit, btnCancel);
        }
        // Reached only through a break, with id naming the absent view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
