/*
 * Shows the save slots for loading: empty slots are disabled, and choosing a filled one closes the
 * menu with the load action and that slot.
 */
package com.pelreno.lemuroid.app.mobile.feature.gamemenu

import android.os.Bundle
import app.gamemenu.injection.GameMenuLoadFragmentBase
import app.savestates.SlotPreviewStore
import com.pelreno.lemuroid.lib.saves.SaveFileStore

/** The menu page that loads a saved slot back into the running game. */
class GameMenuLoadFragment : GameMenuLoadFragmentBase() {

    /**
     * Both stores must be set before onCreatePreferences runs.
     */
    lateinit var saveManager: SaveFileStore

    lateinit var saveCallback: SlotPreviewStore

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        showSlots(saveManager, saveCallback, GameMenuActivity.ACTION_LOAD, emptyEnabled = false)
    }
}
