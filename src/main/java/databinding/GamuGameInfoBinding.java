/*
 * Holds the game info layout's views: five required children under a LinearLayout root. inflate
 * builds the layout and passes its root to bind, which finds the children by id in a fixed order.
 * bind throws at the first one absent, so a returned binding never holds a null view.
 */
package databinding;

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
 * Binding of gamu_game_info: back, the game's cover, title and system, and the play button.
 */
public final class GamuGameInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView playButton;

    @NonNull
    public final TextView tvGameSubtitle;

    @NonNull
    public final TextView tvGameTitle;

    public GamuGameInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull ImageView ivCover, @NonNull TextView playButton, @NonNull TextView tvGameSubtitle, @NonNull TextView tvGameTitle) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.ivCover = ivCover;
        this.playButton = playButton;
        this.tvGameSubtitle = tvGameSubtitle;
        this.tvGameTitle = tvGameTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GamuGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GamuGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then adding keeps view as the layout root, not the parent,
        // which bind expects; attachToParent true with a null parent throws NullPointerException.
        View view = inflater.inflate(R.layout.gamu_game_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static GamuGameInfoBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // Lookups run back_button, iv_cover, play_button, tv_game_subtitle, then
            // tv_game_title. id is set before each, so the break leaves it on the first missing
            // one, and only that one is reported even if later ones are absent too.
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) break missingId;

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(view, id);
            if (ivCover == null) break missingId;

            id = R.id.play_button;
            TextView playButton = ViewBindings.findChildViewById(view, id);
            if (playButton == null) break missingId;

            id = R.id.tv_game_subtitle;
            TextView tvGameSubtitle = ViewBindings.findChildViewById(view, id);
            if (tvGameSubtitle == null) break missingId;

            id = R.id.tv_game_title;
            TextView tvGameTitle = ViewBindings.findChildViewById(view, id);
            if (tvGameTitle == null) break missingId;

            // Casting to LinearLayout assumes the layout keeps that root; any other root type
            // throws ClassCastException.
            return new GamuGameInfoBinding((LinearLayout) view, backButton, ivCover, playButton, tvGameSubtitle, tvGameTitle);
        }
        String missingId = view.getResources().getResourceName(id);
        // The message is the fixed text followed by the id's resource name, for example one ending
        // in id/play_button when the play button is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
