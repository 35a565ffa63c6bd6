/*
 * Inflates fragment_guide, or wraps it once inflated, and pairs the FrameLayout root with the
 * ViewPager2 under pager and a plain View under the id view. bind resolves both by id in that
 * order and throws naming the first one absent, so a returned binding always carries both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelreno.lemuroid.R;

/**
 * Binding of fragment_guide: the step pager and the overlay over it.
 */
public final class GuideBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Plain View type, so any widget under the id view is accepted; inside bind a local of the
     * same name holds it until the constructor stores it here.
     */
    @NonNull
    public final View view;

    public GuideBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 pager, @NonNull View view) {
        this.rootView = rootView;
        this.pager = pager;
        this.view = view;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.fragment_guide, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static GuideBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) break missingId;

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) break missingId;

            // Casts the root to FrameLayout; a different root type ends in ClassCastException
            // instead of a binding.
            return new GuideBinding((FrameLayout) rootView, pager, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
