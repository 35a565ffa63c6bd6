/*
 * Turns game rotation vector readings into a two-component tilt vector in the range -1 to 1,
 * published through a StateFlow that stays null until calibration ends. Each event becomes a
 * rotation matrix remapped to the display rotation, then pitch and roll folded toward zero,
 * measured against a neutral offset averaged from early samples. Both the dead-zone and the output
 * scale derive from maxAngle. Listening needs both observable flags true. Clearing isAllowedToRun
 * only pauses listening, while clearing shouldRun also discards the calibration, so the next start
 * recalibrates.
 */
package app.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.Display
import android.view.Surface
import android.view.WindowManager
import app.logging.Logger
import app.util.MathUtils
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Samples the game rotation vector sensor, measures the reported angles relative
 * to a neutral pose calibrated from the first samples, applies a dead-zone, and
 * publishes the resulting tilt vector through a StateFlow. The maximum tilt angle
 * is configurable through [setTiltSensitivity].
 */
class TiltController(context: Context) : SensorEventListener {

    private val sensorManager: SensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val display: Display =
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay

    /**
     * Calibration samples are stored as [roll, pitch], the same order as offset and the output.
     */
    private val recentSamples: MutableList<FloatArray> = mutableListOf()
    private var offset: FloatArray? = null

    private val tiltState = MutableStateFlow<FloatArray?>(null)

    private val rotationMatrix = FloatArray(9)
    private val remappedMatrix = FloatArray(9)
    private val orientation = FloatArray(3)

    var shouldRun: Boolean by Delegates.observable(false) { _, old, new ->
        if (old != new) updateListening()
    }

    var isAllowedToRun: Boolean by Delegates.observable(false) { _, old, new ->
        if (old != new) updateListening()
    }

    /**
     * setTiltSensitivity in init overwrites this value. deadZone is always 10% of maxAngle, so a
     * 20° maxAngle gives a 2° dead-zone.
     */
    private var maxAngle = maxTiltRadians
    private var deadZone = maxAngle * 0.1f

    init {
        setTiltSensitivity(0.5f)
    }

    fun getTiltState(): StateFlow<FloatArray?> = tiltState.asStateFlow()

    fun startListening() {
        // Without a game rotation vector sensor, nothing is registered and the tilt state stays
        // unchanged.
        sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR)?.also { sensor ->
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    fun stopListening() {
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type != Sensor.TYPE_GAME_ROTATION_VECTOR) return
        processRotation(event.values)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    fun setTiltSensitivity(ratio: Float) {
        // maxAngle is derived from ratio and the two companion angles through MathUtils.lerp.
        // Calibration is kept, but output scaling changes from the next event on.
        maxAngle = MathUtils.lerp(ratio, maxTiltRadians, tiltStepRadians)
        deadZone = maxAngle * 0.1f
        Logger.log("Setting tilt sensitivity max angle: ${Math.toDegrees(maxAngle.toDouble())}")
    }

    fun reset() {
        stopListening()
        offset = null
        recentSamples.clear()
    }

    // region Sensor processing

    private fun updateListening() {
        when {
            shouldRun && isAllowedToRun -> startListening()
            shouldRun && !isAllowedToRun -> stopListening()
            else -> reset()
        }
    }

    private fun processRotation(values: FloatArray) {
        SensorManager.getRotationMatrixFromVector(rotationMatrix, values)
        val (axisX, axisY) = getAxisMapping()
        SensorManager.remapCoordinateSystem(rotationMatrix, axisX, axisY, remappedMatrix)
        SensorManager.getOrientation(remappedMatrix, orientation)

        // Each angle is folded to the candidate nearest zero. For example, 3.0 rad gives the
        // candidates 3.0, 6.14 and -0.14 and becomes -0.14, so a pose near ±π reads as a small
        // tilt.
        val angleX = pickSmallestAbsolute(orientation[1], PI.toFloat())
        val angleY = pickSmallestAbsolute(orientation[2], PI.toFloat())

        // The first samples are collected to calibrate the neutral pose.
        if (offset == null && recentSamples.size < 5) {
            recentSamples += floatArrayOf(angleY, angleX)
            return
        }

        // The first sample is discarded, the rest are averaged into the offset.
        if (offset == null && recentSamples.size >= 5) {
            // Events one to five are stored. The sixth event averages samples two to five and is
            // itself dropped, so output starts with the seventh event.
            val trimmed = recentSamples.drop(1)
            val avgX = trimmed.map { it[0] }.sum() / trimmed.size
            val avgY = trimmed.map { it[1] }.sum() / trimmed.size
            offset = floatArrayOf(avgX, avgY)
            return
        }

        val base = offset ?: return
        // Example with maxAngle 0.349 rad (20°) and dead-zone 0.0349: a roll 0.1 rad from neutral
        // becomes 0.0651 / 0.349 ≈ 0.19. Pitch is negated for the second component, and anything
        // beyond maxAngle plus the dead-zone clamps to ±1.
        val adjusted = floatArrayOf(
            clampUnit(applyDeadZone(angleY - base[0], deadZone) / maxAngle),
            clampUnit(-applyDeadZone(angleX - base[1], deadZone) / maxAngle)
        )
        // A new array is assigned on every event, so StateFlow, which compares by equals
        // (reference identity for arrays), emits each time.
        tiltState.value = adjusted
    }

    private fun pickSmallestAbsolute(value: Float, pi: Float): Float {
        return listOf(value, value + pi, value - pi).minBy { abs(it) }
    }

    private fun getAxisMapping(): Pair<Int, Int> {
        return when (display.rotation) {
            Surface.ROTATION_90 -> Pair(SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X)
            Surface.ROTATION_180 -> Pair(SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Y)
            Surface.ROTATION_270 -> Pair(SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X)
            else -> Pair(SensorManager.AXIS_X, SensorManager.AXIS_Y)
        }
    }

    private fun applyDeadZone(value: Float, deadZone: Float): Float {
        if (abs(value) < deadZone) return 0f
        // Subtracting the dead-zone keeps the output continuous at its edge instead of jumping up
        // from 0.
        return value - sign(value) * deadZone
    }

    private fun clampUnit(value: Float): Float = max(min(value, 1f), -1f)

    companion object {
        private val maxTiltRadians = Math.toRadians(20.0).toFloat()
        private val tiltStepRadians = Math.toRadians(2.5).toFloat()
    }
    // endregion
}
