package gameplay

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
import launcher.GameLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class GamePlayLaunchTest {
    private val app = RuntimeEnvironment.getApplication()
    private val database = DatabaseFactory.provide(app)
    private val launcher = GameLauncher(CoreSelector(app.getSharedPreferences("launch", 0)), GameLaunchTaskHandler(database))
    private val interactor = GameInteractor(
        database, ShortcutsGenerator(app, Retrofit.Builder().baseUrl("http://127.0.0.1/").build()), launcher,
    )
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val game = Game(3, "Castle.gba", "file:///Castle.gba", "Castle", "gba", null, null, 1L)
    private val events = mutableListOf<String>()

    init {
        interactor.attach(object : GameLauncherHost {
            override val activity = host
            override fun isLoading() = false
        })
        interactor.setOnEventListener { events += it }
    }

    @After
    fun close() = database.close()

    @Test
    fun interactorHandsTheGameToTheGameScreenWithItsCore() {
        interactor.launch(game)

        var started = shadowOf(host).nextStartedActivityForResult
        repeat(300) {
            if (started != null) return@repeat
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(host).nextStartedActivityForResult
        }
        assertEquals(GameLaunchTaskHandler.REQUEST_PLAY_GAME, started.requestCode)
        assertEquals(GameActivity::class.java.name, started.intent.component!!.className)
        assertEquals(game, started.intent.getSerializableExtra(GameActivity.EXTRA_GAME))
        assertEquals("mgba", started.intent.getStringExtra(GameActivity.EXTRA_CORE))
    }

    @Test
    fun rewardedAccessThatHasEndedStartsNoGame() {
        interactor.launchAt(game, System.currentTimeMillis() - 1)
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(shadowOf(host).nextStartedActivity)
        assertEquals(listOf(GameLauncher.EVENT_TRIAL_OVER), events)
    }
}
