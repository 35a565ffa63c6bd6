package app.guide

import ads3.AdViewModel
import kotlinx.coroutines.flow.Flow

/** View model shared by the guide screen, its step pager and its steps. */
class GuideViewModel : AdViewModel() {
    /** True while the ad slots of the steps are hidden (premium users). */
    val nextEnabled: Flow<Boolean>
        get() = primaryConfig

    /** The folder to import once the steps are done; empty leads to the tutorial video. */
    var importUri: String = ""

    /** "guide" or "download" hides the tabs; empty shows them. */
    var status: String = ""
}
