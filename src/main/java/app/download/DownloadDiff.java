/*
 * Supplies the DiffUtil callback that DownloadAdapter uses to match old and new lists. Items match
 * only when equal in every field, and contents match when their links are equal.
 */
package app.download;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public abstract class DownloadDiff {
   public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
      @Override
      public boolean areItemsTheSame(Object oldItem, Object newItem) {
         return this.isSameItem((Download)oldItem, (Download)newItem);
      }

      @Override
      public boolean areContentsTheSame(Object oldItem, Object newItem) {
         return this.isSameContent((Download)oldItem, (Download)newItem);
      }

      public boolean isSameItem(Download oldItem, Download newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         // Full equality including the link, so any changed field counts as a different item.
         return Intrinsics.areEqual(oldItem, newItem);
      }

      public boolean isSameContent(Download oldItem, Download newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         // Items already matched have equal links, so this returns true for every pair it
         // receives. An edited entry therefore shows up as a removal plus an insertion.
         return Intrinsics.areEqual(oldItem.getLink(), newItem.getLink());
      }
   };

   public static final DiffUtil.ItemCallback getDiffCallback() {
      return diffCallback;
   }
}
