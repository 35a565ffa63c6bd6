/*
 * End-to-end Robolectric tests of a running game. Each test puts a GBA file and an mgba core file
 * into app storage and adds the game to the database. It then launches GameActivity and checks
 * what reaches its GLRetroView: the core path and shader, tilt, touch pad and bound gamepad input,
 * save-state slots, core options, and the session ending at a deadline. startGame waits until the
 * activity has its retroView, and useMenu drives GameMenuActivity and passes its result back to
 * the game.
 */
package gameplay

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.input.InputManager
import android.net.Uri
import android.os.VibrationEffect
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.children
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.core.model.CoreSelector
import app.core.model.CoreSettingsStore
import app.core.model.CoreVariable
import app.gamelaunch.GameLaunchTaskHandler
import app.gameloading.GameLoader
import app.input.PressMode
import app.savestates.SlotPreviewStore
import app.scan.Game
import app.sharedsettings.GamePreferences
import app.storage.DirectoriesManager
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.mobile.feature.game.GameActivity
import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuActivity
import com.pelreno.lemuroid.app.mobile.feature.setting_new.advanced.AdvancedSettingActivity
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager
import com.pelreno.lemuroid.lib.saves.SaveFileStore
import com.pelreno.libretrodroid.GLRetroView
import com.pelreno.libretrodroid.ShaderConfig
import com.pelreno.libretrodroid.Variable
import com.pelreno.radialgamepad.library.RadialGamePad
import java.io.File
import kotlin.math.sin
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.InputDeviceBuilder
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import testsupport.AppFixture
import testsupport.AppFixture.idle
import testsupport.AppFixture.lastEffect

@RunWith(RobolectricTestRunner::class)
class GamePlayGameTest {
    private val app = AppFixture.app
    private val component = AppFixture.component
    /**
     * Each dependency comes from the shared component's provider and is cast to its type, so a
     * provider bound to something else fails with ClassCastException when the test class is built.
     */
    private val prefs = component.sharedPreferencesProvider.get() as SharedPreferences
    private val database = AppFixture.database
    private val directories = component.directoriesManagerProvider.get() as DirectoriesManager
    private val saves = component.saveFileStoreProvider.get() as SaveFileStore
    private val previews = component.slotPreviewStoreProvider.get() as SlotPreviewStore
    private val coreSettings = component.coreSettingsStoreProvider.get() as CoreSettingsStore
    private val inputs = component.inputDeviceManagerProvider.get() as InputDeviceManager

    /** A GBA game in app storage and in the library, with its core installed. */
    private fun installGame(): Game {
        // The 512 bytes count 0 to 127, then -128 to -1, twice, because toByte wraps; index 300,
        // for example, holds 44.
        val file = File(directories.getInternalRomsDirectory(), "Castle.gba").apply { writeBytes(ByteArray(512) { it.toByte() }) }
        // A one-byte file under the name GameLoader gives the mgba core; the first test expects
        // the view's core path to end in libmgba_libretro_android.so.
        File(directories.getCoresDirectory(), GameLoader.coreFileName("mgba")).writeBytes(byteArrayOf(1))
        val game = Game(fileName = file.name, fileUri = Uri.fromFile(file).toString(), title = "Castle", systemId = "gba",
            developer = null, coverFrontUrl = null, lastIndexedAt = 1L)
        // insertGame returns the new row id as a Long. Copying it into the Game gives later
        // lookups by game.id the id the database chose.
        return game.copy(id = runBlocking { database.gameDao().insertGame(game).toInt() })
    }

