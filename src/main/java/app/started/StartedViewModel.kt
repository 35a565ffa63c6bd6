package app.started

import ads3.AdViewModel

/** View model of the get-started screen. */
class StartedViewModel : AdViewModel() {
    /** Purchasers skip the launch ads. */
    fun isPurchased(): Boolean = isPremium()
}
