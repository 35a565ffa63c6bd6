/*
 * Recycler view holder that wraps any view binding: the binding's root view becomes the item view,
 * and the binding stays reachable through getBinding for later bind calls.
 */
package ads3;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;
    public BindingViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final ViewBinding getBinding() {
        return this.binding;
    }
}
