/*
 * Gives code that holds the AppSdk handle the facade's full-screen native ad. It goes through one
 * shared SdkAds, which reads the AdsManager singleton on every access.
 */
package ads

import adlist.NativeFullScreenAd
import ads4.AdsManager
import sdk.AppSdk

/** The SDK's ads as the screens reach them. */
class SdkAds internal constructor() {
    /** The full-screen native ad shown before the import screen. */
    val fullScreenAd: NativeFullScreenAd get() = AdsManager.getInstance().fullScreenNativeAdUtils
}

private val sdkAds = SdkAds()

val AppSdk.adsManager: SdkAds get() = sdkAds
