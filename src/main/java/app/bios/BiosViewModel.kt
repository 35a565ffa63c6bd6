/*
 * The BIOS list is built once, at construction, so files installed later appear only in a new view
 * model.
 */
package app.bios

import ads3.AdViewModel

/**
 * The BIOS screen: the known BIOS files with their state, read when the screen opens; its ad is
 * hidden while [primaryConfig] (premium) is on.
 */
class BiosViewModel(biosManager: BiosManager) : AdViewModel() {
    val state = State(biosManager.getBiosInfo())

    class State(val items: List<BiosInfo>)
}
