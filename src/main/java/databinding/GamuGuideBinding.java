package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelreno.lemuroid.R;
import com.pelreno.lemuroid.app.mobile.feature.gamu.GamuCollapsibleNativeView;

/**
 * Binding of gamu_guide: the guide's two steps: back, title and body, the card with its cursor, the page dots, next and the native ad.
 */
public final class GamuGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final View dot1;

    @NonNull
    public final View dot2;

    @NonNull
    public final TextView guideBody;

    @NonNull
    public final TextView guideTitle;

    @NonNull
    public final ImageView ivGuideCard;

    @NonNull
    public final ImageView ivGuideCursor;

    @NonNull
    public final GamuCollapsibleNativeView nativeAdView;

    public GamuGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull TextView btnNext, @NonNull View dot1, @NonNull View dot2, @NonNull TextView guideBody, @NonNull TextView guideTitle, @NonNull ImageView ivGuideCard, @NonNull ImageView ivGuideCursor, @NonNull GamuCollapsibleNativeView nativeAdView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.btnNext = btnNext;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.guideBody = guideBody;
        this.guideTitle = guideTitle;
        this.ivGuideCard = ivGuideCard;
        this.ivGuideCursor = ivGuideCursor;
        this.nativeAdView = nativeAdView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GamuGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GamuGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.gamu_guide, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static GamuGuideBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) break missingId;

            id = R.id.btn_next;
            TextView btnNext = ViewBindings.findChildViewById(view, id);
            if (btnNext == null) break missingId;

            id = R.id.dot1;
            View dot1 = ViewBindings.findChildViewById(view, id);
            if (dot1 == null) break missingId;

            id = R.id.dot2;
            View dot2 = ViewBindings.findChildViewById(view, id);
            if (dot2 == null) break missingId;

            id = R.id.guide_body;
            TextView guideBody = ViewBindings.findChildViewById(view, id);
            if (guideBody == null) break missingId;

            id = R.id.guide_title;
            TextView guideTitle = ViewBindings.findChildViewById(view, id);
            if (guideTitle == null) break missingId;

            id = R.id.iv_guide_card;
            ImageView ivGuideCard = ViewBindings.findChildViewById(view, id);
            if (ivGuideCard == null) break missingId;

            id = R.id.iv_guide_cursor;
            ImageView ivGuideCursor = ViewBindings.findChildViewById(view, id);
            if (ivGuideCursor == null) break missingId;

            id = R.id.native_ad_view;
            GamuCollapsibleNativeView nativeAdView = ViewBindings.findChildViewById(view, id);
            if (nativeAdView == null) break missingId;

            return new GamuGuideBinding((ConstraintLayout) view, backButton, btnNext, dot1, dot2, guideBody, guideTitle, ivGuideCard, ivGuideCursor, nativeAdView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
