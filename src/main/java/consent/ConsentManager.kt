/*
 * Fetches the consent information object once, at construction, and asks it again on every
 * canRequestAds call, so each answer reflects the consent state at that moment.
 */
package consent

import android.content.Context
import com.google.android.ump.UserMessagingPlatform

/**
 * Asks the User Messaging Platform whether ads may be requested under the user's consent.
 */
class ConsentManager(context: Context) {
    private val consentInformation = UserMessagingPlatform.getConsentInformation(context)

    fun canRequestAds(): Boolean = consentInformation.canRequestAds()
}
