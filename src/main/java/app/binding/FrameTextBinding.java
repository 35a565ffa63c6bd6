/*
 * Inflates item_time_zone, or wraps a row already inflated, and resolves its content layout, the
 * flSelected view and two text views into final fields under a FrameLayout root. bind does the
 * lookups in a fixed order and either returns a complete binding or throws naming the first
 * missing id, so code holding this binding can use every field without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelreno.lemuroid.R;

/**
 * Binding of item_time_zone: a time zone row with its selection marker.
 */
public final class FrameTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Declared as plain View, so any view type under fl_selected is accepted, and only the View
     * API is reachable through this field.
     */
    @NonNull
    public final View flSelected;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    public FrameTextBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout, @NonNull View flSelected, @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.flSelected = flSelected;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameTextBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not turned into layout params;
        // the three-argument form with a parent and attachToParent false keeps them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.item_time_zone, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FrameTextBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.content_layout;
            // findChildViewById searches only below the root, so an id placed on the FrameLayout
            // root itself would not be found here and would count as missing.
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) break missingId;

            id = R.id.fl_selected;
            View flSelected = ViewBindings.findChildViewById(rootView, id);
            if (flSelected == null) break missingId;

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missingId;

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;

            return new FrameTextBinding((FrameLayout) rootView, contentLayout, flSelected, subtitleText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
