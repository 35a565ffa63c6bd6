/*
 * Kotpref-backed flag for time-based unlocking that is false until set.
 */
package fxc.dev.common.timeAccess

import com.chibatching.kotpref.KotprefModel

object TimePrefs : KotprefModel() {
    var isUnlock: Boolean by booleanPref(default = false)
}
