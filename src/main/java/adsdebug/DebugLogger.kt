/*
 * Process-wide switches and unit overrides of the ads debug kit. Fields are volatile for
 * visibility across threads. init must run to set isDebugBuild, and refresh must follow turning
 * isEnabled off to drop the overrides.
 */
package adsdebug

import android.content.Context
import android.content.pm.ApplicationInfo
import com.pelreno.lemuroid.app.utils.PrefManager

/**
 * The ads debug kit's switches: [isEnabled] turns debug output on, [isVerbose] adds the analytics
 * steps to it. [start] readies the kit once per process.
 */
object DebugLogger {
    @Volatile
    var isEnabled = false

    @Volatile
    var isVerbose = false

    @Volatile
    private var initialized = false

    /** Whether the kit may run in this app: a debuggable build, or its runtime switch is on. */
    @Volatile
    var isDebugBuild = false
        private set

    fun isInitialized(): Boolean = initialized

    fun start(context: Context) {
        initialized = true
    }

    /** Readies the kit, reading whether it may run. */
    fun init(context: Context) {
        // Kotlin's infix "and" binds tighter than "!=", so the debuggable bit is masked and then
        // compared. Either a debuggable build or the stored runtime switch permits the kit.
        isDebugBuild = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0 ||
            PrefManager.adsDebugRuntimeEnabled
        start(context)
    }

    /** Applies [isEnabled]: with the kit off no unit override stays in force. */
    fun refresh() {
        // Turning isEnabled off alone keeps the overrides. They are only dropped here.
        if (!isEnabled) overrides.clear()
    }

    private val overrides = mutableMapOf<Pair<String, AdRole>, String>()

    /** Replaces the unit of [placement] for [role] while the kit is enabled; null removes it. */
    fun setOverride(placement: String, role: AdRole, adUnitId: String?) {
        // Stored whatever the value of isEnabled. A later call for the same placement and role
        // replaces the earlier one.
        if (adUnitId == null) overrides.remove(placement to role) else overrides[placement to role] = adUnitId
    }

    /** The overriding unit of [placement] for [role], else [adUnitId]; [anchor] is its fallback unit. */
    fun resolveOverride(placement: String, adUnitId: String, anchor: String?, role: AdRole): String =
        overrides[placement to role] ?: adUnitId
}
