/*
 * Tells ListAdapter how to diff ImportGameType lists: identity serves for both checks, so two
 * entries match exactly when they are the same constant, and a matched entry never counts as
 * changed.
 */
package app.home2;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class HomeItemDiffCallback extends DiffUtil.ItemCallback<ImportGameType> {
    @Override
    public boolean areItemsTheSame(ImportGameType oldItem, ImportGameType newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem == newItem;
    }

    @Override
    public boolean areContentsTheSame(ImportGameType oldItem, ImportGameType newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem == newItem;
    }
}
