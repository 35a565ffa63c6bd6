/*
 * Maps a ScannedGameFile to a Game record, to the actionable test GamuFileAdapter uses to enable
 * rows, and to status and error text. That text is picked from string resources by status and
 * error code.
 */
package app.garvorix;

import android.content.Context;

import app.scan.Game;
import app.scan.ScannedGameFile;

import kotlin.jvm.internal.Intrinsics;

public abstract class GamuFileUtilsKt {
   public static final Game toGameInfo(ScannedGameFile file, String path) {
      String systemId = file.getSystemId();
      // A null system id is passed as an empty string. path comes from the caller, and 0, null and
      // false are fixed arguments.
      return new Game(0, file.getFileName(), file.getSourceUri(), path, systemId == null ? "" : systemId, file.getDeveloper(), file.getCoverFrontUrl(), file.getLastSeenAt(), null, false);
   }

   public static final boolean isActionable(ScannedGameFile file) {
      // && binds before ||: INSTALL and PLAY qualify, and ERROR qualifies only without
      // SOURCE_MISSING. Any other status, or a null one, does not.
      return Intrinsics.areEqual(file.getStatus(), "INSTALL") || Intrinsics.areEqual(file.getStatus(), "PLAY") || Intrinsics.areEqual(file.getStatus(), "ERROR") && !Intrinsics.areEqual(file.getErrorCode(), "SOURCE_MISSING");
   }

   public static final String getErrorMessage(ScannedGameFile file, Context context) {
      String message;
      // Any error code other than SOURCE_MISSING, null included, yields the resource the adapter
      // also shows as the ERROR action label.
      if (Intrinsics.areEqual(file.getErrorCode(), "SOURCE_MISSING")) {
         message = context.getString(2132083071);
         Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
      } else {
         message = context.getString(2132083064);
         Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
      }

      return message;
   }

   public static final String getStatusMessage(ScannedGameFile file, Context context) {
      String errorCode = file.getErrorCode();
      String message;
      // Three known codes get their own text, and SOURCE_MISSING shares getErrorMessage's
      // resource. Null or unknown codes fall through to the resource the adapter uses as the
      // UNSUPPORTED label.
      if (errorCode != null) {
         switch (errorCode) {
            case "SOURCE_MISSING":
               message = context.getString(2132083071);
               Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
               return message;
            case "UNSUPPORTED_ARCHITECTURE":
               message = context.getString(2132083056);
               Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
               return message;
            case "MISSING_COMPANION":
               message = context.getString(2132083054);
               Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
               return message;
            default:
               break;
         }
      }

      message = context.getString(2132083076);
      Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
      return message;
   }
}
