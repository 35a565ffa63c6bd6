/*
 * The role is half of the key that DebugLogger stores unit overrides under.
 */
package adsdebug

/**
 * Which unit of a placement an ad request uses: the mediated primary unit or the AdMob-only
 * fallback.
 */
enum class AdRole {
    PRIMARY,
    ADMOB_ONLY,
}
