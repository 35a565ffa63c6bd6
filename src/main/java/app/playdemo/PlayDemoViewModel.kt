package app.playdemo

import ads3.AdViewModel
import kotlinx.coroutines.flow.Flow

/** View model of the play demo screen. */
class PlayDemoViewModel : AdViewModel() {
    /** True while ads are hidden (premium users). */
    fun hideAdsFlow(): Flow<Boolean> = primaryConfig
}
