package app.network

import ads3.AdViewModel

/**
 * The splash screen's view model: AdViewModel's state, plus the rule that skips the splash.
 */
class StubViewModel : AdViewModel() {
    /** Premium users go straight to the main screen: they get no splash ads to wait for. */
    fun shouldOpenMain(): Boolean = isPremium()
}
