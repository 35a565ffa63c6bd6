/*
 * Checks two view models against the AppFixture database under Robolectric: the main screen's
 * import counters and the search screen's paged results. Games go in through the game DAO on the
 * IO dispatcher. Paged results are read by feeding the first PagingData to a presenter and idling
 * the main looper until its refresh settles, then taking its snapshot.
 */
package home

import android.content.Context
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import app.main.MainViewModel
import app.scan.Game
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import testsupport.AppFixture

@RunWith(RobolectricTestRunner::class)
class HomeViewModelsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so every use reads AppFixture.database at that moment.
     */
    private val db: RetrogradeDatabase get() = AppFixture.database

    /**
     * The insert runs in runBlocking on Dispatchers.IO, so it finishes before the test moves on
     * and the blocking DAO call stays off the test thread.
     */
    private fun insert(vararg games: Game) = runBlocking(Dispatchers.IO) { db.gameDao().insertGames(games.toList()) }

    private fun game(title: String) =
        Game(fileName = "$title.bin", fileUri = "file:///roms/$title", title = title, systemId = "gba", developer = null, coverFrontUrl = null, lastIndexedAt = 1L)

    /** The titles of the first page the paging flow shows. */
    private fun titles(flow: Flow<PagingData<Game>>): List<String> = runBlocking {
        // The presenter ignores every event; only its load state and snapshot are read.
        val presenter = object : PagingDataPresenter<Game>(Dispatchers.Unconfined) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Game>) {}
        }
        ShadowLooper.idleMainLooper()
        // first() takes only the first PagingData. collectFrom keeps running until the job is
        // cancelled, which is why it is launched and not awaited.
        val job = launch(Dispatchers.Unconfined) { presenter.collectFrom(flow.first()) }
        // The refresh state starts out null or Loading, and the main looper must keep turning so
        // posted loads can finish. withTimeout ends the wait with an exception after five seconds.
        withTimeout(5_000) { while (presenter.loadStateFlow.value?.refresh !is androidx.paging.LoadState.NotLoading) { ShadowLooper.idleMainLooper(); kotlinx.coroutines.delay(10) } }
        job.cancel()
        presenter.snapshot().items.map { it.title }
    }

    @Test
    fun anImportReportsTheGamesAddedAndThePickedFilesLeft() = runBlocking {
        insert(game("Old One"), game("Old Two"))
        val viewModel = MainViewModel(context, db)
        viewModel.setSelectedUrisCount(5)
        // The count before the new inserts becomes the baseline, so the two older games are not
        // counted as imported.
        viewModel.setPreviousCount(viewModel.loadImportCount())
        insert(game("New One"), game("New Two"), game("New Three"))

        // The baseline is 2, and after three more inserts the count is 5, so 5 − 2 = 3. The next
        // check expects totalCount to be the five picked files: 5 − 3 leaves 2.
        val imported = viewModel.loadImportCount() - viewModel.previousCount
        assertEquals(3, imported)
        assertEquals(2, viewModel.totalCount - imported)
    }

    @Test
    fun gameSearchListsEveryGameUntilAQueryNarrowsIt() {
        insert(game("Tiny Racer"), game("Dragon Quest"), game("Quest Racer"))
        val viewModel = app.search.SearchGameViewModel(db)
        assertEquals(listOf("Dragon Quest", "Quest Racer", "Tiny Racer"), titles(viewModel.results))
        // The query has padding and lower case, yet it must match "Quest Racer" and "Tiny Racer"
        // and leave out "Dragon Quest".
        viewModel.query.value = " racer "
        assertEquals(listOf("Quest Racer", "Tiny Racer"), titles(viewModel.results))
    }
}
