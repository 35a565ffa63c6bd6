/*
 * Drives the game input paths under Robolectric. Touches on a laid-out radial pad reach an
 * InputController, whose haptics are checked. Synthetic rotation-vector samples go straight to a
 * TiltController. Key presses are sent to the pad binding screen. The tilt test depends on call
 * order: shouldRun and isAllowedToRun must both be set before the listener is registered,
 * calibration samples come before measured ones, and clearing shouldRun unregisters the listener.
 * Each test builds its own objects, and only the binding test uses the shared AppFixture
 * component.
 */
package gameplay

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.VibrationEffect
import android.view.KeyEvent
import android.view.MotionEvent
import org.robolectric.RuntimeEnvironment
import app.ads.score.FirstMatchingScoreSelector
import app.haptics.VibratorHaptics
import app.input.InputController
import app.sensor.TiltController
import com.pelreno.lemuroid.app.mobile.feature.input.GamePadBindingActivity
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager
import com.pelreno.radialgamepad.library.RadialGamePad
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import testsupport.AppFixture
import testsupport.AppFixture.lastEffect

@RunWith(RobolectricTestRunner::class)
class GamePlayInputTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Lays the pad out at 200 by 100 pixels so a touch has real bounds to hit, and forwards every
     * event list it emits to the controller.
     */
    private fun pad(controller: InputController): RadialGamePad =
        RadialGamePad(context, listOf(KeyEvent.KEYCODE_BUTTON_A, KeyEvent.KEYCODE_BUTTON_B)).apply {
            layout(0, 0, 200, 100)
            listener = { controller.onEvents(it) }
        }

    private fun touch(pad: RadialGamePad, action: Int) {
        // Builds a single-pointer event at (150, 50), which lies inside the 200 by 100 bounds set
        // in pad.
        pad.onTouchEvent(MotionEvent.obtain(0, 0, action, 150f, 50f, 0))
    }

    @Test
    fun firstMatchingRuleFeelsOnlyAPress() {
        val pad = pad(InputController(FirstMatchingScoreSelector(), VibratorHaptics(context)))
        // A release with no press before it produces no effect; only the press that follows gives
        // a click.
        touch(pad, MotionEvent.ACTION_UP)
        assertNull(lastEffect())
        touch(pad, MotionEvent.ACTION_DOWN)
        assertEquals(VibrationEffect.EFFECT_CLICK, lastEffect())
    }

    /** A game rotation vector turned by [degrees] about the device's X axis. */
    private fun rotation(sensor: Sensor, degrees: Double) = SensorEventBuilder.newBuilder()
        .setSensor(sensor)
        .setValues(floatArrayOf(sin(Math.toRadians(degrees) / 2).toFloat(), 0f, 0f))
        .build()

    @Test
    fun tiltCalibratesOnFirstSamplesThenReportsWithinUnitRange() {
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_GAME_ROTATION_VECTOR)
        val sensorManager = context.getSystemService(SensorManager::class.java)
        shadowOf(sensorManager).addSensor(sensor)
        val tilt = TiltController(context)
        tilt.shouldRun = true
        tilt.isAllowedToRun = true
        // The controller registers with the sensor manager once both flags are set, and this
        // assertion checks that registration happened.
        assertTrue(shadowOf(sensorManager).hasListener(tilt))

        // The neutral pose is held 10 degrees forward: five samples, then the offset is set.
        repeat(6) { tilt.onSensorChanged(rotation(sensor, 10.0)) }
        // Six samples at the neutral pose still give no state, so nothing is reported while
        // calibrating.
        assertNull(tilt.getTiltState().value)

        tilt.onSensorChanged(rotation(sensor, 10.0))
        // The seventh sample equals the calibrated pose, so the component at index 1 is exactly 0.
        assertEquals(0f, tilt.getTiltState().value!![1], 0f)

        // 5 degrees past neutral at the default sensitivity (max angle halfway between 20 and
        // 2.5 degrees, dead zone a tenth of it): (5 - 1.125) / 11.25.
        tilt.onSensorChanged(rotation(sensor, 15.0))
        assertEquals(0.3444f, tilt.getTiltState().value!![1], 0.001f)

        // 80 degrees is 70 past neutral, far beyond the 11.25-degree max angle, so the value is
        // clamped to 1; -60 is 70 below and clamps to -1.
        tilt.onSensorChanged(rotation(sensor, 80.0))
        assertEquals(1f, tilt.getTiltState().value!![1], 0f)
        tilt.onSensorChanged(rotation(sensor, -60.0))
        assertEquals(-1f, tilt.getTiltState().value!![1], 0f)

        // Clearing shouldRun alone is enough to drop the sensor listener.
        tilt.shouldRun = false
        assertFalse(shadowOf(sensorManager).hasListener(tilt))
    }

    @Test
    fun bindingScreenKeepsThePressedKeyForEachPadButtonInTurn() {
        val manager = AppFixture.component.inputDeviceManagerProvider.get() as InputDeviceManager
        // This earlier binding for key 9 is never pressed below, and it must survive the binding
        // screen.
        manager.bind("pad1", KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_BUTTON_A)
        val screen = AppFixture.start<GamePadBindingActivity>(GamePadBindingActivity.intent(context, "pad1"))

        // One distinct key per pad button: KEYCODE_1 for the first, KEYCODE_2 for the second, and
        // so on, since the digit key codes are consecutive.
        val pressed = GamePadBindingActivity.PAD_KEYS.indices.map { KeyEvent.KEYCODE_1 + it }
        pressed.forEach { screen.onKeyDown(it, KeyEvent(KeyEvent.ACTION_DOWN, it)) }

        assertEquals(GamePadBindingActivity.PAD_KEYS, pressed.map { manager.getRetroKey("pad1", it) })
        assertEquals(KeyEvent.KEYCODE_9, manager.getRetroKey("pad1", KeyEvent.KEYCODE_9))
        // The screen closes itself once every pad button has been given a key.
        assertTrue(screen.isFinishing)
    }
}
