/*
 * The placement is only null-checked and otherwise ignored; the shared AnalyticsInstance from its
 * companion is returned.
 */
package app.analytics.ext;

import analytics.AnalyticsInstance;

import placement.AdPlacement;

import kotlin.jvm.internal.Intrinsics;

public abstract class AnalyticsExtensions {
    public static final AnalyticsInstance getAnalytics(AdPlacement placement) {
        Intrinsics.checkNotNullParameter(placement, "<this>");
        return AnalyticsInstance.Companion.get();
    }
}
