/*
 * Gives the splash screen typed access to the background and logo images, progress bar and notice
 * text of activity_launcher. All four children are required: bind throws a NullPointerException
 * naming the first one it cannot find. The root is cast to FrameLayout only after all four are
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelreno.lemuroid.R;

/**
 * Binding of activity_launcher: the splash background, logo, progress bar and ads notice.
 */
public final class ActivityLauncherBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvNotifications;

    /**
     * Stores the views as given; only bind guarantees they are non-null and come from one tree.
     */
    public ActivityLauncherBinding(@NonNull FrameLayout rootView, @NonNull ImageView backgroundImage, @NonNull ImageView logoImage, @NonNull ProgressBar progressBar, @NonNull TextView tvNotifications) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.logoImage = logoImage;
        this.progressBar = progressBar;
        this.tvNotifications = tvNotifications;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent; the caller adds the returned root where it belongs.
     */
    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach, so it returns the layout root itself. Any addView comes
        // after, and a true attachToParent with a null parent throws there.
        View rootView = inflater.inflate(R.layout.activity_launcher, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ActivityLauncherBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every lookup one shared error path: a failed lookup jumps past
        // the constructor to the throw below, with id still naming that lookup.
        missingId:
        {
            id = R.id.background_image;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) break missingId;

            id = R.id.logo_image;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) break missingId;

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;

            id = R.id.tv_notifications;
            TextView tvNotifications = ViewBindings.findChildViewById(rootView, id);
            if (tvNotifications == null) break missingId;

            return new ActivityLauncherBinding((FrameLayout) rootView, backgroundImage, logoImage, progressBar, tvNotifications);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
