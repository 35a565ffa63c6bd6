/*
 * Declaration order fixes each constant's ordinal and the order values() returns.
 */
package app.ads2

/**
 * Native ad tiers of the pool, in the order NativeAdLoader2.takeNextReadyAd prefers them.
 */
enum class AdNetwork {
    NATIVE_2F,
    NATIVE_MF,
    NATIVE_ALL_PRICE,
}
