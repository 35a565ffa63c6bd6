/*
 * Holds the change-core screen's views. inflate builds the layout detached, then bind looks up the
 * back button, the core row, the progress bar, the two core texts and the two native ad slots by
 * id and passes them to the constructor. The root must be a LinearLayout and every id must be
 * present, or bind throws. A binding that bind returns therefore never lacks a view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelreno.lemuroid.R;
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd;

/**
 * Binding of activity_change_core: a back button, the core row, a progress bar and two ad slots.
 */
public final class ProgressAdBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final LinearLayout llChangeCore;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView tvCoreInfo;

    @NonNull
    public final TextView tvCoreName;

    @NonNull
    public final LazyViewNativeAd firstAd;

    @NonNull
    public final LazyViewNativeAd secondAd;

    /**
     * Stores views that were already looked up. bind is the path that guarantees they all come
     * from one root.
     */
    public ProgressAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull LinearLayout llChangeCore, @NonNull ProgressBar progress, @NonNull TextView tvCoreInfo, @NonNull TextView tvCoreName, @NonNull LazyViewNativeAd firstAd, @NonNull LazyViewNativeAd secondAd) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.llChangeCore = llChangeCore;
        this.progress = progress;
        this.tvCoreInfo = tvCoreInfo;
        this.tvCoreName = tvCoreName;
        this.firstAd = firstAd;
        this.secondAd = secondAd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent supplies layout params while the view stays detached. Attaching, when
        // asked, happens only after inflation.
        View view = inflater.inflate(R.layout.activity_change_core, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ProgressAdBinding bind(@NonNull View view) {
        int id;
        // Each step stores its id before the lookup, so breaking out of the labelled block leaves
        // id naming the first missing view. For example, if tv_core_name is absent, the lookups
        // stop there and the message names that id.
        missingId:
        {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(view, id);
            if (btnBack == null) break missingId;

            id = R.id.ll_change_core;
            LinearLayout llChangeCore = ViewBindings.findChildViewById(view, id);
            if (llChangeCore == null) break missingId;

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(view, id);
            if (progress == null) break missingId;

            id = R.id.tv_core_info;
            TextView tvCoreInfo = ViewBindings.findChildViewById(view, id);
            if (tvCoreInfo == null) break missingId;

            id = R.id.tv_core_name;
            TextView tvCoreName = ViewBindings.findChildViewById(view, id);
            if (tvCoreName == null) break missingId;

            id = R.id.view_native_ad_one;
            LazyViewNativeAd firstAd = ViewBindings.findChildViewById(view, id);
            if (firstAd == null) break missingId;

            id = R.id.view_native_ad_two;
            LazyViewNativeAd secondAd = ViewBindings.findChildViewById(view, id);
            if (secondAd == null) break missingId;

            // The cast requires the layout root to be a LinearLayout; any other root fails with a
            // ClassCastException.
            return new ProgressAdBinding((LinearLayout) view, btnBack, llChangeCore, progress, tvCoreInfo, tvCoreName, firstAd, secondAd);
        }
        // getResourceName gives the full package:type/entry name, so the message points at the
        // exact id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
