package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.pelreno.lemuroid.R;

/** Binding of welcome_back.xml: the welcome-back screen with its close icon. */
public final class WelcomeBackBinding implements ViewBinding {

    private final FrameLayout root;
    public final ImageView ivClose;

    private WelcomeBackBinding(FrameLayout root, ImageView ivClose) {
        this.root = root;
        this.ivClose = ivClose;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static WelcomeBackBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.welcome_back, null, false);
        return new WelcomeBackBinding((FrameLayout) root, root.findViewById(R.id.iv_close));
    }
}
