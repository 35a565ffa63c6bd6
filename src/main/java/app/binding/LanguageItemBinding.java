/*
 * Inflates item_language, or wraps a row already inflated, and exposes its LinearLayout root with
 * the flag image, the selection RadioButton and the language text. bind checks iv_flag,
 * rb_selected and tv_language in that order and throws naming the first one missing, so a returned
 * binding holds all three.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelreno.lemuroid.R;

/**
 * Binding of item_language: a language row with its flag and selection mark.
 */
public final class LanguageItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivFlag;

    /**
     * This binding only holds the button and does not group it with other rows' buttons, so
     * keeping a single row checked is up to the code that sets its state.
     */
    @NonNull
    public final RadioButton rbSelected;

    @NonNull
    public final TextView tvLanguage;

    public LanguageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFlag, @NonNull RadioButton rbSelected, @NonNull TextView tvLanguage) {
        this.rootView = rootView;
        this.ivFlag = ivFlag;
        this.rbSelected = rbSelected;
        this.tvLanguage = tvLanguage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the LinearLayout root instead of the parent; a parent given
        // here still shapes the root's layout params.
        View rootView = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static LanguageItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_flag;
            ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivFlag == null) break missingId;

            id = R.id.rb_selected;
            RadioButton rbSelected = ViewBindings.findChildViewById(rootView, id);
            if (rbSelected == null) break missingId;

            id = R.id.tv_language;
            TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguage == null) break missingId;

            // A root of any type other than LinearLayout throws ClassCastException here.
            return new LanguageItemBinding((LinearLayout) rootView, ivFlag, rbSelected, tvLanguage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
