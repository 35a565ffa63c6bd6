/*
 * Turns a SettingsStore built from the application context into observable LiveData.
 */
package app.ads

import android.content.Context
import androidx.lifecycle.ViewModel
import settings.SettingsStore

class AdsViewModel(
    appContext: Context
) : ViewModel() {

    val adsManager = SettingsStore(appContext).asLiveData()
}
