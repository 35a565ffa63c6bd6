/*
 * Tells DiffUtil how to match and compare TimeZoneModel rows. Identity uses only the time zone ID,
 * while content equality uses TimeZoneModel.equals, which compares both the ID and the GMT text.
 * For example, an item with the same ID and new GMT text counts as the same item with changed
 * contents, so it is rebound in place rather than removed and inserted.
 */
package app.timezone;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * DiffUtil.ItemCallback implementation for TimeZoneModel items in the adapter.
 */
public final class TimeZoneDiffCallback extends DiffUtil.ItemCallback<TimeZoneModel> {
    @Override
    public boolean areContentsTheSame(TimeZoneModel oldItem, TimeZoneModel newItem) {
        return sameContent(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(TimeZoneModel oldItem, TimeZoneModel newItem) {
        return sameTimeZone(oldItem, newItem);
    }

    public boolean sameContent(TimeZoneModel oldItem, TimeZoneModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    public boolean sameTimeZone(TimeZoneModel oldItem, TimeZoneModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getTimeZone(), newItem.getTimeZone());
    }
}
