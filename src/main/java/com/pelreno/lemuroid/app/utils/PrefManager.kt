/*
 * Keeps app-wide flags, strings, timestamps and counters as properties of a Kotpref model. Each
 * property persists to SharedPreferences and reads back its default until first assigned.
 */
package com.pelreno.lemuroid.app.utils

import com.chibatching.kotpref.KotprefModel

object PrefManager : KotprefModel() {


    var hadTrackFirstTimeOpen by booleanPref(false)

    var firstOpenApp by booleanPref(true)
    var hadReviewed by booleanPref(false)
    var canShowGuideDialog by booleanPref(true)
    var adsDebugRuntimeEnabled by booleanPref(true)
    /**
     * Reads as an empty string until a network name is stored.
     */
    var attributionNetwork by stringPref("")
    var hasCompletedOnboarding by booleanPref(false)
    var deleteFileGame by booleanPref(true)

    var isFirstImport by booleanPref(true)

    var isFirstContainAdClick by booleanPref(true)

    var isCanEditTime by booleanPref(false)

    var debugToast2F by booleanPref(false)

    /**
     * Both millisecond values read as 0 until written.
     */
    var lastOpenDateStartMillis by longPref(0L)

    var sessionDateStartMillis by longPref(0L)

    var sessionNumberToday by intPref(0)
}
