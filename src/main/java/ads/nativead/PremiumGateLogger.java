package ads.nativead;

import ads.MapEntries;

import android.content.Context;

import maps.MapBuilder;

import placement.AdPlacement;

import runtime.Intrinsics;

import tracking.AnalyticsTracker;

public final class PremiumGateLogger {
    public static final PremiumGateLogger INSTANCE;
    static {
        INSTANCE = new PremiumGateLogger();
    }

    /**
     * Logs one event under the "firebase" key. source_screen is the simple name of context's
     * runtime class, so a wrapping context reports the wrapper's name.
     */
    public final void logFeatureGateHit(Context context, String feature) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(feature, "feature");
        AnalyticsTracker.forPlacement(AdPlacement.DEFAULT)
                .logEvent(MapBuilder.of(MapEntries.of("firebase",
                MapBuilder.of(MapEntries.of("event_name", "PREMIUM_FEATURE_GATE_HIT"), MapEntries.of("feature", feature),
                MapEntries.of("source_screen", context.getClass().getSimpleName())))));
    }
}
