// Stand-in for the Facebook SDK's settings (not served).
package com.facebook

object FacebookSdk {
    @Volatile
    private var debugEnabled = false

    @JvmStatic
    fun setIsDebugEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }

    @JvmStatic
    fun isDebugEnabled(): Boolean = debugEnabled
}
