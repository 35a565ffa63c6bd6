/*
 * Binds dialog_sale_campaign to typed fields. Under a FrameLayout root these are a LinearLayout,
 * an ImageView, a ProgressBar, seven TextViews and a CardView. Both inflate overloads build the
 * tree and pass it to bind, which resolves the eleven children in a fixed order and throws on the
 * first one absent. The constructor accepts any views, and nothing here sets text or formats time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelreno.lemuroid.R;

/**
 * Binding of dialog_sale_campaign: the campaign offer card with its price and countdown.
 */
public final class DialogSaleCampaignBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final TextView tvFake;

    @NonNull
    public final ImageView icVectorRed;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvUpgrade;

    /**
     * Hours, minutes and seconds are three separate TextViews, so each unit of a countdown is set
     * on its own view.
     */
    @NonNull
    public final TextView tvHours;

    @NonNull
    public final TextView tvMinutes;

    @NonNull
    public final TextView tvSeconds;

    @NonNull
    public final TextView tvCancel;

    /**
     * The card is looked up among the root's descendants, so it is a child of the FrameLayout, not
     * the root itself.
     */
    @NonNull
    public final CardView cvDialog;

    /**
     * Performs no null checks despite the annotations; only bind enforces them.
     */
    public DialogSaleCampaignBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llPrice, @NonNull TextView tvFake, @NonNull ImageView icVectorRed, @NonNull ProgressBar progressBar, @NonNull TextView tvPrice, @NonNull TextView tvUpgrade, @NonNull TextView tvHours, @NonNull TextView tvMinutes, @NonNull TextView tvSeconds, @NonNull TextView tvCancel, @NonNull CardView cvDialog) {
        this.rootView = rootView;
        this.llPrice = llPrice;
        this.tvFake = tvFake;
        this.icVectorRed = icVectorRed;
        this.progressBar = progressBar;
        this.tvPrice = tvPrice;
        this.tvUpgrade = tvUpgrade;
        this.tvHours = tvHours;
        this.tvMinutes = tvMinutes;
        this.tvSeconds = tvSeconds;
        this.tvCancel = tvCancel;
        this.cvDialog = cvDialog;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflation: with no parent, the root's layout_ size attributes are not applied until
     * the view is added somewhere.
     */
    @NonNull
    public static DialogSaleCampaignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSaleCampaignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root, and attaching afterwards keeps that root
        // as bind's input. With attachToParent true, parent must not be null.
        View view = inflater.inflate(R.layout.dialog_sale_campaign, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogSaleCampaignBinding bind(@NonNull View view) {
        int id;
        // Lookup order is the report order: a layout lacking both tv_fake and cv_dialog throws
        // naming tv_fake, the second id tried.
        missingId:
        {
            id = R.id.ll_price;
            LinearLayout llPrice = ViewBindings.findChildViewById(view, id);
            if (llPrice == null) break missingId;

            id = R.id.tv_fake;
            TextView tvFake = ViewBindings.findChildViewById(view, id);
            if (tvFake == null) break missingId;

            id = R.id.ic_vector_red;
            ImageView icVectorRed = ViewBindings.findChildViewById(view, id);
            if (icVectorRed == null) break missingId;

            // progress_bar is also an id in activity_launcher, but each lookup searches only this
            // dialog's tree.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) break missingId;

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(view, id);
            if (tvPrice == null) break missingId;

            id = R.id.tv_upgrade;
            TextView tvUpgrade = ViewBindings.findChildViewById(view, id);
            if (tvUpgrade == null) break missingId;

            id = R.id.tv_hours;
            TextView tvHours = ViewBindings.findChildViewById(view, id);
            if (tvHours == null) break missingId;

            id = R.id.tv_minutes;
            TextView tvMinutes = ViewBindings.findChildViewById(view, id);
            if (tvMinutes == null) break missingId;

            id = R.id.tv_seconds;
            TextView tvSeconds = ViewBindings.findChildViewById(view, id);
            if (tvSeconds == null) break missingId;

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(view, id);
            if (tvCancel == null) break missingId;

            id = R.id.cv_dialog;
            CardView cvDialog = ViewBindings.findChildViewById(view, id);
            if (cvDialog == null) break missingId;

            // A root that is not a FrameLayout throws ClassCastException here, and only after all
            // eleven children were found.
            return new DialogSaleCampaignBinding((FrameLayout) view, llPrice, tvFake, icVectorRed, progressBar, tvPrice, tvUpgrade, tvHours, tvMinutes, tvSeconds, tvCancel, cvDialog);
        }
        // Only a break reaches this point, with id holding the failed lookup; the message carries
        // its full resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
