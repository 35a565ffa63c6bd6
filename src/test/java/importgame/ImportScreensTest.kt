/*
 * Walks the import screens that start from MainActivity's add button. It covers
 * ImportGameActivity's choice rows, the folder-based flow through GamuImportOptionsActivity and
 * GamuScannedGamesActivity, and GamuGameInfoActivity's play button going through the reward gate.
 * Each step reads where the previous one went from AppFixture.next, which returns the activity's
 * next started intent or null. For the folder flow, LibraryTestDocuments serves a directory on
 * disk under a tree URI, and the shadow content resolver maps each document URI to its file's
 * bytes. The remote-config flag is cleared after every test.
 */
package importgame

import android.app.Activity
import android.content.Intent
import android.content.pm.ProviderInfo
import android.net.Uri
import android.provider.DocumentsContract
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.dialog.ExitConfirmDialog
import app.garvorix.FolderAccess
import app.garvorix.GamuFileAdapter
import app.garvorix.GrantAccessDialog
import app.garvorix.PremiumDialog
import app.garvorix.RewardRepository
import app.library.LibraryTestDocuments
import app.scan.Game
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.mobile.feature.game.GameActivity
import com.pelreno.lemuroid.app.mobile.feature.gamu.GamuGameInfoActivity
import com.pelreno.lemuroid.app.mobile.feature.gamu.GamuImportOptionsActivity
import com.pelreno.lemuroid.app.mobile.feature.gamu.GamuScannedGamesActivity
import com.pelreno.lemuroid.app.mobile.feature.guide.GuideActivity
import com.pelreno.lemuroid.app.mobile.feature.importgame.ImportGameActivity
import com.pelreno.lemuroid.app.mobile.feature.main.MainActivity
import com.pelreno.lemuroid.app.mobile.feature.selection.SelectionActivity
import com.pelreno.lemuroid.app.mobile.feature.tutorialvideo.TutorialVideoActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.AppFixture

@RunWith(RobolectricTestRunner::class)
class ImportScreensTest {
    /**
     * A tree on LibraryTestDocuments' authority with document ID "primary:Games", shared by the
     * folder-flow steps.
     */
    private val tree = DocumentsContract.buildTreeDocumentUri(LibraryTestDocuments.AUTHORITY, "primary:Games")

    /**
     * Setting the value to null clears the flag, so the next test starts from the default flow.
     */
    @After
    fun resetConfig() = FirebaseRemoteConfig.getInstance().setRemoteValue(GAMU_FLOW, null)

    /** The screen the main screen's add button opens (what the main screen starts by itself is passed over). */
    private fun fromAddButton(): Intent {
        val main = AppFixture.start<MainActivity>(Intent(AppFixture.app, MainActivity::class.java))
        // Drains every intent MainActivity started on its own, so that the intent returned
        // afterwards comes from the click.
        while (AppFixture.next(main) != null) Unit
        main.binding.viewBtnAdd.performClick()
        AppFixture.idle(1000)
        return AppFixture.next(main)!!
    }

