/*
 * Walks through PAD_KEYS one button at a time. showStep prints the button to press, and onKeyDown
 * binds the pressed key code to that button for the device and moves on. step is the only progress
 * state and survives recreation. The device's bindings are reset only on a fresh start, so a
 * rotation partway through keeps what was already bound. After the last button the activity
 * finishes with RESULT_OK.
 */
package com.pelreno.lemuroid.app.mobile.feature.input

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.injection.EntryPointActivity
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager

/**
 * Binds a gamepad's keys: asks for each button of the emulated pad in turn and keeps the key the
 * player presses for it. Back leaves; the keys bound so far stay.
 */
class GamePadBindingActivity : EntryPointActivity() {
    /**
     * Must be set before onCreate reaches resetBindings.
     */
    lateinit var inputDeviceManager: InputDeviceManager

    private lateinit var descriptor: String
    private lateinit var prompt: TextView
    /**
     * Index into PAD_KEYS of the button being asked for; it reaches PAD_KEYS.size only when
     * binding is done.
     */
    private var step = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws when started without a descriptor; intent() always sets one.
        descriptor = intent.getStringExtra(EXTRA_DESCRIPTOR)!!
        step = savedInstanceState?.getInt(STATE_STEP) ?: 0
        if (savedInstanceState == null) inputDeviceManager.resetBindings(descriptor)
        prompt = TextView(this).apply { gravity = Gravity.CENTER }
        setContentView(prompt)
        showStep()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_STEP, step)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back keeps its normal handling and is never bound.
        if (keyCode == KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event)
        // A held key repeats, so ignoring repeats makes one press bind one button; keys that
        // arrive after the last step are swallowed.
        if (event.repeatCount > 0 || step >= PAD_KEYS.size) return true
        inputDeviceManager.bind(descriptor, keyCode, PAD_KEYS[step])
        step++
        if (step == PAD_KEYS.size) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            showStep()
        }
        return true
    }

    private fun showStep() {
        // KEYCODE_BUTTON_A is shown as "A", and KEYCODE_BUTTON_SELECT as "SELECT".
        val name = KeyEvent.keyCodeToString(PAD_KEYS[step]).removePrefix("KEYCODE_").removePrefix("BUTTON_")
        prompt.text = getString(R.string.gamepad_binding_press, name)
    }

    companion object {
        const val EXTRA_DESCRIPTOR = "descriptor"
        private const val STATE_STEP = "step"

        /** The emulated pad's buttons, in the order they are asked for. */
        val PAD_KEYS = listOf(
            KeyEvent.KEYCODE_BUTTON_A, KeyEvent.KEYCODE_BUTTON_B, KeyEvent.KEYCODE_BUTTON_X, KeyEvent.KEYCODE_BUTTON_Y,
            KeyEvent.KEYCODE_BUTTON_L1, KeyEvent.KEYCODE_BUTTON_R1, KeyEvent.KEYCODE_BUTTON_SELECT, KeyEvent.KEYCODE_BUTTON_START,
        )

        fun intent(context: Context, descriptor: String): Intent =
            Intent(context, GamePadBindingActivity::class.java).putExtra(EXTRA_DESCRIPTOR, descriptor)
    }
}
