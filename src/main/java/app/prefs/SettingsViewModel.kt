/*
 * Holds settings screen state: a query flow kept in step with a stored preference, plus two values
 * exposed from SettingsStore.
 */
package app.prefs

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelreno.lemuroid.R
import flowprefs.PrefStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import prefs.PrefsProvider
import settings.SettingsStore

class SettingsViewModel(
    context: Context
) : ViewModel() {

    /**
     * Stays an empty string until the collector below emits, then follows the stored value, which
     * may be null.
     */
    val query = MutableStateFlow<String?>("")
    val firstLive = SettingsStore(context).firstLive()
    val secondLive = SettingsStore(context).secondLive()

    // Mirrors the stored query preference into [query].
    init {
        // Runs until viewModelScope is cancelled; flowOn moves the preference reads to IO while
        // assignments happen in the scope's context.
        viewModelScope.launch {
            val key = context.getString(R.string.pref_key_query)
            val store = PrefStore(PrefsProvider.getDefaultPreferences(context))
            store.optionalString(key)
                .asFlow()
                .flowOn(Dispatchers.IO)
                .collect {
                    query.value = it
                }
        }
    }

}
