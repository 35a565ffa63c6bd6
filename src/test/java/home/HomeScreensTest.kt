/*
 * Drives the main screen and the screens it opens against the shared database. The tests cover the
 * tabs, the header buttons, back handling, and the recent, favourite, system, search and all-games
 * lists. Games are inserted before the screens start, so each list reads them on first load. Most
 * checks go through small helpers. startMain brings the app to the foreground and clears the
 * first-start prompts. screen clicks something and waits for the intent it starts. row and cards
 * wait for the lists to lay out before reading their holders. Waiting uses AppFixture's await and
 * idle, since the lists fill after the screens start.
 */
package home

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import app.dialog.NativeAdDialog
import app.garvorix.GameListAdapter
import app.garvorix.GameListAdapter2
import app.scan.Game
import app.scan.ScannedGameFile
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.mobile.feature.favorites.FavoritesFragment
import com.pelreno.lemuroid.app.mobile.feature.gamu.GamuGameInfoActivity
import com.pelreno.lemuroid.app.mobile.feature.gamu.RecentGamesFragment
import com.pelreno.lemuroid.app.mobile.feature.guide.GuideActivity
import com.pelreno.lemuroid.app.mobile.feature.home_new.allgame.AllGameActivity
import com.pelreno.lemuroid.app.mobile.feature.importgame.ImportGameActivity
import com.pelreno.lemuroid.app.mobile.feature.main.MainActivity
import com.pelreno.lemuroid.app.mobile.feature.search.SearchGameActivity
import com.pelreno.lemuroid.app.mobile.feature.subscription.SubscriptionActivity
import com.pelreno.lemuroid.app.mobile.feature.systems.MetaSystemsFragment
import com.pelreno.lemuroid.app.mobile.feature.systems.games.GameBySystemActivity
import com.pelreno.lemuroid.app.shared.savesync.SaveSyncWork
import ads3.BindingViewHolder
import app.binding.ToggleCardBinding
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.AppFixture
import testsupport.AppFixture.await
import ui.GameAdapter
import com.pelreno.lemuroid.app.R as AppR

