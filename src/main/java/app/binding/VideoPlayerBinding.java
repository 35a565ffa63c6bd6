/*
 * Binds a layout with three TextViews, a LinearLayout, a ProgressBar and a VideoView under a root
 * ConstraintLayout. inflate builds it detached and passes the root to bind, which locates the six
 * children in order and throws on the first missing id; getBtnGetStart returns the titleText
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoPlayerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Looked up as a TextView, so a Button under this id also fits, since Button extends TextView.
     */
    public final TextView titleText;

    public final LinearLayout container;

    public final ProgressBar progressBar;

    public final TextView subtitleText;

    public final TextView durationText;

    public final VideoView videoView;

    public VideoPlayerBinding(
        @NonNull ConstraintLayout rootLayout,
        TextView titleText,
        LinearLayout container,
        ProgressBar progressBar,
        TextView subtitleText,
        TextView durationText,
        VideoView videoView
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.container = container;
        this.progressBar = progressBar;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.videoView = videoView;
    }

    /** The get-started button (id btn_get_start). */
    public TextView getBtnGetStart() {
        return titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlayerBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating detached keeps the returned view as the layout root; attaching happens only
        // when asked.
        final var view = inflater.inflate(2131623991, parent, false);
        // With attachToParent true, parent must be non-null, as addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static VideoPlayerBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // Each lookup sets id before searching, so the first missing view in this order is the
            // one reported.
            id = 2131427513;
            final var titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) break missingId;

            id = 2131427910;
            final var container = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (container == null) break missingId;

            // This ProgressBar id is the same one OnboardingBinding binds.
            id = 2131428317;
            final var progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) break missingId;

            id = 2131428549;
            final var subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) break missingId;

            id = 2131428586;
            final var durationText = (TextView) ViewBindings.findChildViewById(view, id);
            if (durationText == null) break missingId;

            id = 2131428643;
            final var videoView = (VideoView) ViewBindings.findChildViewById(view, id);
            if (videoView == null) break missingId;

            // The root is cast only once all six children were found; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new VideoPlayerBinding(
                (ConstraintLayout) view,
                titleText,
                container,
                progressBar,
                subtitleText,
                durationText,
                videoView
            );
        }
        // getResourceName gives the readable name of the failed id, which is joined onto the
        // NullPointerException message.
        final var missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
