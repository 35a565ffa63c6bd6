package billing

import android.app.Activity

/** A gamu screen as the parts around it see it: the activity, and whether a game is installing. */
interface BillingHost {
    val host: Activity

    fun isAnyGameInstalling(): Boolean
}
