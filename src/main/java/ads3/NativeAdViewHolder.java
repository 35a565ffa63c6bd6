/*
 * Plain recycler view holder for ad rows that keeps the inflated item view, so binding code can
 * look up the native ad view inside it.
 */
package ads3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public final View view;
    public NativeAdViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    public final View getRootView() {
        return this.view;
    }
}
