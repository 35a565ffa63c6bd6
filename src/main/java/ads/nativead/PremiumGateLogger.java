/*
 * Sends one analytics event, PREMIUM_FEATURE_GATE_HIT, through the tracker for
 * AdPlacement.INSTANCE. The event records the given feature name and the calling screen.
 */
package ads.nativead;

import android.content.Context;

import androidx.core.os.BundleKt;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import placement.AdPlacement;

import tracking.AnalyticsTracker;

public final class PremiumGateLogger {
    public static final PremiumGateLogger INSTANCE;
    static {
        INSTANCE = new PremiumGateLogger();
    }

    public static void logFeatureGateHit(Context context, String feature) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(feature, "feature");
        // The event fields sit in a bundle under the "firebase" key. source_screen is the
        // context's simple class name, so an activity class named Foo logs "Foo".
        AnalyticsTracker.get(AdPlacement.INSTANCE)
                .track(BundleKt.bundleOf(TuplesKt.to("firebase",
                BundleKt.bundleOf(TuplesKt.to("event_name", "PREMIUM_FEATURE_GATE_HIT"), TuplesKt.to("feature", feature),
                TuplesKt.to("source_screen", context.getClass().getSimpleName())))));
    }
}
