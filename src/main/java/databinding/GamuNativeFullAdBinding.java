package databinding;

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
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd;

/**
 * Binding of gamu_native_full_ad: the full-screen native ad, its loading overlay, countdown and
 * close button.
 */
public final class GamuNativeFullAdBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final FrameLayout loadingOverlay;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final LazyViewNativeAd viewNativeAd;

    public GamuNativeFullAdBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
            @NonNull FrameLayout loadingOverlay, @NonNull TextView tvCountdown,
            @NonNull LazyViewNativeAd viewNativeAd) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.loadingOverlay = loadingOverlay;
        this.tvCountdown = tvCountdown;
        this.viewNativeAd = viewNativeAd;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GamuNativeFullAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GamuNativeFullAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.gamu_native_full_ad, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static GamuNativeFullAdBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(view, id);
            if (btnClose == null) break missingId;

            id = R.id.loading_overlay;
            FrameLayout loadingOverlay = ViewBindings.findChildViewById(view, id);
            if (loadingOverlay == null) break missingId;

            id = R.id.tv_countdown;
            TextView tvCountdown = ViewBindings.findChildViewById(view, id);
            if (tvCountdown == null) break missingId;

            id = R.id.view_native_ad;
            LazyViewNativeAd viewNativeAd = ViewBindings.findChildViewById(view, id);
            if (viewNativeAd == null) break missingId;

            return new GamuNativeFullAdBinding((FrameLayout) view, btnClose, loadingOverlay, tvCountdown, viewNativeAd);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
