package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelreno.lemuroid.R;
import com.pelreno.lemuroid.app.mobile.feature.gamu.GamuCollapsibleNativeView;

/**
 * Binding of gamu_scanned_games: the scanned games of the granted folder: premium, folder label, rescan and pick-folder buttons, progress, list or empty state, guide link and the native ad.
 */
public final class GamuScannedGamesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final GamuCollapsibleNativeView adView;

    @NonNull
    public final TextView emptyState;

    @NonNull
    public final TextView folderLabel;

    @NonNull
    public final TextView guideButton;

    @NonNull
    public final ImageView ivPremium;

    @NonNull
    public final Button pickFolderButton;

    @NonNull
    public final ProgressBar progressScan;

    @NonNull
    public final Button rescanButton;

    @NonNull
    public final RecyclerView rvGames;

    public GamuScannedGamesBinding(@NonNull LinearLayout rootView, @NonNull GamuCollapsibleNativeView adView, @NonNull TextView emptyState, @NonNull TextView folderLabel, @NonNull TextView guideButton, @NonNull ImageView ivPremium, @NonNull Button pickFolderButton, @NonNull ProgressBar progressScan, @NonNull Button rescanButton, @NonNull RecyclerView rvGames) {
        this.rootView = rootView;
        this.adView = adView;
        this.emptyState = emptyState;
        this.folderLabel = folderLabel;
        this.guideButton = guideButton;
        this.ivPremium = ivPremium;
        this.pickFolderButton = pickFolderButton;
        this.progressScan = progressScan;
        this.rescanButton = rescanButton;
        this.rvGames = rvGames;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GamuScannedGamesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GamuScannedGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.gamu_scanned_games, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static GamuScannedGamesBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.ad_view;
            GamuCollapsibleNativeView adView = ViewBindings.findChildViewById(view, id);
            if (adView == null) break missingId;

            id = R.id.empty_state;
            TextView emptyState = ViewBindings.findChildViewById(view, id);
            if (emptyState == null) break missingId;

            id = R.id.folder_label;
            TextView folderLabel = ViewBindings.findChildViewById(view, id);
            if (folderLabel == null) break missingId;

            id = R.id.guide_button;
            TextView guideButton = ViewBindings.findChildViewById(view, id);
            if (guideButton == null) break missingId;

            id = R.id.iv_premium;
            ImageView ivPremium = ViewBindings.findChildViewById(view, id);
            if (ivPremium == null) break missingId;

            id = R.id.pick_folder_button;
            Button pickFolderButton = ViewBindings.findChildViewById(view, id);
            if (pickFolderButton == null) break missingId;

            id = R.id.progress_scan;
            ProgressBar progressScan = ViewBindings.findChildViewById(view, id);
            if (progressScan == null) break missingId;

            id = R.id.rescan_button;
            Button rescanButton = ViewBindings.findChildViewById(view, id);
            if (rescanButton == null) break missingId;

            id = R.id.rv_games;
            RecyclerView rvGames = ViewBindings.findChildViewById(view, id);
            if (rvGames == null) break missingId;

            return new GamuScannedGamesBinding((LinearLayout) view, adView, emptyState, folderLabel, guideButton, ivPremium, pickFolderButton, progressScan, rescanButton, rvGames);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