    /**
     * Up to 300 rounds, each idling the main looper, checking, then sleeping 10 ms. That allows
     * roughly three seconds of wall time beyond the idling before the test fails.
     */
    private fun idleUntil(check: () -> Boolean) {
        repeat(300) {
            idle()
            if (check()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private fun startGame(game: Game, deadline: Long? = null): GameActivity {
        // The core name is whatever CoreSelector picks for the game; the !! fails the test if none
        // is selected.
        val core = runBlocking { (component.coreSelectorProvider.get() as CoreSelector).loadSelectedCore(game)!!.name }
        val intent = GameActivity.intent(app, game, core, true)
        deadline?.let { intent.putExtra(GameActivity.EXTRA_DEADLINE, it) }
        val activity = AppFixture.start<GameActivity>(intent)
        // Returns only once retroView is set, since every test dereferences it with !!.
        idleUntil { activity.retroView != null }
        return activity
    }

    /** Opens the game menu, goes to the page under [pageKey] and lets [choose] act on it; returns the menu's result. */
    private fun <F : PreferenceFragmentCompat> useMenu(game: GameActivity, pageKey: Int, choose: (F) -> Unit): Intent {
        // openMenu starts the menu for a result. The shadow captures that request, so the menu
        // activity can be started with the same intent.
        game.openMenu()
        val request = shadowOf(game).nextStartedActivityForResult
        val menu = AppFixture.start<GameMenuActivity>(request.intent)
        val main = menu.supportFragmentManager.findFragmentById(R.id.game_menu_container) as PreferenceFragmentCompat
        main.findPreference<Preference>(menu.getString(pageKey))!!.performClick()
        // Idling lets the page change commit, so the container lookup below finds the new page
        // rather than the main one.
        idle()
        // The cast to F is unchecked, so a wrong F fails only when choose touches a member the
        // page lacks.
        @Suppress("UNCHECKED_CAST")
        choose(menu.supportFragmentManager.findFragmentById(R.id.game_menu_container) as F)
        val result = shadowOf(menu).resultIntent
        // Handing the menu's result back as RESULT_OK is how the game learns the choice; without
        // it nothing the menu picked would reach the core.
        shadowOf(game).receiveResult(request.intent, Activity.RESULT_OK, result)
        return result
    }

    @Test
    fun launchedGameRunsOnItsCoreWithTheChosenShader() {
        // Core selection for gba is set to "none" and the screen filter to crt; the view is then
        // expected to use the CRT shader singleton.
        prefs.edit().putString("pref_key_core_selection_gba", "none").putString(GamePreferences.KEY_SCREEN_FILTER, "crt").apply()
        val game = installGame()

        val view = startGame(game).retroView!!
        // Running idle(200) gives the core time to draw, and the check below wants more than 5
        // frames and a recorded lastPlayedAt.
        idle(200)

        assertTrue(view.data.coreFilePath!!.endsWith("libmgba_libretro_android.so"))
        assertSame(ShaderConfig.CRT.INSTANCE, view.shader)
        assertNull(view.loadError)
        assertTrue(view.getFrameRendered().value > 5)
        assertNotNull(runBlocking { database.gameDao().getGameById(game.id)!!.lastPlayedAt })
    }

    @Test
    fun tiltSensitivityFromTheAdvancedSettingsSetsHowFarTheGameTiltsTheLeftStick() {
        AppFixture.start<AdvancedSettingActivity>(Intent(app, AdvancedSettingActivity::class.java)).binding.seekBar.progress = 9
        // Nothing in the settings switches tilt on; the test does.
        prefs.edit().putBoolean(GamePreferences.KEY_TILT, true).apply()
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        // A game rotation vector sensor is registered before the game starts so the game has one
        // to listen to.
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_GAME_ROTATION_VECTOR).also { sensors.addSensor(it) }
        val view = startGame(installGame()).retroView!!

        // Six samples 10 degrees forward set the neutral pose, then 2 degrees past it: at 0.9 the
        // max angle is 4.25 degrees and the dead zone a tenth of it, (2 - 0.425) / 4.25.
        listOf(10.0, 10.0, 10.0, 10.0, 10.0, 10.0, 12.0).forEach { degrees ->
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
                .setValues(floatArrayOf(sin(Math.toRadians(degrees) / 2).toFloat(), 0f, 0f)).build())
        }
        idle()
        // Each sample is a quaternion with x = sin(angle / 2), a pure forward tilt; 10 degrees
        // gives about 0.0872. The second stick component is expected at 1.575 / 4.25 ≈ 0.3706,
        // within 0.001.
        assertEquals(0.3706f, view.getMotion(GLRetroView.MOTION_SOURCE_ANALOG_LEFT)!![1], 0.001f)
    }

    @Test
    fun touchPadDirectionReachesTheCoreWithAClickOnPressAndATickOnReleaseUnderTheMaxScoreRule() {
        // PRESS_AND_RELEASE makes the pad vibrate on both press and release.
        prefs.edit().putString(GamePreferences.KEY_HAPTIC_MODE, PressMode.PRESS_AND_RELEASE.name).apply()
        val view = startGame(installGame()).retroView!!
        // single() fails unless the view's parent holds exactly one RadialGamePad.
        val pad = (view.parent as ViewGroup).children.filterIsInstance<RadialGamePad>().single()
        // The second of the pad's eight keys is up.
        fun touch(action: Int) = pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, pad.width * 1.5f / 8, pad.height / 2f, 0))

