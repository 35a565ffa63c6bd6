/*
 * Binds the BIOS screen. inflate creates the layout detached, and bind resolves the back button,
 * the rv_bios list and the two native ad slots by id before calling the constructor. A missing id
 * throws a NullPointerException that names it, and a root other than a LinearLayout fails the
 * cast. A returned binding therefore always holds all four views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelreno.lemuroid.R;
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd;

/**
 * Binding of activity_bios: a back button, a list and two ad slots.
 */
public final class RecyclerAdBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LazyViewNativeAd firstAd;

    @NonNull
    public final LazyViewNativeAd secondAd;

    public RecyclerAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull RecyclerView recyclerView, @NonNull LazyViewNativeAd firstAd, @NonNull LazyViewNativeAd secondAd) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.recyclerView = recyclerView;
        this.firstAd = firstAd;
        this.secondAd = secondAd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent's layout params apply.
        // Attaching, if asked, follows afterwards.
        View view = inflater.inflate(R.layout.activity_bios, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecyclerAdBinding bind(@NonNull View view) {
        int id;
        // Lookups go in layout order, and the first absent view breaks out with id still set to
        // its resource. For example, a layout lacking view_native_ad_two fails after the first
        // three lookups succeed, and the message names that id.
        missingId:
        {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(view, id);
            if (btnBack == null) break missingId;

            id = R.id.rv_bios;
            // The list is only found here; its layout manager and adapter are left for the screen
            // to set.
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) break missingId;

            id = R.id.view_native_ad_one;
            LazyViewNativeAd firstAd = ViewBindings.findChildViewById(view, id);
            if (firstAd == null) break missingId;

            id = R.id.view_native_ad_two;
            LazyViewNativeAd secondAd = ViewBindings.findChildViewById(view, id);
            if (secondAd == null) break missingId;

            // The cast assumes the layout root is a LinearLayout, which matches the type getRoot
            // declares.
            return new RecyclerAdBinding((LinearLayout) view, btnBack, recyclerView, firstAd, secondAd);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
