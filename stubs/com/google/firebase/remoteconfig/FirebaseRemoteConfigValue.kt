// Stand-in for Firebase Remote Config's value (not served): the text of a value and where it came from.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue(private val text: String, val source: Int) {
    fun asString(): String = text

    fun asBoolean(): Boolean = text.trim().lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    /**
     * Firebase throws on non-integer text; here "2.7" gives 2.
     */
    fun asLong(): Long = text.trim().toDoubleOrNull()?.toLong() ?: 0L

    fun asDouble(): Double = text.trim().toDoubleOrNull() ?: 0.0
}
