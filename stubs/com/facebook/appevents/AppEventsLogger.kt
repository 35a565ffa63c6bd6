// Stand-in for Facebook AppEvents (not served): no server is reached; each logger records what it
// is given into the shared [AppEventsLogger.loggedEvents].
package com.facebook.appevents

import android.content.Context
import android.os.Bundle
import java.math.BigDecimal
import java.util.Currency

class AppEventsLogger private constructor(val context: Context) {
    class LoggedEvent(val name: String, val valueToSum: Double?, val parameters: Bundle?)

    fun logEvent(eventName: String) {
        loggedEvents += LoggedEvent(eventName, null, null)
    }

    fun logEvent(eventName: String, valueToSum: Double, parameters: Bundle) {
        loggedEvents += LoggedEvent(eventName, valueToSum, parameters)
    }

    fun logPurchase(purchaseAmount: BigDecimal, currency: Currency, parameters: Bundle) {
        loggedEvents += LoggedEvent(
            "fb_mobile_purchase",
            purchaseAmount.toDouble(),
            Bundle(parameters).apply { putString("fb_currency", currency.currencyCode) },
        )
    }

    companion object {
        @JvmStatic
        val loggedEvents: MutableList<LoggedEvent> = mutableListOf()

        @JvmStatic
        fun newLogger(context: Context): AppEventsLogger = AppEventsLogger(context)
    }
}