@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
    private val dao get() = AppFixture.database.gameDao()

    /**
     * Each call inserts one game and returns its generated id; by default the game is not a
     * favourite and has no last-played time.
     */
    private fun insert(title: String, systemId: String = "gba", favorite: Boolean = false, playedAt: Long? = null): Int = runBlocking {
        dao.insertGame(
            Game(fileName = "$title.bin", fileUri = "file:///roms/$title", title = title, systemId = systemId, developer = null,
                coverFrontUrl = null, lastIndexedAt = 1L, lastPlayedAt = playedAt, isFavorite = favorite),
        ).toInt()
    }

    /** The main screen as the launcher opens it, past the prompts a first start shows, the app in the foreground. */
    private fun startMain(): MainActivity {
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        val main = AppFixture.start<MainActivity>(Intent(AppFixture.app, MainActivity::class.java), 1000)
        // Drains every intent the first start has already launched, so later checks see only the
        // ones the test causes.
        while (AppFixture.next(main) != null) Unit
        // Dismisses whatever dialog the first start left showing, if there is one.
        ShadowDialog.getLatestDialog()?.dismiss()
        return main
    }

    private fun MainActivity.tab(menuId: Int) {
        binding.bottomNav.selectedItemId = menuId
        // Idles 500 ms so the page switch and the fragment lifecycle settle.
        AppFixture.idle(500)
    }

    private inline fun <reified F> MainActivity.page(): F = supportFragmentManager.fragments.filterIsInstance<F>().single()

    private fun RecyclerView.row(position: Int): RecyclerView.ViewHolder {
        AppFixture.idle(100)
        // The holder exists only once the row is laid out; the non-null assertion fails the test
        // at once if it is not.
        return findViewHolderForAdapterPosition(position)!!
    }

    /** The [count] game cards of a games grid, once they are all there. */
    private fun RecyclerView.cards(count: Int): List<ToggleCardBinding> {
        await { adapter!!.itemCount.takeIf { it == count } }
        return (0 until count).map { (row(it) as BindingViewHolder).binding as ToggleCardBinding }
    }

    /**
     * Keeps the title before " ·", dropping whatever the card appends after it.
     */
    private fun List<ToggleCardBinding>.titles() = map { it.titleText.text.toString().substringBefore(" ·") }

    private fun screen(activity: MainActivity, open: () -> Unit): Intent {
        open()
        // Returns the next started intent once one appears.
        return await { AppFixture.next(activity) }
    }

    @Test
    fun theMainTabsSwitchPagesTheHeaderOpensItsScreensAndBackOffersTheExitDialog() {
        val main = startMain()
        val tabs = listOf(
            Triple(AppR.id.bottom_nav_favorites, 1, "Favorites"),
            Triple(AppR.id.bottom_nav_systems, 2, "Systems"),
            Triple(AppR.id.bottom_nav_settings, 3, "Settings"),
            Triple(AppR.id.bottom_nav_home, 0, "Home"),
        )
        // Each tab shows its page index and subtitle, and only the fragment tagged f plus that
        // index is resumed. Home comes last, which returns the screen to its starting page.
        for ((menuId, page, subtitle) in tabs) {
            main.tab(menuId)
            assertEquals(page, main.binding.vpMain.currentItem)
            assertEquals(subtitle, main.binding.subtitleText.text.toString())
            assertEquals(listOf("f$page"), main.supportFragmentManager.fragments.filter { it.isResumed }.map { it.tag })
        }

        val b = main.binding
        assertEquals(GuideActivity::class.java.name, screen(main) { b.ivHelp.performClick() }.component!!.className)
        val paywall = screen(main) { b.ivPremium.performClick() }
        assertEquals(SubscriptionActivity::class.java.name, paywall.component!!.className)
        // The paywall is told it was opened from MainActivity.
        assertEquals("MainActivity", paywall.getStringExtra("extra_tracking_source"))
        assertEquals(ImportGameActivity::class.java.name, screen(main) { b.viewBtnAdd.performClick() }.component!!.className)
        assertEquals(SearchGameActivity::class.java.name, screen(main) { b.ivSearch.performClick() }.component!!.className)
        // Sync shows only with a sync service (none here); its click schedules the one sync work.
        b.ivSync.performClick()
        assertEquals(1, WorkManager.getInstance(AppFixture.app).getWorkInfosForUniqueWork(SaveSyncWork.UNIQUE_WORK_ID).get().size)

        // Back on the home page offers the exit dialog instead of closing the screen.
        main.onBackPressedDispatcher.onBackPressed()
        val exit = ShadowDialog.getLatestDialog()
        assertTrue(exit is NativeAdDialog && exit.isShowing)
        assertFalse(main.isFinishing)
    }

    @Test
    fun recentGamesListTheBuiltInGamesAndTheLibraryOnceAndATapOpensTheGamesInfoScreen() {
        val installed = insert("Alpha")
        insert("Beta")
        runBlocking {
            val files = AppFixture.database.scannedGameFileDao()
            // Alpha's own scan entry is the installed game already listed; Delta is scanned only.
            files.upsert(ScannedGameFile("fpA", "content://t/a.gba", null, "a.gba", 1L, 1L, installed, null, "PLAY", 0, 1L, "gba", "Alpha", null, null, null, "fpA"))
            files.upsert(ScannedGameFile("fpD", "content://t/d.gba", null, "d.gba", 1L, 1L, null, null, "INSTALL", 0, 1L, "gba", "Delta", null, null, null, "fpD"))
        }
        val main = startMain()
        val recent = main.page<RecentGamesFragment>()

        val builtIn = (recent.viewBinding.rvGameList.adapter as GameListAdapter).items.map { it as app.garvorix.GameItem }
        // Two built-in games are listed, and neither is installed.
        assertEquals(listOf("Muscle fighting" to false, "Race Master 3D" to false), builtIn.map { it.gameTitle to it.installed })
        val library = recent.viewBinding.rvGames.adapter as GameListAdapter2
        // Alpha is listed once although it has both a game row and a scan entry. The installed
        // games come first, Beta before Alpha, and Delta, which is only scanned, comes last.
        assertEquals(listOf("Beta", "Alpha", "Delta"), await { library.currentList.map { it.title }.takeIf { it.size == 3 } })

        // The installed game opens under its scan entry's key; play from there is the import screens' test.
        recent.viewBinding.rvGames.scrollToPosition(1)
        // Row 1 is Alpha; scrolling to it first makes sure its holder is laid out.
        val info = screen(main) { recent.viewBinding.rvGames.row(1).itemView.performClick() }
        assertEquals(GamuGameInfoActivity::class.java.name, info.component!!.className)
        // The info screen receives both the game id and the scan entry's key.
        assertEquals(installed to "fpA", info.getIntExtra("game_id", 0) to info.getStringExtra("stable_key"))
    }

    @Test
    fun favouritesListTheFavouriteGamesAndTheirToggleTakesOneOff() {
        val liked = insert("Liked", favorite = true)
        insert("Plain")
        val main = startMain()
        main.tab(AppR.id.bottom_nav_favorites)
        val favorites = main.page<FavoritesFragment>()

        // Only the favourite game is in the grid; Plain stays out.
        await { favorites.gridAdapter.itemCount.takeIf { it == 1 } }
        val row = favorites.viewBinding.gamesList.row(0) as GameAdapter.GameViewHolder
        assertEquals("Liked", row.binding.titleText.text.toString().substringBefore(" ·"))
        assertTrue(row.binding.toggleButton.isChecked)
        row.binding.toggleButton.performClick()
        // The toggle clears the favourite flag in the database, and the test waits for that.
        await { runBlocking { dao.getGameById(liked) }!!.takeIf { !it.isFavorite } }
    }

    @Test
    fun systemsListTheSystemsThatHaveGamesAndATapOpensTheGamesOfThatSystem() {
        insert("Zelda", "nes")
        insert("Contra", "nes")
        insert("Patapon", "psp")
        insert("Oddity", "unknown")
        val main = startMain()
        main.tab(AppR.id.bottom_nav_systems)
        val systems = main.page<MetaSystemsFragment>().viewBinding
        // Three system ids among the four games give only two rows.
        await { systems.itemList.adapter!!.itemCount.takeIf { it == 2 } }
        // The header row stays hidden on this list.
        assertFalse(systems.headerRow.isVisible)

        val opened = screen(main) { systems.itemList.row(0).itemView.performClick() }
        assertEquals(GameBySystemActivity::class.java.name, opened.component!!.className)
        // Row 0 is NES, and its games screen is opened with the system name in the names extra.
        assertEquals("NES", opened.getStringExtra("names"))
        val games = AppFixture.start<GameBySystemActivity>(opened)
        assertEquals("NES", games.binding.titleText.text.toString())
        // The system's games are sorted by title, Contra before Zelda, although Zelda was inserted
        // first.
        assertEquals(listOf("Contra", "Zelda"), games.binding.recyclerView.cards(2).titles())
    }

    @Test
    fun searchFindsGamesByTitleOnceTheTypingPausesElseShowsTheEmptyState() {
        insert("Dragon Quest")
        insert("Tiny Racer")
        val search = AppFixture.start<SearchGameActivity>(Intent(AppFixture.app, SearchGameActivity::class.java))
        val list = search.binding.recyclerView

        search.binding.searchView.setQuery("racer", false)
        // 500 ms after typing the list is still empty, so the search waits for a pause longer than
        // that.
        AppFixture.idle(500)
        assertEquals(0, list.adapter!!.itemCount)
        AppFixture.idle(600)
        // By 1100 ms in total the query has run and matched only Tiny Racer, regardless of letter
        // case.
        await { list.adapter!!.itemCount.takeIf { it == 1 } }
        assertTrue(AppFixture.texts(search).any { it.startsWith("Tiny Racer") })
        // The empty-state logo is hidden while there are results.
        assertFalse(search.binding.logo.isVisible)

        search.binding.searchView.setQuery("zelda", false)
        AppFixture.idle(1100)
        // A query with no match empties the list and brings the logo back.
        await { search.binding.logo.takeIf { it.isVisible && list.adapter!!.itemCount == 0 } }
    }

    @Test
    fun allGamesListsTheFavouritesOrTheRecentGamesAndTogglesAFavourite() {
        insert("Liked", favorite = true, playedAt = 5L)
        val old = insert("Old", playedAt = 10L)
        insert("New", playedAt = 20L)
        insert("Never")
        fun open(key: Int): AllGameActivity = AppFixture.start(
            Intent(AppFixture.app, AllGameActivity::class.java).putExtra("keyHome", AppFixture.app.getString(key)),
        )
        // The favourites key lists only the favourite game.
        assertEquals(listOf("Liked"), open(R.string.text_favorite).binding.recyclerView.cards(1).titles())
        val recent = open(R.string.text_recent).binding.recyclerView.cards(3)
        // The recent key lists played games newest first by last-played time (20, 10, then 5) and
        // leaves out Never.
        assertEquals(listOf("New", "Old", "Liked"), recent.titles())
        // recent[1] is Old, and its toggle makes it a favourite.
        recent[1].toggleButton.performClick()
        await { runBlocking { dao.getGameById(old) }!!.takeIf { it.isFavorite } }
    }
}
