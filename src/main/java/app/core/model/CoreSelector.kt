package app.core.model

import android.content.SharedPreferences
import app.platform.SystemDefinition.Core
import app.scan.Game
import app.platform.SystemDefinition.Platform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoreSelector(val preferences: SharedPreferences) {

    /**
     * The type allows null, but null is never returned. Without a match it falls back to the first
     * core, and it throws NoSuchElementException when the game has no cores.
     */
    suspend fun loadSelectedCore(
        gameData: Game
    ): Core? = withContext(Dispatchers.IO) {
        findSavedCore(gameData)
    }

    companion object {

        // Preference key holding the core chosen for a system
        fun preferenceKey(systemID: Platform): String =
            "pref_key_core_selection_${systemID.id}"
    }

    private fun findSavedCore(
        gameData: Game
    ): Core? {

        // All games on one platform share this saved choice.
        val saved = preferences.getString(
            preferenceKey(gameData.platform),
            null,
        )

        // Try to match saved ID, otherwise fall back to the first core
        return gameData.cores.firstOrNull { it.name == saved } ?: gameData.cores.first()
    }
}
