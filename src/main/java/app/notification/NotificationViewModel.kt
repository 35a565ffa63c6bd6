package app.notification

import ads3.AdViewModel
import kotlinx.coroutines.flow.Flow

/** View model of the notification permission screen. */
class NotificationViewModel : AdViewModel() {
    /** True while the native ad is hidden (premium users). */
    fun nativeAdHiddenState(): Flow<Boolean> = primaryConfig
}
