/*
 * Both methods are static, so INSTANCE isn't needed to call them. isFeatureOn returns
 * FeatureConfig.instance's getAbTestingGamuNewFlow value, read afresh on each call.
 */
package app.garvorix;

import android.content.Intent;

import app.remoteconfig.FeatureConfig;

import kotlin.jvm.internal.Intrinsics;

public final class GamuIntentHelper {
   public static final GamuIntentHelper INSTANCE = new GamuIntentHelper();

   // Nothing is read from the intent yet.
   public static void handleIntent(Intent intent) {
      Intrinsics.checkNotNullParameter(intent, "intent");
   }

   public static boolean isFeatureOn() {
      return FeatureConfig.instance.getAbTestingGamuNewFlow();
   }
}
