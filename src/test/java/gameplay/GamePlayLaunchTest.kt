package gameplay

import android.app.Activity
import android.content.Context
import android.content.pm.ShortcutManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.core.model.CoreSelector
import app.gamelaunch.GameLaunchTaskHandler
import app.gamelaunch.GameLauncherHost
import app.injection.DatabaseFactory
import app.interaction.GameInteractor
import app.scan.Game
import com.pelreno.lemuroid.app.mobile.feature.game.GameActivity
import com.pelreno.lemuroid.app.mobile.feature.shortcuts.ShortcutsGenerator
import com.pelreno.lemuroid.app.shared.game.ExternalGameLauncherActivity
import kotlinx.coroutines.runBlocking
import launcher.ExternalGameLauncherInjector
import launcher.GameLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@Config(application = GamePlayTestApp::class)
class GamePlayLaunchTest {
    private val app = RuntimeEnvironment.getApplication() as GamePlayTestApp
    private val database = DatabaseFactory.provide(app)
    private val coreSelector = CoreSelector(app.getSharedPreferences("launch", 0))
    private val handler = GameLaunchTaskHandler(database)
    private val launcher = GameLauncher(coreSelector, handler)
    private val shortcuts = ShortcutsGenerator(app, Retrofit.Builder().baseUrl("http://127.0.0.1/").build())
    private val interactor = GameInteractor(database, shortcuts, launcher)
    private val events = mutableListOf<String>()
    private val game = Game(fileName = "Castle.gba", fileUri = "file:///Castle.gba", title = "Castle", systemId = "gba",
        developer = null, coverFrontUrl = null, lastIndexedAt = 1L).let { it.copy(id = runBlocking { database.gameDao().insertGame(it).toInt() }) }

    @After
    fun close() = database.close()

    private fun attachedHost(): AppCompatActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        interactor.attach(object : GameLauncherHost {
            override val activity = host
            override fun isLoading() = false
        })
        interactor.setOnEventListener { events += it }
        return host
    }

    /** Waits for the core lookup off the main thread, then returns the game screen [activity] asked for. */
    private fun startedFor(activity: Activity): ShadowActivity.IntentForResult {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivityForResult?.let { return it }
            Thread.sleep(10)
        }
        fail("no game started")
        throw AssertionError()
    }

    @Test
    fun interactorHandsTheGameToTheGameScreenWithItsCore() {
        val host = attachedHost()
        interactor.launch(game)

        val started = startedFor(host)
        assertEquals(GameLaunchTaskHandler.REQUEST_PLAY_GAME, started.requestCode)
        assertEquals(GameActivity::class.java.name, started.intent.component!!.className)
        assertEquals(game, started.intent.getSerializableExtra(GameActivity.EXTRA_GAME))
        assertEquals("mgba", started.intent.getStringExtra(GameActivity.EXTRA_CORE))
    }

    @Test
    fun rewardedAccessThatHasEndedStartsNoGame() {
        val host = attachedHost()
        interactor.launchAt(game, System.currentTimeMillis() - 1)
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(shadowOf(host).nextStartedActivity)
        assertEquals(listOf(GameLauncher.EVENT_TRIAL_OVER), events)
    }

    @Test
    fun pinnedShortcutStartsTheGameAndItsResultReachesTheLaunchHandler() {
        val manager = app.getSystemService(ShortcutManager::class.java)
        runBlocking { shortcuts.pinShortcutForGame(game) }
        val shortcut = manager.pinnedShortcuts.single()
        assertEquals("Castle", shortcut.shortLabel)
        app.graph.onExternalLaunch = {
            ExternalGameLauncherInjector.injectDatabase(it, database)
            ExternalGameLauncherInjector.injectCoreSettings(it, coreSelector)
            ExternalGameLauncherInjector.injectControllerSettings(it, handler)
            ExternalGameLauncherInjector.injectRetroPadSettings(it, launcher)
        }

        val screen = Robolectric.buildActivity(ExternalGameLauncherActivity::class.java, shortcut.intent).setup().get()
        val started = startedFor(screen)
        assertEquals(game, started.intent.getSerializableExtra(GameActivity.EXTRA_GAME))
        assertEquals("mgba", started.intent.getStringExtra(GameActivity.EXTRA_CORE))

        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK,
            android.content.Intent().putExtra(GameLaunchTaskHandler.EXTRA_GAME_ID, game.id))
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (screen.isFinishing) return@repeat
            Thread.sleep(10)
        }
        assertTrue(screen.isFinishing)
        assertNotNull(runBlocking { database.gameDao().getGameById(game.id)!!.lastPlayedAt })
    }
}
