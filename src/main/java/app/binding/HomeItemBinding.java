/*
 * Inflates item_import_type, or wraps a row already inflated, and exposes its FrameLayout root,
 * the iv_recommended image and the tv_title text. bind requires both children, checks
 * iv_recommended first, and if either is missing throws a NullPointerException with that id's
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelreno.lemuroid.R;

/**
 * Binding of item_import_type: one import choice row (title with its icon, recommended badge).
 */
public final class HomeItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * bind treats iv_recommended as required, so removing it from the layout makes every bind of
     * this row throw.
     */
    @NonNull
    public final ImageView ivRecommended;

    @NonNull
    public final TextView tvTitle;

    public HomeItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRecommended, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivRecommended = ivRecommended;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the row root rather than the parent, which is
        // the view bind must receive; the parent still supplies layout params.
        View view = inflater.inflate(R.layout.item_import_type, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static HomeItemBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.iv_recommended;
            ImageView ivRecommended = ViewBindings.findChildViewById(view, id);
            if (ivRecommended == null) break missingId;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) break missingId;

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new HomeItemBinding((FrameLayout) view, ivRecommended, tvTitle);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
