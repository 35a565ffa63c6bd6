package ads3;

import androidx.recyclerview.widget.RecyclerView;

import kb.t_2;

import x1.a_2;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final a_2 binding;
    public BindingViewHolder(a_2 binding) {
        // The binding's root view becomes the holder's item view.
        super(binding.a());
        t_2.f(binding, "binding");
        this.binding = binding;
    }

    public final a_2 getBinding() {
        return this.binding;
    }
}
