package game.discover

import ads3.AdViewModel
import android.content.Context
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import settings.SettingsStore

/**
 * These values are created once, when the view model is built.
 */
class GameViewModel(appContext: Context, retrogradeDb: RetrogradeDatabase) : AdViewModel() {
    val state = SettingsStore(context = appContext).state()

    val favorites = retrogradeDb.gameDao().selectFavorites()

    val recentGames = retrogradeDb.gameDao().selectRecentGames()
}
