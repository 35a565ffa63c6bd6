package ads3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kb.t_2;

/**
 * Wraps the inflated ad item layout, which getRootView returns for ad binding.
 */
public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public final View view;
    public NativeAdViewHolder(View view) {
        super(view);
        t_2.f(view, "view");
        this.view = view;
    }

    public final View getRootView() {
        return this.view;
    }
}
