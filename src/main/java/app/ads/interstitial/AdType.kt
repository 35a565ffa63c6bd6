/*
 * Three plain constants, with ordinals fixed by declaration order.
 */
package app.ads.interstitial

/**
 * Kind of interstitial an InterstitialAdManager serves: shown on a screen action, at app open, or
 * when the app comes back from the background.
 */
enum class AdType {
    INTERSTITIAL,
    OPEN,
    BACKGROUND,
}
