package app.tv.favorites

import androidx.lifecycle.ViewModel
import app.scan.Game
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import kotlinx.coroutines.flow.Flow

/** The TV favourites screen's state: every favourite game. */
class TVFavoritesViewModel(retrogradeDb: RetrogradeDatabase) : ViewModel() {
    val favorites: Flow<List<Game>> = retrogradeDb.gameDao().observeFavorites()
}
