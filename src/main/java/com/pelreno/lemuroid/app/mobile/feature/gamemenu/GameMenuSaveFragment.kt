/*
 * Shows the save slots for saving: empty slots stay enabled so a new save can go into any of them,
 * and choosing a slot closes the menu with the save action.
 */
package com.pelreno.lemuroid.app.mobile.feature.gamemenu

import android.os.Bundle
import app.gamemenu.injection.GameMenuSaveFragmentBase
import app.savestates.SlotPreviewStore
import com.pelreno.lemuroid.lib.saves.SaveFileStore

/** The menu page that saves the running game into a chosen slot. */
class GameMenuSaveFragment : GameMenuSaveFragmentBase() {

    /**
     * Both stores must be set before onCreatePreferences runs.
     */
    lateinit var saveManager: SaveFileStore

    lateinit var saveCallback: SlotPreviewStore

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        showSlots(saveManager, saveCallback, GameMenuActivity.ACTION_SAVE, emptyEnabled = true)
    }
}
