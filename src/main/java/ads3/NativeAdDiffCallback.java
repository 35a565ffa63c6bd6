package ads3;

import androidx.recyclerview.widget.DiffUtil;

import kb.t_2;

public final class NativeAdDiffCallback extends DiffUtil.ItemCallback<AdItem> {
    public static final NativeAdDiffCallback instance = new NativeAdDiffCallback();

    @Override
    public boolean a(AdItem oldItem, AdItem newItem) {
        return sameContent(oldItem, newItem);
    }

    public boolean sameContent(AdItem oldItem, AdItem newItem) {
        t_2.f(oldItem, "oldItem");
        t_2.f(newItem, "newItem");
        // Content is compared by equality of the whole item.
        return t_2.a(oldItem, newItem);
    }

    @Override
    public boolean b(AdItem oldItem, AdItem newItem) {
        return sameTypeAndId(oldItem, newItem);
    }

    public boolean sameTypeAndId(AdItem oldItem, AdItem newItem) {
        t_2.f(oldItem, "oldItem");
        t_2.f(newItem, "newItem");
        // Two rows count as the same item only when both key and index match.
        return oldItem.getKey() == newItem.getKey() && oldItem.getIndex() == newItem.getIndex();
    }
}
