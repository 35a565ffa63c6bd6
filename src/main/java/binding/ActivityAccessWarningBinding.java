/*
 * Binds the four child views of activity_access_warning under a LinearLayout root. inflate creates
 * the view tree and hands it to bind, which looks each id up in turn and either builds the binding
 * or throws, naming the first id it could not find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelreno.lemuroid.R;

/**
 * Binding of activity_access_warning: back, premium icon, Cancel and Continue.
 */
public final class ActivityAccessWarningBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView ivPremium;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContinue;

    public ActivityAccessWarningBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView ivPremium, @NonNull TextView tvCancel, @NonNull TextView tvContinue) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.ivPremium = ivPremium;
        this.tvCancel = tvCancel;
        this.tvContinue = tvContinue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccessWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToParent false returns the layout's own root while parent still
     * supplies layout params; addView then attaches it. With attachToParent true and a null
     * parent, addView throws.
     */
    @NonNull
    public static ActivityAccessWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.activity_access_warning, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ActivityAccessWarningBinding bind(@NonNull View rootView) {
        // Keeps the last id tried, so after a break it names the missing view.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below; reaching the
        // return means all four views were found.
        missingId:
        {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) break missingId;

            id = R.id.iv_premium;
            ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
            if (ivPremium == null) break missingId;

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) break missingId;

            id = R.id.tv_continue;
            TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) break missingId;

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityAccessWarningBinding((LinearLayout) rootView, btnBack, ivPremium, tvCancel, tvContinue);
        }
        // getResourceName turns the id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
