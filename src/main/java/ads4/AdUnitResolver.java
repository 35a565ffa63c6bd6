/*
 * Picks the ad unit id for a placement. It returns the given primary id unless both the debug
 * logger and an injected boolean check are on, in which case the debug logger supplies an
 * override. The check sits in a static field shared by every caller and is set through
 * setEnabledCheck; until it is set, resolution always returns the primary id.
 */
package ads4;

import android.content.Context;

import adsdebug.AdRole;
import adsdebug.DebugLogger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AdUnitResolver {
    public static Function0<Boolean> enabledCheck;
    public static final AdUnitResolver INSTANCE = new AdUnitResolver();

    /**
     * Default-argument bridge: mask bit value 4 sets anchor to null and bit value 8 sets role to
     * PRIMARY. For example, mask 12 applies both defaults and mask 0 keeps the passed values; obj
     * is never read.
     */
    public static String resolveAdUnitWithDefaults$default(AdUnitResolver resolver, String placementId, String originalAdUnitId, String anchor, AdRole role, int mask, Object obj) {
        if ((mask & 4) != 0) {
            anchor = null;
        }
        if ((mask & 8) != 0) {
            role = AdRole.PRIMARY;
        }
        return resolver.resolveAdUnit(placementId, originalAdUnitId, anchor, role);
    }

    public final boolean isEnabled() {
        try {
            Function0<Boolean> currentCheck = enabledCheck;
            // A check returning null fails on unboxing. The catch turns it into false.
            return currentCheck != null && currentCheck.invoke();
        } catch (Throwable throwable) {
            // A failing check counts as disabled
            return false;
        }
    }

    public final String getResourceName(Context context, int id) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            return context.getResources().getResourceEntryName(id);
        } catch (Throwable throwable) {
            // Falls back to the numeric id when the resource has no entry name
            return String.valueOf(id);
        }
    }

    public final String resolveAdUnit(String placement, String primaryAdUnitId, String anchor, AdRole role) {
        Intrinsics.checkNotNullParameter(placement, "placement");
        Intrinsics.checkNotNullParameter(primaryAdUnitId, "primaryAdUnitId");
        Intrinsics.checkNotNullParameter(role, "role");
        DebugLogger debugLogger = DebugLogger.INSTANCE;
        // The debug flag is tested first, so the injected check runs only when debug logging is
        // on.
        if (debugLogger.isEnabled() && isEnabled()) {
            return debugLogger.resolveOverride(placement, primaryAdUnitId, anchor, role);
        }
        return primaryAdUnitId;
    }

    public final void setEnabledCheck(Function0<Boolean> changeVar) {
        enabledCheck = changeVar;
    }
}
