package adsdebug

/**
 * Ads debug kit switch and its ad-unit overrides. While enabled, AdUnitResolver asks it for the
 * unit of each placement and role; an override set for that placement and role replaces the unit.
 */
object DebugLogger {
    var isEnabled: Boolean = false

    private val overrides = mutableMapOf<Pair<String, AdRole>, String>()

    fun setOverride(placement: String, role: AdRole, adUnitId: String?) {
        if (adUnitId == null) overrides.remove(placement to role) else overrides[placement to role] = adUnitId
    }

    /** [anchor] is the placement's fallback unit, kept for the log of the kit. */
    fun resolveOverride(placement: String, adUnitId: String, anchor: String?, role: AdRole): String =
        overrides[placement to role] ?: adUnitId
}
