/*
 * Binds a layout with an ImageView, a TextView and a VideoView under a root ConstraintLayout. bind
 * fetches the three children by id and throws a NullPointerException naming the first absent one;
 * getIvBack and getTvTutorialLink return the ImageView and TextView fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoItemBinding implements ViewBinding {

    public final ImageView image;

    @NonNull
    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    /**
     * Looked up under the same id that VideoPlayerBinding uses for its VideoView.
     */
    public final VideoView videoView;

    public VideoItemBinding(
        @NonNull ConstraintLayout rootLayout,
        ImageView image,
        TextView titleText,
        VideoView videoView
    ) {
        this.rootLayout = rootLayout;
        this.image = image;
        this.titleText = titleText;
        this.videoView = videoView;
    }

    /** The views under their layout ids' names, as the tutorial video screen reads them. */
    public ImageView getIvBack() {
        return image;
    }

    public TextView getTvTutorialLink() {
        return titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false so the returned view is the layout root, which bind then casts to
        // ConstraintLayout.
        final var view = inflater.inflate(2131623995, parent, false);
        // Passing true for attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static VideoItemBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = 2131427822;
            final var image = (ImageView) ViewBindings.findChildViewById(view, id);
            if (image == null) break missingId;

            id = 2131428623;
            final var titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) break missingId;

            id = 2131428643;
            final var videoView = (VideoView) ViewBindings.findChildViewById(view, id);
            if (videoView == null) break missingId;

            // The root is cast here, after all three children were found.
            return new VideoItemBinding((ConstraintLayout) view, image, titleText, videoView);
        }
        // For example, a layout missing only the VideoView leaves id at the third value, so the
        // message names that view.
        final var missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
