/*
 * Immutable value pairing a required key and title with an optional Game and an optional
 * ScannedGameFile. equals, hashCode and toString cover all four fields, and the last two may be
 * null.
 */
package app.garvorix;

import app.scan.Game;
import app.scan.ScannedGameFile;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GamuHomeGame {
   public final String key;
   public final String title;
   public final Game game;
   public final ScannedGameFile scannedFile;

   public GamuHomeGame(String key, String title, Game game, ScannedGameFile scannedFile) {
      // A null key or title is rejected here; game and scannedFile may be null.
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(title, "title");
      this.key = key;
      this.title = title;
      this.game = game;
      this.scannedFile = scannedFile;
   }

   // Default-argument constructor: mask bits 4 and 8 leave game and scannedFile null.
   public GamuHomeGame(String key, String title, Game game, ScannedGameFile scannedFile, int mask, DefaultConstructorMarker marker) {
      // Example: mask 12 nulls both game and scannedFile, and mask 4 nulls only game. Other bits
      // change nothing, so key and title must still be given.
      this(key, title, (mask & 4) != 0 ? null : game, (mask & 8) != 0 ? null : scannedFile);
   }

   public final String getKey() {
      return this.key;
   }

   public final String getTitle() {
      return this.title;
   }

   public final Game getGame() {
      return this.game;
   }

   public final ScannedGameFile getScannedFile() {
      return this.scannedFile;
   }

   @Override
   public String toString() {
      return "GamuHomeGame(key=" + this.key + ", title=" + this.title + ", game=" + this.game + ", scannedFile=" + this.scannedFile + ")";
   }

   @Override
   public int hashCode() {
      // Folds key, title, game and scannedFile with multiplier 31, counting null as 0, so objects
      // that are equal by equals hash alike.
      int result = (this.key.hashCode() * 31 + this.title.hashCode()) * 31;
      Game game = this.game;
      result = (result + (game == null ? 0 : game.hashCode())) * 31;
      ScannedGameFile scannedFile = this.scannedFile;
      return result + (scannedFile != null ? scannedFile.hashCode() : 0);
   }

   @Override
   public boolean equals(Object other) {
      // Compares the fields in order and stops at the first difference; Intrinsics.areEqual counts
      // two nulls as equal.
      if (this == other) {
         return true;
      } else if (!(other instanceof GamuHomeGame)) {
         return false;
      } else {
         GamuHomeGame that = (GamuHomeGame)other;
         if (!Intrinsics.areEqual(this.key, that.key)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.game, that.game)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.scannedFile, that.scannedFile);
         }
      }
   }
}
