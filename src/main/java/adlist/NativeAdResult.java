/*
 * Wraps each row of a list as either a loaded native ad or an ordinary item, so one list can hold
 * both and getKind can tell them apart. Both variants compare, hash and print by their single
 * wrapped value, so two wrappers around the same ad, or around equal items, count as equal.
 */
package adlist;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class NativeAdResult {
   public static final Companion companion;

   static {
      Companion instance = new Companion((DefaultConstructorMarker)null);
      companion = instance;
   }

   public NativeAdResult() {
   }

   public NativeAdResult(DefaultConstructorMarker marker) {
      this();
   }

   /**
    * Maps the variant to an int: Ad gives 2 and Item gives 1. Any other subclass reaches
    * NoWhenBranchMatchedException, so a new variant needs its own branch here.
    */
   public final int getKind() {
      int kind;
      if (this instanceof Ad) {
         kind = 2;
      } else {
         if (!(this instanceof Item)) {
            throw new NoWhenBranchMatchedException();
         }

         kind = 1;
      }

      return kind;
   }

   public static final class Ad extends NativeAdResult {
      /**
       * Never null, because the constructor rejects a null ad before assigning it.
       */
      public final NativeAd nativeAd;

      public Ad(NativeAd nativeAd) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
         this.nativeAd = nativeAd;
      }

      public final NativeAd getNativeAd() {
         return this.nativeAd;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Ad)) {
            return false;
         } else {
            Ad ad = (Ad)other;
            return Intrinsics.areEqual(this.nativeAd, ad.nativeAd);
         }
      }

      @Override
      public int hashCode() {
         // Calls hashCode directly with no null check, which the constructor's non-null check
         // makes possible.
         return this.nativeAd.hashCode();
      }

      @Override
      public String toString() {
         return "Ad(nativeAd=" + this.nativeAd + ")";
      }
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   public static final class Item extends NativeAdResult {
      /**
       * May be null, unlike Ad's field; equals and hashCode below both accept a null item.
       */
      public final Object item;

      public Item(Object item) {
         super((DefaultConstructorMarker)null);
         this.item = item;
      }

      public final Object getItem() {
         return this.item;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Item)) {
            return false;
         } else {
            Item item = (Item)other;
            return Intrinsics.areEqual(this.item, item.item);
         }
      }

      @Override
      public int hashCode() {
         Object value = this.item;
         int hash;
         // A null item hashes to 0, and areEqual treats two nulls as equal, so two Item(null)
         // wrappers agree on both equals and hashCode.
         if (value == null) {
            hash = 0;
         } else {
            hash = value.hashCode();
         }

         return hash;
      }

      @Override
      public String toString() {
         return "Item(item=" + this.item + ")";
      }
   }
}
