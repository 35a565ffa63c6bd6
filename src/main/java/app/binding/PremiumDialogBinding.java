/*
 * Inflates dialog_gamu_premium, or wraps an inflated instance, and exposes its LinearLayout root
 * with the premium_button and watch_ad_button buttons. bind resolves premium_button first and then
 * watch_ad_button, throwing a NullPointerException that names the first id not found, so a
 * returned binding always holds both.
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
 * Binding of dialog_gamu_premium: the premium and watch-ad buttons.
 */
public final class PremiumDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button premiumButton;

    @NonNull
    public final Button watchAdButton;

    public PremiumDialogBinding(@NonNull LinearLayout rootView, @NonNull Button premiumButton, @NonNull Button watchAdButton) {
        this.rootView = rootView;
        this.premiumButton = premiumButton;
        this.watchAdButton = watchAdButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PremiumDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PremiumDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the LinearLayout root instead of the parent; attaching is
        // done by hand below and needs a non-null parent.
        View view = inflater.inflate(R.layout.dialog_gamu_premium, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PremiumDialogBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.premium_button;
            Button premiumButton = ViewBindings.findChildViewById(view, id);
            if (premiumButton == null) break missingId;

            id = R.id.watch_ad_button;
            Button watchAdButton = ViewBindings.findChildViewById(view, id);
            if (watchAdButton == null) break missingId;

            // Throws ClassCastException when the view passed in is a ViewGroup other than
            // LinearLayout.
            return new PremiumDialogBinding((LinearLayout) view, premiumButton, watchAdButton);
        }
        // Reached only when a lookup broke out of the block; if watch_ad_button is missing, id
        // still holds its value and the message ends in "id/watch_ad_button".
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
