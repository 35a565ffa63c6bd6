/*
 * Looks up the installer package and hands it to the callback synchronously on the calling thread.
 */
package ads.nativead

import android.content.Context
import android.os.Build

/**
 * Tells where the app was installed from: the installing store's package, or "unknown" for a
 * side-loaded app.
 */
object InstallReferrerReader {
    fun readInstallReferrer(context: Context, onResult: (String) -> Unit) {
        val packageManager = context.packageManager
        val installer =
            runCatching {
                // Android 11 and up use getInstallSourceInfo, and older releases use the
                // deprecated getInstallerPackageName.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    packageManager.getInstallSourceInfo(context.packageName).installingPackageName
                } else {
                    @Suppress("DEPRECATION")
                    packageManager.getInstallerPackageName(context.packageName)
                }
            }.getOrNull()
        // An exception from either lookup and a null installer both become "unknown", so the
        // callback always runs exactly once.
        onResult(installer ?: "unknown")
    }
}
