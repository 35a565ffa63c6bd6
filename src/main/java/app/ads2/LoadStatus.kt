/*
 * Carries no data beyond its name and ordinal, with LOADED at ordinal 0.
 */
package app.ads2

/**
 * Load states counted per placement by NativeAdStatus.
 */
enum class LoadStatus {
    LOADED,
    FAILED,
    SHOWED,
}
