/*
 * Holds typed references to the views of the guide activity's layout. inflate builds the layout
 * and hands its root to bind, which looks up each required child by id. bind throws if one is
 * absent, so a constructed binding always has every view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelreno.lemuroid.R;

/**
 * Binding of activity_guide: back, the import/download tabs with their divider, and the pager.
 */
public final class ActivityGuideBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TabLayout tlGuide;

    @NonNull
    public final View vFull;

    @NonNull
    public final ViewPager2 viewPager;

    public ActivityGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull TabLayout tlGuide, @NonNull View vFull, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tlGuide = tlGuide;
        this.vFull = vFull;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand, so bind receives the layout's own
        // root rather than the parent.
        View rootView = inflater.inflate(R.layout.activity_guide, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ActivityGuideBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup so that on a break it names the missing view; with
            // tl_guide absent, the message ends with the resource name of R.id.tl_guide. Only the
            // first missing view in the order btn_back, tl_guide, v_full, view_pager is reported.
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) break missingId;

            id = R.id.tl_guide;
            TabLayout tlGuide = ViewBindings.findChildViewById(rootView, id);
            if (tlGuide == null) break missingId;

            id = R.id.v_full;
            View vFull = ViewBindings.findChildViewById(rootView, id);
            if (vFull == null) break missingId;

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) break missingId;

            // The cast assumes the layout's root is a LinearLayout; any other root throws
            // ClassCastException.
            return new ActivityGuideBinding((LinearLayout) rootView, btnBack, tlGuide, vFull, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
