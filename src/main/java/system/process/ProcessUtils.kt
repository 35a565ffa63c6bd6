/*
 * Context extensions that report the device's OpenGL ES major version and the current process
 * name, and decide from that name whether this is the app's main process.
 */
@file:JvmName("ProcessUtils")

package system.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build

val Context.openGlVersion: Int
    get() {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val configurationInfo = activityManager.deviceConfigurationInfo
        // reqGlEsVersion holds the major version in its upper 16 bits, so 0x30000 or above reports
        // 3 and 0x20000 reports 2.
        val supportsOpenGl3 = configurationInfo.reqGlEsVersion >= 0x30000
        return if (supportsOpenGl3) 3 else 2
    }

/**
 * Name of the current process, or null when it cannot be determined.
 */
val Context.getProcessName: String? get() {
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            // Before API 28 the name is found by matching this pid among the running app
            // processes; a missing list or no match gives null.
            val pid = android.os.Process.myPid()
            val manager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                ?: return null
            manager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
        }
    } catch (ignored: Exception) {
        null
    }
}

/**
 * An unknown name counts as the main process, so a null name yields true.
 */
val Context.isMainProcess: Boolean get() =
    getProcessName.let { processName ->
        (processName == null
                || processName.equals(packageName))
    }
