/*
 * DiffUtil item callback for AdItem lists: two items are the same row when key and index both
 * match, and have the same contents when they are equal by equals.
 */
package ads3;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdDiffCallback extends DiffUtil.ItemCallback<AdItem> {
    /**
     * One shared stateless instance, passed to LazyNativeAdAdapter's constructor.
     */
    public static final NativeAdDiffCallback instance = new NativeAdDiffCallback();

    @Override
    public boolean areContentsTheSame(AdItem oldItem, AdItem newItem) {
        return sameContent(oldItem, newItem);
    }

    public boolean sameContent(AdItem oldItem, AdItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Content sameness relies entirely on AdItem's equals.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(AdItem oldItem, AdItem newItem) {
        return sameTypeAndId(oldItem, newItem);
    }

    public boolean sameTypeAndId(AdItem oldItem, AdItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Both values must match: items (key 3, index 0) and (key 3, index 1) count as different
        // rows.
        return oldItem.getKey() == newItem.getKey() && oldItem.getIndex() == newItem.getIndex();
    }
}
