package com.pelreno.radialgamepad.library

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import scoring.ScoredItem

/**
 * Stand-in for the on-screen touch pad: its width is split evenly among [buttons] (gamepad buttons
 * and D-pad directions, sent alike as key codes); a finger going down or up on a part reports that
 * button's key with a haptic score (2 on press, 1 on release).
 * Each part is drawn as a key with its button's name, lighter while pressed.
 */
class RadialGamePad(context: Context, private val buttons: List<Int>) : View(context) {

    sealed class Event : ScoredItem {
        data class Button(val id: Int, val action: Int, val haptic: Int) : Event() {
            override fun score(): Int = haptic
        }
    }

    var listener: ((List<Event>) -> Unit)? = null

    private var pressedIndex = -1
    private val names = KeyEvent::class.java.fields.filter { it.name.matches(Regex("KEYCODE_(BUTTON|DPAD)_.*")) }
        .associate { it.getInt(null) to it.name.substringAfter('_').substringAfter('_') }
    private val labelSize = 16 * resources.displayMetrics.scaledDensity
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    override fun onDraw(canvas: Canvas) {
        val part = width.toFloat() / buttons.size.coerceAtLeast(1)
        val gap = 4 * resources.displayMetrics.density
        // Labels shrink together until the widest fits its key.
        paint.textSize = labelSize
        val widest = buttons.maxOfOrNull { paint.measureText(names[it] ?: it.toString()) } ?: 0f
        if (widest > part - 4 * gap) paint.textSize = labelSize * (part - 4 * gap) / widest
        buttons.forEachIndexed { i, key ->
            paint.color = if (i == pressedIndex) Color.GRAY else Color.DKGRAY
            canvas.drawRoundRect(i * part + gap, gap, (i + 1) * part - gap, height - gap, gap * 4, gap * 4, paint)
            paint.color = Color.WHITE
            canvas.drawText(names[key] ?: key.toString(), (i + 0.5f) * part, height / 2f, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (buttons.isEmpty() || width == 0) return false
        val index = (event.x / (width.toFloat() / buttons.size)).toInt().coerceIn(0, buttons.size - 1)
        // Here only a first finger's down and up count, with the key chosen by x alone (width 300,
        // 3 keys: x 150 gives key 1, x past the edge the last key); the library pad also follows
        // moves and further fingers.
        val action = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> KeyEvent.ACTION_DOWN
            MotionEvent.ACTION_UP -> KeyEvent.ACTION_UP
            else -> return true
        }
        val haptic = if (action == KeyEvent.ACTION_DOWN) 2 else 1
        pressedIndex = if (action == KeyEvent.ACTION_DOWN) index else -1
        invalidate()
        listener?.invoke(listOf(Event.Button(buttons[index], action, haptic)))
        return true
    }
}
