package app.bios

import androidx.lifecycle.ViewModel
import fxc.dev.common.premium.PremiumManager
import kotlinx.coroutines.flow.Flow

/** The BIOS screen: the known BIOS files with their state, read when the screen opens. */
class BiosViewModel(biosManager: BiosManager) : ViewModel() {
    val state = State(biosManager.getBiosInfo())

    /** Premium: the screen's ad is hidden. */
    val primaryConfig: Flow<Boolean> = PremiumManager.INSTANCE.getInstance().premiumState()

    class State(val items: List<BiosInfo>)
}
