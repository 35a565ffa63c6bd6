/*
 * Checks the decisions of RewardGate.requireAccess for one stored game launched from a plain
 * AppCompatActivity host. A real database, RewardRepository, GameLauncher and GameInteractor are
 * wired together, and the host is attached to the interactor. Each decision is read from the next
 * activity the host starts: a game launch with or without a deadline, or the subscription screen.
 * Premium status lives in the PremiumManager singleton, so teardown resets it.
 */
package importgame

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.core.model.CoreSelector
import app.gamelaunch.GameLaunchTaskHandler
import app.gamelaunch.GameLauncherHost
import app.garvorix.RewardGate
import app.garvorix.RewardRepository
import app.injection.DatabaseFactory
import app.interaction.GameInteractor
import app.scan.Game
import com.pelreno.lemuroid.app.mobile.feature.game.GameActivity
import com.pelreno.lemuroid.app.mobile.feature.shortcuts.ShortcutsGenerator
import com.pelreno.lemuroid.app.mobile.feature.subscription.SubscriptionActivity
import fxc.dev.common.premium.PremiumManager
import kotlinx.coroutines.runBlocking
import launcher.GameLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import testsupport.AppFixture.await

@RunWith(RobolectricTestRunner::class)
class ImportRewardGateTest {
    private val app = RuntimeEnvironment.getApplication()
    private val database = DatabaseFactory.provide(app)
    private val rewards = RewardRepository(database)
    /**
     * CoreSelector is given its own "gate" shared preferences file.
     */
    private val launcher = GameLauncher(CoreSelector(app.getSharedPreferences("gate", 0)), GameLaunchTaskHandler(database))
    /**
     * ShortcutsGenerator gets a Retrofit instance with a local loopback base URL.
     */
    private val interactor = GameInteractor(database, ShortcutsGenerator(app, Retrofit.Builder().baseUrl("http://127.0.0.1/").build()), launcher)
    /**
     * The game is inserted while the test is being constructed, and copy sets its id to the
     * returned row id, so the gate works with a stored game.
     */
    private val game = Game(fileName = "Hero.gba", fileUri = "file:///Hero.gba", title = "Hero", systemId = "gba",
        developer = null, coverFrontUrl = null, lastIndexedAt = 1L).let { it.copy(id = runBlocking { database.gameDao().insertGame(it).toInt() }) }
    /**
     * Attaching the host makes launches start from this activity. With isLoading always false, no
     * launch is held back.
     */
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also { activity ->
        interactor.attach(object : GameLauncherHost {
            override val activity = activity
            override fun isLoading() = false
        })
    }

    @After
    fun close() {
        // Resets premium before closing the database so that later tests start as free users.
        PremiumManager.INSTANCE.getInstance().setInappPurchased(false)
        database.close()
    }

    private fun next(): Intent = await { shadowOf(host).nextStartedActivity }

    /**
     * The key is passed to the gate and to the reward repository, so grants claimed under "hero"
     * or "old" apply to the matching call.
     */
    private fun play(key: String) = RewardGate.requireAccess(host, game, key, interactor, rewards)

    @Test
    fun premiumPlaysACoolingGrantPlaysWithItsDeadlineAnExpiredOneOpensThePaywall() {
        PremiumManager.INSTANCE.getInstance().setInappPurchased(true)
        play("hero")
        // A premium user plays with no deadline extra.
        assertFalse(next().hasExtra(GameActivity.EXTRA_DEADLINE))
        PremiumManager.INSTANCE.getInstance().setInappPurchased(false)

        val now = System.currentTimeMillis()
        // A grant claimed now returns its deadline, and the launch must carry that same value.
        val deadline = runBlocking { rewards.claimReward("hero", now) }
        play("hero")
        assertEquals(deadline, next().getLongExtra(GameActivity.EXTRA_DEADLINE, 0L))

        // A grant claimed at time 0 is treated as expired, so the gate opens the subscription
        // screen instead of the game.
        runBlocking { rewards.claimReward("old", 0L) }
        play("old")
        assertEquals(SubscriptionActivity::class.java.name, next().component!!.className)
    }
}
