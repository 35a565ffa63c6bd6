/*
 * Runs the in-game menu as an activity that hosts preference pages in one container and gathers
 * the player's choice into one result Intent. Pages read the launch extras through game(),
 * coreName() and coreVariables(). The core options page records edits with setCoreVariable, and
 * the main and slot pages end the menu with finishWith. The result is set as RESULT_OK after every
 * change, so backing out still reports edited options, and it is kept across recreation in the
 * saved state.
 */
package com.pelreno.lemuroid.app.mobile.feature.gamemenu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.core.model.CoreVariable
import app.gamemenu.injection.GameMenuActivityBase
import app.scan.Game
import com.pelreno.lemuroid.R

/**
 * The in-game menu, opened over the paused game. Its pages are preference fragments; the chosen
 * action goes back to the game screen as the activity result.
 */
class GameMenuActivity : GameMenuActivityBase(), PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    /** Result built while the menu is open: core options changed so far, and the action. */
    val result = Intent()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored before super.onCreate so pages that the fragment manager brings back already
        // see the earlier changes, and set as the result again because the new instance starts
        // without one.
        savedInstanceState?.getBundle(STATE_RESULT)?.let {
            result.putExtras(it)
            setResult(Activity.RESULT_OK, result)
        }
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.game_menu_container })
        // Only on a fresh start: after recreation the fragment manager restores the shown page and
        // its back stack, and adding the first page again would cover them.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.game_menu_container, GameMenuFragment()).commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        result.extras?.let { outState.putBundle(STATE_RESULT, it) }
    }

    /** Opens the page a menu entry names (its `fragment` attribute). */
    override fun onPreferenceStartFragment(caller: PreferenceFragmentCompat, pref: Preference): Boolean {
        // A row that names no page is reported as not handled here.
        val name = pref.fragment ?: return false
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
        // Every page gets the launch extras as its arguments, and the back stack entry is named
        // after the page's class.
        fragment.arguments = intent.extras
        supportFragmentManager.beginTransaction()
            .replace(R.id.game_menu_container, fragment)
            .addToBackStack(name)
            .commit()
        return true
    }

    @Suppress("DEPRECATION")
    fun game(): Game = intent.getSerializableExtra(EXTRA_GAME) as Game

    /**
     * Throws when the menu was started without a core id; intent() always sets one.
     */
    fun coreName(): String = intent.getStringExtra(EXTRA_CORE_ID)!!

    /**
     * Empty when the extra is missing or is not an ArrayList; intent() stores an ArrayList copy.
     */
    fun coreVariables(): List<CoreVariable> =
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        (intent.getSerializableExtra(EXTRA_CORE_VARIABLES) as? ArrayList<CoreVariable>).orEmpty()

    /**
     * Keeps one entry per key in the result, with the latest value last: with changes [a=1, b=2],
     * setting a=3 gives [b=2, a=3]. Only changed variables go in, because the list is read from
     * the result and not from the launch intent.
     */
    fun setCoreVariable(variable: CoreVariable) {
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val changed = (result.getSerializableExtra(EXTRA_CORE_VARIABLES) as? ArrayList<CoreVariable>) ?: ArrayList()
        changed.removeAll { it.key == variable.key }
        changed.add(variable)
        result.putExtra(EXTRA_CORE_VARIABLES, changed)
        setResult(Activity.RESULT_OK, result)
    }

    /** Closes the menu with [action] (one of the ACTION_ values) and its [slot], if any. */
    fun finishWith(action: String, slot: Int = -1) {
        // slot stays -1 for actions that have no slot, such as reset and quit.
        result.putExtra(EXTRA_ACTION, action).putExtra(EXTRA_SLOT, slot)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    companion object {
        const val EXTRA_CORE_VARIABLES = "core_variables"
        const val EXTRA_GAME = "game"
        const val EXTRA_CORE_ID = "core_id"
        const val EXTRA_ACTION = "action"
        const val EXTRA_SLOT = "slot"

        const val ACTION_SAVE = "save"
        const val ACTION_LOAD = "load"
        const val ACTION_RESET = "reset"
        const val ACTION_QUIT = "quit"

        private const val STATE_RESULT = "state_result"

        /**
         * The list is copied into an ArrayList because an Intent extra needs a Serializable value,
         * and coreVariables() reads it back as that type.
         */
        fun intent(context: Context, game: Game, coreId: String, variables: List<CoreVariable>): Intent =
            Intent(context, GameMenuActivity::class.java)
                .putExtra(EXTRA_GAME, game)
                .putExtra(EXTRA_CORE_ID, coreId)
                .putExtra(EXTRA_CORE_VARIABLES, ArrayList(variables))
    }
}