    /**
     * Same polling as in the other tests, but it idles through AppFixture. It throws "timed out"
     * after ten seconds.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            AppFixture.idle(10)
            Thread.sleep(10)
        }
    }

    private fun awaitNext(activity: Activity): Intent {
        var next: Intent? = null
        // The condition keeps the first non-null intent it sees, because reading it with next also
        // consumes it.
        waitUntil { AppFixture.next(activity)?.also { next = it } != null }
        return next!!
    }

    @Test
    fun importRowsLeadToTutorialDownloadPageOrAfterTheFirstTimeConfirmationTheSelection() {
        val screen = AppFixture.start<ImportGameActivity>(fromAddButton())
        val rows = screen.binding.recyclerView
        // Optionally taps a row, then taps Next, and returns the intent that was started, or null
        // if nothing started.
        fun next(row: Int?): Intent? {
            // Scrolling and idling first lays the row out. findViewHolderForAdapterPosition
            // returns null for a row that has not been laid out.
            row?.let { rows.scrollToPosition(it); AppFixture.idle(100); rows.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
            screen.binding.btnNext.performClick()
            AppFixture.idle(1000)
            return AppFixture.next(screen)
        }

        // Next with no choice starts nothing and shows the "make a choice" toast.
        assertNull(next(null))
        assertEquals(screen.getString(R.string.please_make_a_choice), ShadowToast.getTextOfLatestToast())
        // Row 2 leads to the tutorial video. Row 1 leads to GuideActivity with status "download".
        assertEquals(TutorialVideoActivity::class.java.name, next(2)!!.component!!.className)
        val download = next(1)!!
        assertEquals(GuideActivity::class.java.name, download.component!!.className)
        assertEquals("download", download.getStringExtra("status"))

        // Adding asks once; confirmed, it opens the selection, and later without asking.
        assertNull(next(0))
        (ShadowDialog.getLatestDialog() as ExitConfirmDialog).binding.btnExit.performClick()
        // Confirming the dialog opens the selection screen with extra_type set to true.
        val selection = AppFixture.next(screen)!!
        assertEquals(SelectionActivity::class.java.name, selection.component!!.className)
        assertTrue(selection.getBooleanExtra("extra_type", false))
        // Row 0 stays selected and the confirmation is remembered, so Next alone now opens the
        // selection screen with no dialog.
        assertEquals(SelectionActivity::class.java.name, next(null)!!.component!!.className)
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun importAsksForAFolderOnceThenTheScannedGamesInstallAndPlay() {
        // With the flag true, the add button leads to GamuImportOptionsActivity instead of
        // ImportGameActivity.
        FirebaseRemoteConfig.getInstance().setRemoteValue(GAMU_FLOW, true)
        LibraryTestDocuments.root = File(AppFixture.app.filesDir, "Games").also(File::mkdirs)
        Robolectric.buildContentProvider(LibraryTestDocuments::class.java).create(ProviderInfo().apply { authority = LibraryTestDocuments.AUTHORITY })
        // The folder holds a 300-byte game and a cue sheet that names a track file the folder does
        // not contain.
        for ((name, bytes) in listOf("Hero.gba" to ByteArray(300) { 7 }, "Lost.cue" to "FILE \"Lost (Track 1).bin\" BINARY\n".toByteArray())) {
            val file = File(LibraryTestDocuments.root, name).also { it.writeBytes(bytes) }
            // Document IDs are "primary:Games/<name>" under the tree, so reading a document
            // through the resolver returns the file on disk.
            val uri = DocumentsContract.buildDocumentUriUsingTree(tree, "primary:Games/$name")
            shadowOf(AppFixture.app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        }

        // Without a grant, Import explains, then opens the folder picker; the picked folder is kept.
        val options = AppFixture.start<GamuImportOptionsActivity>(fromAddButton())
        // With no grant yet, Import first shows GrantAccessDialog.
        options.binding.importButton.performClick()
        (ShadowDialog.getLatestDialog() as GrantAccessDialog).binding.grantButton.performClick()
        val picker = shadowOf(options).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.action)
        // Returns the tree to the options screen as the folder the user picked.
        shadowOf(options).receiveResult(picker, Activity.RESULT_OK, Intent().setData(tree))
        AppFixture.idle(1000)
        // FolderAccess now reports the picked tree, and the options screen moves on to the scanned
        // games.
        assertEquals(tree, FolderAccess.INSTANCE.getFolderUri(options))
        assertEquals(GamuScannedGamesActivity::class.java.name, AppFixture.next(options)!!.component!!.className)
        AppFixture.next(options) // the picker's request, read above

        // With the grant kept, Import goes straight to the scanned games, which rescan on start.
        options.binding.importButton.performClick()
        AppFixture.idle(1000)
        // The second Import skips the dialog, and its intent starts the scanned-games screen.
        val screen = AppFixture.start<GamuScannedGamesActivity>(AppFixture.next(options)!!)
        val adapter = screen.binding.rvGames.adapter as GamuFileAdapter
        // Waits for the row to appear and leave the "INSTALLING" status, then taps its title. An
        // "UNSUPPORTED" row reads next without waiting, which avoids a ten-second timeout when
        // nothing starts.
        fun tap(name: String): Intent? {
            waitUntil { adapter.currentList.any { it.fileName == name && it.status != "INSTALLING" } }
            val position = adapter.currentList.indexOfFirst { it.fileName == name }
            screen.binding.rvGames.scrollToPosition(position)
            AppFixture.idle(100)
            val row = screen.binding.rvGames.findViewHolderForAdapterPosition(position)
            (row as GamuFileAdapter.FileViewHolder).binding.titleText.performClick()
            AppFixture.idle(100)
            return if (adapter.currentList.single { it.fileName == name }.status == "UNSUPPORTED") AppFixture.next(screen) else awaitNext(screen)
        }

        // A cue sheet without its track cannot be installed.
        assertNull(tap("Lost.cue"))
        // INSTALL copies the game into the library and opens its info; PLAY opens the same game.
        val installed = tap("Hero.gba")!!
        assertEquals(GamuGameInfoActivity::class.java.name, installed.component!!.className)
        // The game is looked up by the "game_id" extra of the info screen's intent.
        val game = runBlocking { AppFixture.database.gameDao().getGameById(installed.getIntExtra("game_id", 0)) }!!
        assertEquals("gba", game.systemId)
        // The game's fileUri points at a local file with the same 300 bytes, so installing copied
        // the document.
        assertArrayEquals(ByteArray(300) { 7 }, File(Uri.parse(game.fileUri).path!!).readBytes())
        // Waiting for "PLAY" makes the second tap take the play path instead of the install path.
        waitUntil { adapter.currentList.single { it.fileName == "Hero.gba" }.status == "PLAY" }
        val played = tap("Hero.gba")!!
        // Play must open the same game id and stable_key that the install produced.
        assertEquals(listOf(game.id, installed.getStringExtra("stable_key")), listOf(played.getIntExtra("game_id", 0), played.getStringExtra("stable_key")))
    }

    @Test
    fun gameInfoPlaysThroughTheRewardGate() {
        val hero = Game(fileName = "Hero.gba", fileUri = "file:///Hero.gba", title = "Hero", systemId = "gba",
            developer = null, coverFrontUrl = null, lastIndexedAt = 1L)
        // The game is inserted straight into the database, with no file behind it, for the info
        // screen to load.
        val id = runBlocking { AppFixture.database.gameDao().insertGame(hero).toInt() }
        val screen = AppFixture.start<GamuGameInfoActivity>(GamuGameInfoActivity.createIntent(AppFixture.app, id, "hero"))
        // The play button stays disabled until the screen has loaded the game.
        waitUntil { screen.binding.playButton.isEnabled }
        assertEquals("Hero", screen.binding.tvGameTitle.text.toString())

        // A free user without a grant is offered a rewarded ad; earning it stores the grant and plays.
        // Ads show only in the foreground, tracked by the startup provider, which Robolectric does not run.
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        screen.binding.playButton.performClick()
        var dialog: PremiumDialog? = null
        // Polls until the latest dialog is the PremiumDialog that offers the ad.
        waitUntil { (ShadowDialog.getLatestDialog() as? PremiumDialog)?.also { dialog = it } != null }
        dialog!!.binding.watchAdButton.performClick()
        val game = awaitNext(screen)
        // The grant stored for "hero" is read at the current time, and its deadline must equal the
        // EXTRA_DEADLINE the game was launched with.
        val grant = runBlocking { RewardRepository(AppFixture.database).getRewardStatus("hero", System.currentTimeMillis()) }
        assertEquals(GameActivity::class.java.name, game.component!!.className)
        assertEquals(grant.deadlineMillis, game.getLongExtra(GameActivity.EXTRA_DEADLINE, 0L))
    }

    private companion object {
        /**
         * Remote-config key that, when true, sends the add button into the Gamu folder flow.
         */
        const val GAMU_FLOW = "a298_ab_testing_gamu_new_flow"
    }
}
