package com.pelreno.radialgamepad.library

import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import scoring.ScoredItem

/**
 * Stand-in for the on-screen touch pad: its width is split evenly among [buttons]; a finger going
 * down or up on a part reports that button's key with a haptic score (2 on press, 1 on release).
 */
class RadialGamePad(context: Context, private val buttons: List<Int>) : View(context) {

    sealed class Event : ScoredItem {
        data class Button(val id: Int, val action: Int, val haptic: Int) : Event() {
            override fun score(): Int = haptic
        }
    }

    var listener: ((List<Event>) -> Unit)? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (buttons.isEmpty() || width == 0) return false
        val index = (event.x / (width.toFloat() / buttons.size)).toInt().coerceIn(0, buttons.size - 1)
        val action = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> KeyEvent.ACTION_DOWN
            MotionEvent.ACTION_UP -> KeyEvent.ACTION_UP
            else -> return true
        }
        val haptic = if (action == KeyEvent.ACTION_DOWN) 2 else 1
        listener?.invoke(listOf(Event.Button(buttons[index], action, haptic)))
        return true
    }
}
