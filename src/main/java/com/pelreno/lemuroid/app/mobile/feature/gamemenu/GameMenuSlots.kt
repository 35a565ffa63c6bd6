/*
 * Builds a slot page in code for the load and save pages. It asks the save store for the slots of
 * the activity's game and core, and the preview store for each slot's picture.
 */
package com.pelreno.lemuroid.app.mobile.feature.gamemenu

import android.graphics.drawable.BitmapDrawable
import android.text.format.DateFormat
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.savestates.SlotPreviewStore
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.lib.saves.SaveFileStore
import java.util.Date

/**
 * Lists the running game's save-state slots on a menu page, each with its preview and save time;
 * choosing one closes the menu with [action] for that slot. Empty slots are enabled only when
 * [emptyEnabled] (saving into them, not loading).
 */
internal fun PreferenceFragmentCompat.showSlots(
    saveManager: SaveFileStore,
    previews: SlotPreviewStore,
    action: String,
    emptyEnabled: Boolean,
) {
    val activity = requireActivity() as GameMenuActivity
    val game = activity.game()
    val coreName = activity.coreName()
    val screen = preferenceManager.createPreferenceScreen(requireContext())
    // Rows follow the order in which the store returns the slots.
    saveManager.getSlotsInfo(game, coreName).forEach { slot ->
        screen.addPreference(Preference(requireContext()).apply {
            key = "slot_${slot.index}"
            // Numbered from 1, so slot index 0 is titled as slot 1.
            title = getString(R.string.game_menu_slot, slot.index + 1)
            // savedAt is read as epoch milliseconds and shown in the device's date format; a slot
            // that was never saved shows the empty text.
            summary = slot.savedAt?.let { DateFormat.getDateFormat(context).format(Date(it)) }
                ?: getString(R.string.game_menu_slot_empty)
            icon = previews.getPreview(game, coreName, slot.index)?.let { BitmapDrawable(resources, it) }
            // Disabled rows take no clicks, so loading can never pick an empty slot.
            isEnabled = emptyEnabled || slot.savedAt != null
            setOnPreferenceClickListener {
                activity.finishWith(action, slot.index)
                true
            }
        })
    }
    // The built screen replaces any earlier one, and no XML is used.
    preferenceScreen = screen
}
