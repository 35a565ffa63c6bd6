/*
 * Exercises starting a game from outside the game screen. One test checks that an interactor
 * refuses an access that has ended. Others use the long-press menu on a system's game list to pin
 * a launcher shortcut, then open the screen that shortcut starts, which launches the game for a
 * result and records the play. One GBA game is inserted into the shared database whenever a test
 * instance is built, so its generated id is on hand for every check. Background work is waited for
 * by repeatedly idling the main looper and sleeping, rather than by a single idle.
 */
package gameplay

import ads3.BindingViewHolder
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Looper
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import app.binding.ToggleCardBinding
import app.gamelaunch.GameLaunchTaskHandler
import app.gamelaunch.GameLauncherHost
import app.interaction.GameInteractor
import app.scan.Game
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.mobile.feature.game.GameActivity
import com.pelreno.lemuroid.app.shared.game.ExternalGameLauncherActivity
import com.pelreno.lemuroid.app.mobile.feature.systems.games.GameBySystemActivity
import kotlinx.coroutines.runBlocking
import launcher.GameLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import testsupport.AppFixture
import testsupport.AppFixture.await

@RunWith(RobolectricTestRunner::class)
class GamePlayLaunchTest {
    private val app = AppFixture.app
    private val database = AppFixture.database
    /**
     * The copy carries the id the insert returned, so equality checks against intent extras
     * compare the stored row.
     */
    private val game = Game(fileName = "Castle.gba", fileUri = "file:///Castle.gba", title = "Castle", systemId = "gba",
        developer = null, coverFrontUrl = null, lastIndexedAt = 1L).let { it.copy(id = runBlocking { database.gameDao().insertGame(it).toInt() }) }

    /** Waits for the core lookup off the main thread, then returns the game screen [activity] asked for. */
    private fun startedFor(activity: Activity): ShadowActivity.IntentForResult {
        // Polls up to 300 times with 10 ms sleeps, about three seconds, idling the main looper
        // each time so posted callbacks run.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivityForResult?.let { return it }
            Thread.sleep(10)
        }
        // JUnit's fail is declared void, so the throw gives Kotlin a non-returning end for a
        // function that must return a value.
        fail("no game started")
        throw AssertionError()
    }

    @Test
    fun rewardedAccessThatHasEndedStartsNoGame() {
        val interactor = AppFixture.component.gameInteractorProvider.get() as GameInteractor
        val events = mutableListOf<String>()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        interactor.attach(object : GameLauncherHost {
            override val activity = host
            override fun isLoading() = false
        })
        interactor.setOnEventListener { events += it }

        // An end time one millisecond in the past means the access has already run out when the
        // launch is asked for.
        interactor.launchAt(game, System.currentTimeMillis() - 1)
        shadowOf(Looper.getMainLooper()).idle()

        // Nothing is started, and the only event is the trial-over one.
        assertNull(shadowOf(host).nextStartedActivity)
        assertEquals(listOf(GameLauncher.EVENT_TRIAL_OVER), events)
    }

    /**
     * The shadow of this manager is where the tests switch pin support and read the pinned
     * shortcuts.
     */
    private val shortcuts = app.getSystemService(ShortcutManager::class.java)

    /** Long-presses the first row of the GBA games screen; returns its menu and the index of the shortcut entry, if any. */
    private fun longPressMenuShortcutEntry(): Pair<ListView, Int?> {
        // Opens the games screen filtered to the GBA system, where the inserted game is the first
        // row.
        val games = AppFixture.start<GameBySystemActivity>(
            Intent(app, GameBySystemActivity::class.java).putExtra(GameBySystemActivity.EXTRA_DB_NAMES, arrayOf("gba")),
        )
        val list = games.binding.recyclerView
        // Waits for the list to lay out at least one card before reaching for its view holder.
        await { list.takeIf { it.childCount > 0 } }
        ((list.getChildViewHolder(list.getChildAt(0)) as BindingViewHolder).binding as ToggleCardBinding).secondIcon.performLongClick()
        val menu = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // singleOrNull yields null both when the label is absent and when it appears more than
        // once, so the caller gets exactly one entry or none.
        return menu to (0 until menu.count).singleOrNull { menu.adapter.getItem(it).toString() == app.getString(R.string.home_game_menu_shortcut) }
    }

    @Test
    fun longPressMenuOffersNoShortcutWhereTheLauncherCannotPin() {
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(false)
        // With pinning unsupported, the menu has no shortcut label at all.
        assertNull(longPressMenuShortcutEntry().second)
    }

    @Test
    fun longPressMenusShortcutPinsOneThatStartsTheGameAndItsResultReachesTheLaunchHandler() {
        val (menu, entry) = longPressMenuShortcutEntry()
        // The entry index must be present here; a missing entry fails the test at the non-null
        // assertion.
        menu.performItemClick(null, entry!!, entry.toLong())
        val shortcut = await { shortcuts.pinnedShortcuts.takeIf { it.isNotEmpty() } }.single()
        assertEquals("Castle", shortcut.shortLabel)

        // The pinned shortcut's own intent starts the external launcher screen, as the launcher
        // would.
        val screen = AppFixture.start<ExternalGameLauncherActivity>(shortcut.intent)
        val started = startedFor(screen)
        assertEquals(game, started.intent.getSerializableExtra(GameActivity.EXTRA_GAME))
        // For a GBA game the chosen core is mgba.
        assertEquals("mgba", started.intent.getStringExtra(GameActivity.EXTRA_CORE))

        // Feeds back an OK result carrying the game id, the same extra the launch handler reads.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(GameLaunchTaskHandler.EXTRA_GAME_ID, game.id))
        // Idles repeatedly, at most 300 rounds of 10 ms, giving the screen time to handle the
        // result and finish.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (screen.isFinishing) return@repeat
            Thread.sleep(10)
        }
        assertTrue(screen.isFinishing)
        // Handling the result stamps a last-played time on the game.
        assertNotNull(runBlocking { database.gameDao().getGameById(game.id)!!.lastPlayedAt })
    }
}
