/*
 * Declares the three outcomes of the first-run review prompt for whoever shows it.
 */
package com.pelreno.lemuroid.app.mobile.feature.main

/** What the user did with the first-run review prompt. */
interface FirstRunListener {
    fun onAccepted()

    fun onDismissed()

    fun onCancelled()
}
