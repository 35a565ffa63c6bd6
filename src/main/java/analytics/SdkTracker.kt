/*
 * Every AppSdk receiver's tracker property returns one shared SdkTracker, which hands each bundle
 * to AnalyticsTracker.
 */
package analytics

import android.os.Bundle
import sdk.AppSdk
import tracking.AnalyticsTracker

/** The SDK's event log: each event bundle goes to every analytics sink. */
class SdkTracker internal constructor() {
    fun logEvent(event: Bundle) = AnalyticsTracker.track(event)
}

private val sdkTracker = SdkTracker()

val AppSdk.tracker: SdkTracker get() = sdkTracker
