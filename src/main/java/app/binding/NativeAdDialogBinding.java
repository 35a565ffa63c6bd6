/*
 * Inflates dialog_native_ad_exit, or wraps it once inflated, and exposes a LinearLayout root with
 * two LazyViewNativeAd slots and the exit and cancel buttons. bind checks native_ad_top, btn_exit,
 * btn_cancel and native_ad_bottom in that order and throws a NullPointerException with the first
 * missing id's resource name, so both buttons and both ad slots are non-null in any returned
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelreno.lemuroid.R;
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd;

/**
 * Binding of dialog_native_ad_exit: the two native ad slots around the exit and cancel buttons.
 */
public final class NativeAdDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Field order follows the lookup order in bind, top ad first and bottom ad last; the
     * constructor takes them in that same order, and two same-typed arguments passed in swapped
     * order would still compile.
     */
    @NonNull
    public final LazyViewNativeAd nativeAdTop;

    @NonNull
    public final Button btnExit;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final LazyViewNativeAd nativeAdBottom;

    public NativeAdDialogBinding(@NonNull LinearLayout rootView, @NonNull LazyViewNativeAd nativeAdTop, @NonNull Button btnExit, @NonNull Button btnCancel, @NonNull LazyViewNativeAd nativeAdBottom) {
        this.rootView = rootView;
        this.nativeAdTop = nativeAdTop;
        this.btnExit = btnExit;
        this.btnCancel = btnCancel;
        this.nativeAdBottom = nativeAdBottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent here, so the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_native_ad_exit, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static NativeAdDialogBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.native_ad_top;
            LazyViewNativeAd nativeAdTop = ViewBindings.findChildViewById(view, id);
            // A view under native_ad_top that is not a LazyViewNativeAd fails the implicit cast
            // with ClassCastException before the missing-id message is reached.
            if (nativeAdTop == null) break missingId;

            id = R.id.btn_exit;
            Button btnExit = ViewBindings.findChildViewById(view, id);
            if (btnExit == null) break missingId;

            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(view, id);
            if (btnCancel == null) break missingId;

            id = R.id.native_ad_bottom;
            LazyViewNativeAd nativeAdBottom = ViewBindings.findChildViewById(view, id);
            if (nativeAdBottom == null) break missingId;

            return new NativeAdDialogBinding((LinearLayout) view, nativeAdTop, btnExit, btnCancel, nativeAdBottom);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