        // The touch lands at 1.5 / 8 of the width, the middle of the second eighth (150 px on an
        // 800 px pad), and at half the height.
        touch(MotionEvent.ACTION_DOWN)
        assertEquals(setOf(KeyEvent.KEYCODE_DPAD_UP), view.getPressedKeys())
        assertEquals(VibrationEffect.EFFECT_CLICK, lastEffect())
        touch(MotionEvent.ACTION_UP)
        assertTrue(view.getPressedKeys().isEmpty())
        assertEquals(VibrationEffect.EFFECT_TICK, lastEffect())
    }

    @Test
    fun boundGamepadKeyReachesTheCoreOnThatPadsPort() {
        val inputManager = app.getSystemService(InputManager::class.java)
        // Two gamepads with ids 1 and 2 carry the descriptors pad0 and pad1.
        listOf("pad0", "pad1").forEachIndexed { i, descriptor ->
            shadowOf(inputManager).addInputDevice(
                InputDeviceBuilder.newBuilder().setId(i + 1).setDescriptor(descriptor).setSources(InputDevice.SOURCE_GAMEPAD).build(),
            )
        }
        // On pad1 only, X is bound to A.
        inputs.bind("pad1", KeyEvent.KEYCODE_BUTTON_X, KeyEvent.KEYCODE_BUTTON_A)
        val game = startGame(installGame())

        val press = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_X)
        // Device 2 is pad1, so the bound A shows up on port 1 while port 0 stays empty.
        shadowOf(press).setDevice(InputDevice.getDevice(2))
        game.dispatchKeyEvent(press)
        assertEquals(setOf(KeyEvent.KEYCODE_BUTTON_A), game.retroView!!.getPressedKeys(1))
        assertTrue(game.retroView!!.getPressedKeys(0).isEmpty())
    }

    @Test
    fun menuSavesAStateWithItsPreviewIntoASlotAndLoadsItBack() {
        val game = installGame()
        val activity = startGame(game)
        val view = activity.retroView!!
        // The game runs a while first, so the saved state is not the start state.
        idle(100)

        useMenu<PreferenceFragmentCompat>(activity, R.string.game_menu_key_save) { it.findPreference<Preference>("slot_1")!!.performClick() }
        // The preview showing up marks the save as done; only then is the slot's state read.
        idleUntil { previews.getPreview(game, "mgba", 1) != null }
        val saved = runBlocking { saves.getSlotSave(game, "mgba", 1)!!.state }
        idle(100)
        // After more running the live state must differ from the save, so matching it later proves
        // that the load worked.
        assertFalse(view.serializeState().contentEquals(saved))

        // Of slots 0 to 3 only slot 1, the one saved, is enabled, and it shows the preview as its
        // icon.
        useMenu<PreferenceFragmentCompat>(activity, R.string.game_menu_key_load) { page ->
            assertEquals(listOf(false, true, false, false), (0..3).map { page.findPreference<Preference>("slot_$it")!!.isEnabled })
            assertNotNull(page.findPreference<Preference>("slot_1")!!.icon)
            page.findPreference<Preference>("slot_1")!!.performClick()
        }
        idleUntil { view.serializeState().contentEquals(saved) }
    }

    @Test
    fun changedCoreOptionReachesTheCoreAndPersists() {
        val activity = startGame(installGame())

        useMenu<PreferenceFragmentCompat>(activity, R.string.game_menu_key_core_options) {
            // callChangeListener only runs the preference's change listener, so both the core
            // variable and the stored option below come from the app's handling of that change.
            it.findPreference<EditTextPreference>("mgba_skip_bios")!!.callChangeListener("ON")
        }

        assertEquals(Variable("mgba_skip_bios", "ON"), activity.retroView!!.getVariables().single { it.key == "mgba_skip_bios" })
        // The stored options for mgba are exactly this one variable.
        assertEquals(listOf(CoreVariable("mgba_skip_bios", "ON")), coreSettings.getCoreOptions("mgba"))
    }

    @Test
    fun gameOnRewardedAccessEndsAtItsDeadlineWithTheTrialOverResult() {
        val game = installGame()
        // The deadline is 100 ms of wall-clock time away.
        val activity = startGame(game, deadline = System.currentTimeMillis() + 100)
        idle(50)
        // Shortly after launch the deadline has not passed, so the activity must still be running.
        assertFalse(activity.isFinishing)

        idle(200)
        idleUntil { activity.isFinishing }
        // On expiry the activity finishes with RESULT_TRIAL_OVER and the game's id. The default of
        // -1 makes a missing extra fail the check.
        assertEquals(GameLaunchTaskHandler.RESULT_TRIAL_OVER, shadowOf(activity).resultCode)
        assertEquals(game.id, shadowOf(activity).resultIntent.getIntExtra(GameLaunchTaskHandler.EXTRA_GAME_ID, -1))
    }
}
