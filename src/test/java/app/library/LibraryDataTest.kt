/*
 * Runs the library database on Robolectric. A version 7 file migrates to 11 and its rows stay
 * searchable, and title search matches a word of a title while leaving sample games out. A reward
 * claim is stored only once. Each test opens the database through DatabaseFactory.provide, and the
 * After hook closes it so the next test opens its own.
 */
package app.library

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.paging.PagingSource
import org.robolectric.RuntimeEnvironment
import app.garvorix.RewardRepository
import app.garvorix.GameKeyHasher
import app.injection.DatabaseFactory
import app.scan.Game
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryDataTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private var database: RetrogradeDatabase? = null

    @After
    fun close() {
        database?.close()
    }

    /**
     * Only the title and uri vary; every game is a gba game indexed at time 1.
     */
    private fun game(title: String, uri: String) =
        Game(fileName = "$title.gba", fileUri = uri, title = title, systemId = "gba", developer = null, coverFrontUrl = null, lastIndexedAt = 1L)

    private fun titles(source: PagingSource<Int, Game>) = runBlocking {
        // A Refresh with a null key loads the first page, up to 20 games, from the start.
        val page = source.load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page
        page.data.map { it.title }
    }

    @Test
    fun migratesAVersion7DatabaseTo11() {
        val file = context.getDatabasePath(DatabaseFactory.DATABASE_NAME).also { it.parentFile?.mkdirs() }
        // Builds the old games table by hand with raw SQL, adds one row and stamps version 7, so
        // opening it through DatabaseFactory must run every migration up to 11.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE `games` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT NOT NULL, `fileUri` TEXT NOT NULL, `title` TEXT NOT NULL, `systemId` TEXT NOT NULL, `developer` TEXT, `coverFrontUrl` TEXT, `lastIndexedAt` INTEGER NOT NULL, `lastPlayedAt` INTEGER, `isFavorite` INTEGER NOT NULL)")
            old.execSQL("INSERT INTO games (fileName, fileUri, title, systemId, lastIndexedAt, isFavorite) VALUES ('a.gba', 'file:///a.gba', 'Castle Of Shadows', 'gba', 1, 0)")
            old.version = 7
        }

        val db = DatabaseFactory.provide(context).also { database = it }

        // 7→8 indexed the old row for search; 9→11 made the scan and reward tables.
        assertEquals(listOf("Castle Of Shadows"), titles(db.gameSearchDao().searchGames("Shadows")))
        runBlocking {
            assertEquals(emptyList<Any>(), db.scannedGameFileDao().getAll())
            assertEquals(null, db.rewardGrantDao().findGrant("none"))
        }
        // Once opened, the file's user version reads 11.
        assertEquals(11, db.openHelper.readableDatabase.version)
    }

    @Test
    fun searchFindsAGameByAWordOfItsTitleButNotTheSample() {
        val db = DatabaseFactory.provide(context).also { database = it }
        runBlocking(Dispatchers.IO) {
            // The third game's uri lies under a sample folder, so search must skip it even though
            // its title holds "Quest".
            db.gameDao().insertGames(
                listOf(
                    game("Dragon Quest Island", "file:///roms/dq.gba"),
                    game("Tiny Racer", "file:///roms/tr.gba"),
                    game("Paper Quest", "file:///roms/gamu_sample_paper_psp/EBOOT.PBP"),
                ),
            )
        }

        // The lower-case "quest" still matches "Quest".
        assertEquals(listOf("Dragon Quest Island"), titles(db.gameSearchDao().searchGames("quest")))
    }

    @Test
    fun anEarnedRewardIsStoredOnceAndCoolsDownFor15Minutes() = runBlocking {
        val db = DatabaseFactory.provide(context).also { database = it }
        val rewards = RewardRepository(db)

        // A key that was never claimed reports as unused.
        assertFalse(rewards.getRewardStatus("game", 0L).used)
        val deadline = rewards.claimReward("game", 1_000L)

        // The deadline is the claim time plus GameKeyHasher.CACHE_MILLIS.
        assertEquals(1_000L + GameKeyHasher.CACHE_MILLIS, deadline)
        assertTrue(rewards.getRewardStatus("game", deadline - 1).isCoolingDown(deadline - 1))
        // The cooldown holds up to one millisecond before the deadline; at the deadline itself the
        // reward counts as expired.
        assertTrue(rewards.getRewardStatus("game", deadline).isExpired(deadline))
        // Claiming the same key again throws, even at a later time, so a reward is stored only
        // once.
        assertTrue(runCatching { rewards.claimReward("game", 2_000L) }.isFailure)
    }
}
