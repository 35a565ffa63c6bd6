package home

import android.content.Context
import app.injection.DatabaseFactory
import app.scan.Game
import com.pelreno.lemuroid.app.mobile.feature.systems.games.GameBySystemViewModel
import com.pelreno.lemuroid.lib.library.MetaSystemID
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import game.discover.GameViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeListsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val db: RetrogradeDatabase = DatabaseFactory.provide(context)

    @After
    fun close() = db.close()

    private fun insert(vararg games: Game) = runBlocking(Dispatchers.IO) { db.gameDao().insertGames(games.toList()) }

    private fun game(title: String, systemId: String = "gba", favorite: Boolean = false, playedAt: Long? = null) =
        Game(fileName = "$title.bin", fileUri = "file:///roms/$title", title = title, systemId = systemId, developer = null,
            coverFrontUrl = null, lastIndexedAt = 1L, lastPlayedAt = playedAt, isFavorite = favorite)

    @Test
    fun allGamesListsTheFavouritesOrThePlayedGamesLatestFirst() = runBlocking {
        insert(game("Liked", favorite = true, playedAt = 5L), game("Old", playedAt = 10L), game("New", playedAt = 20L), game("Never"))
        val viewModel = GameViewModel(context, db)
        assertEquals(listOf("Liked"), viewModel.favorites.first().map { it.title })
        assertEquals(listOf("New", "Old", "Liked"), viewModel.recentGames.first().map { it.title })
    }

    @Test
    fun aTappedSystemListsTheGamesOfAllItsPlatformsByTitle() = runBlocking {
        insert(game("Zelda", "nes"), game("Contra", "nes"), game("Patapon", "psp"), game("Metroid", "gba"))
        val dbNames = (MetaSystemID.NES.platforms + MetaSystemID.PSP.platforms).map { it.dbName }
        val games = GameBySystemViewModel(db).games(dbNames).first()
        assertEquals(listOf("Contra", "Patapon", "Zelda"), games.map { it.title })
    }
}
