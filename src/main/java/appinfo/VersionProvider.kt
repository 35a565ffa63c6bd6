package appinfo

import android.os.Build

/** The version of the platform the app runs on. */
object VersionProvider {
    fun version(): Int = Build.VERSION.SDK_INT
}
