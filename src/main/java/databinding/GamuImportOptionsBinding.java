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
import com.pelreno.lemuroid.app.mobile.feature.gamu.GamuCollapsibleNativeView;

/**
 * Binding of gamu_import_options: the import choices: back, premium, import from a folder, the guide and the native ad.
 */
public final class GamuImportOptionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView guideButton;

    @NonNull
    public final TextView importButton;

    @NonNull
    public final ImageView ivPremium;

    @NonNull
    public final GamuCollapsibleNativeView nativeAdView;

    public GamuImportOptionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView guideButton, @NonNull TextView importButton, @NonNull ImageView ivPremium, @NonNull GamuCollapsibleNativeView nativeAdView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.guideButton = guideButton;
        this.importButton = importButton;
        this.ivPremium = ivPremium;
        this.nativeAdView = nativeAdView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GamuImportOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GamuImportOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.gamu_import_options, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static GamuImportOptionsBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) break missingId;

            id = R.id.guide_button;
            TextView guideButton = ViewBindings.findChildViewById(view, id);
            if (guideButton == null) break missingId;

            id = R.id.import_button;
            TextView importButton = ViewBindings.findChildViewById(view, id);
            if (importButton == null) break missingId;

            id = R.id.iv_premium;
            ImageView ivPremium = ViewBindings.findChildViewById(view, id);
            if (ivPremium == null) break missingId;

            id = R.id.native_ad_view;
            GamuCollapsibleNativeView nativeAdView = ViewBindings.findChildViewById(view, id);
            if (nativeAdView == null) break missingId;

            return new GamuImportOptionsBinding((LinearLayout) view, backButton, guideButton, importButton, ivPremium, nativeAdView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
