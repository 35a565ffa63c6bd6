/*
 * Holds a value for one download entry: an int logo handed to the image loader, a link and a
 * display name. Equality and hashing cover all three fields.
 */
package app.download;

import kotlin.jvm.internal.Intrinsics;

public final class Download {
   public final int logo;
   public final String link;
   public final String name;

   public Download(int logo, String link, String name) {
      Intrinsics.checkNotNullParameter(link, "link");
      Intrinsics.checkNotNullParameter(name, "name");
      this.logo = logo;
      this.link = link;
      this.name = name;
   }

   public final String getLink() {
      return this.link;
   }

   public final int getLogo() {
      return this.logo;
   }

   public final String getName() {
      return this.name;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Download)) {
         return false;
      } else {
         Download download = (Download)other;
         // Fields are compared in order logo, link, name, and the first difference returns false.
         if (this.logo != download.logo) {
            return false;
         } else if (!Intrinsics.areEqual(this.link, download.link)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.name, download.name);
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the fields with factor 31, for example (logoHash·31 + linkHash)·31 + nameHash, so
      // equal downloads hash equally.
      return (Integer.hashCode(this.logo) * 31 + this.link.hashCode()) * 31 + this.name.hashCode();
   }

   @Override
   public String toString() {
      return "Download(logo=" + this.logo + ", link=" + this.link + ", name=" + this.name + ")";
   }
}
