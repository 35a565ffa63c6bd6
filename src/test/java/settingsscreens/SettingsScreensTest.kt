/*
 * Drives the settings tab of the main screen and the screens it opens under Robolectric, and
 * checks that each choice lands where its reader looks: the game's preferences, the shared
 * preferences, the repository the cache cleaner reads, and WorkManager. Each test starts
 * MainActivity through AppFixture, switches the bottom navigation to settings, clicks a row, and
 * starts the screen named by the intent the tab asked for. List dialogs are driven by choose,
 * which reads the latest dialog Robolectric recorded, so each call must come right after the click
 * that showed its dialog. The last test observes the two LiveData of SettingsStore while a
 * delayed, tagged scan is enqueued and then cancelled.
 */
package settingsscreens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.binding.NativeAdSettingsBinding
import app.bios.BiosManager
import app.cache.CacheCleaner
import app.input.PressMode
import app.prefs.PrefsRepository
import app.settings.SettingsFragment2
import app.sharedsettings.GamePreferences
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.mobile.feature.main.MainActivity
import com.pelreno.lemuroid.app.mobile.feature.setting_new.advanced.AdvancedSettingActivity
import com.pelreno.lemuroid.app.mobile.feature.setting_new.bios.BIOSActivity
import com.pelreno.lemuroid.app.mobile.feature.setting_new.core.ChangeCoreActivity
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import settings.SettingsStore
import testsupport.AppFixture
import testsupport.AppFixture.idle
import com.pelreno.lemuroid.app.R as AppR

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val app = AppFixture.app
    /**
     * A getter, so every use asks the component's provider again instead of holding whatever it
     * returned when the test class was built.
     */
    private val prefs get() = AppFixture.component.sharedPreferencesProvider.get() as SharedPreferences
    private val game get() = AppFixture.component.gamePreferencesProvider.get() as GamePreferences

    /** The main screen, on its settings tab. */
    private fun settingsTab(): Pair<MainActivity, SettingsFragment2> {
        val main = AppFixture.start<MainActivity>(Intent(app, MainActivity::class.java))
        // Selecting the bottom navigation item is what swaps in the settings fragment; idle lets
        // that fragment transaction run before the fragment list is read.
        main.binding.bottomNav.selectedItemId = AppR.id.bottom_nav_settings
        idle()
        // single() fails the test unless the tab added exactly one SettingsFragment2.
        return main to main.supportFragmentManager.fragments.filterIsInstance<SettingsFragment2>().single()
    }

    /** The screen the settings tab's [row] opens, started from the tab's intent. */
    private inline fun <reified A : Activity> openFromSettings(row: (NativeAdSettingsBinding) -> View): A {
        val (main, tab) = settingsTab()
        row(tab.viewBinding).performClick()
        idle()
        // The click only records an intent on the main screen's shadow; nothing runs until
        // AppFixture.start builds the activity from it, and the class-name check catches a row
        // wired to the wrong screen.
        val intent = AppFixture.next(main)!!
        assertEquals(A::class.java.name, intent.component!!.className)
        return AppFixture.start(intent)
    }

    /** Checks the dialog's current choice is [checked] and taps [choice]. */
    private fun choose(checked: Int, choice: Int) {
        // The position check confirms that the recorded dialog is the one just opened and that it
        // shows the stored value before anything is tapped.
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertEquals(checked, list.checkedItemPosition)
        // performItemClick needs a row view, so the adapter builds one for the chosen position;
        // the id passed is just that position.
        list.performItemClick(list.adapter.getView(choice, null, list), choice, choice.toLong())
        idle()
        // Each dialog dismisses itself once an item is tapped, so one still showing means the tap
        // did not register.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun settingsTabStoresTheChosenFilterAndHapticsWhereTheGameReadsThem() {
        val (_, tab) = settingsTab()
        tab.viewBinding.tvDisplayFilterValue.performClick()
        // The filter dialog opens on its first item; the fourth is stored as crt and shown as CRT.
        choose(checked = 0, choice = 3)
        tab.viewBinding.tvVibrateState.performClick()
        // Haptics opens on its second item; tapping the third selects press and release.
        choose(checked = 1, choice = 2)

        assertEquals("crt", game.screenFilter)
        assertEquals(PressMode.PRESS_AND_RELEASE, game.hapticMode)
        // The labels on the tab must follow the choices without the screen being reopened.
        assertEquals(listOf("CRT", "Press and release"), listOf(tab.viewBinding.tvDisplayFilterValue.text, tab.viewBinding.tvVibrateState.text).map { it.toString() })
    }

    @Test
    fun biosScreenListsEachKnownFileWithItsState() {
        // The files go into the very directory BiosManager reads, created first if absent.
        val bios = (AppFixture.component.biosManagerProvider.get() as BiosManager).biosDirectory.apply { mkdirs() }
        File(bios, "scph5500.bin").writeBytes(ByteArray(524_288))
        // A file of the wrong size is not the BIOS.
        File(bios, "scph5501.bin").writeBytes(ByteArray(10))

        // texts lists every visible text top to bottom; after the first is skipped, the next four
        // are name, state, name, state for the two files, with the full-size file present and the
        // 10-byte one missing.
        val texts = AppFixture.texts(openFromSettings<BIOSActivity> { it.llBIOS })

        val (present, missing) = listOf(R.string.bios_state_present, R.string.bios_state_missing).map { app.getString(it) }
        assertEquals(listOf("scph5500.bin", present, "scph5501.bin", missing), texts.drop(1).take(4))
    }

    @Test
    fun changeCoreSavesTheChosenCoreUnderTheLaunchKeyAndClearsTheCache() {
        // A file in the cache directory whose removal shows that changing the core cleared the
        // cache.
        val cached = File(app.cacheDir, "covers/a").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(8)) }
        val screen = openFromSettings<ChangeCoreActivity> { it.llChangeCore }
        // After the first text, the screen shows the system and the core it launches with.
        assertEquals(listOf("PlayStation Portable", "ppsspp"), AppFixture.texts(screen).drop(1).take(2))
        screen.binding.llChangeCore.performClick()
        idle()
        // The first entry is already checked, yet choosing it again still saves the key and clears
        // the cache.
        choose(checked = 0, choice = 0)

        assertEquals("ppsspp", prefs.getString("pref_key_core_selection_psp", null))
        assertFalse(cached.exists())
    }

    @Test
    fun advancedSwitchAndCacheLimitReachTheirReadersAndResetRestoresTheDefaults() {
        val screen = openFromSettings<AdvancedSettingActivity> { it.llAdvanceSetting }
        // Auto-save starts on, so this click turns it off; the reset below must turn it back on.
        screen.binding.switchAutoSave.performClick()
        screen.binding.llCacheSizeLimit.performClick()
        idle()
        // The cache-limit dialog opens on its third entry; tapping the first stores the limit
        // checked below.
        choose(checked = 2, choice = 0)
        assertFalse(game.autoSaveEnabled)
        // The limit the cache cleaner reads: 128 MB.
        val cleanerPrefs = AppFixture.component.prefsRepositoryProvider.get() as PrefsRepository
        // PrefsRepository reads are suspending, so runBlocking waits for the value, which is kept
        // as a decimal byte count in a string.
        assertEquals("134217728", runBlocking { cleanerPrefs.getString(R.string.pref_key_cache_size_limit, null) })

        screen.binding.llResetSetting.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(game.autoSaveEnabled)
        // The reset closes this screen and asks for a fresh AdvancedSettingActivity in its place.
        assertTrue(screen.isFinishing)
        assertEquals(AdvancedSettingActivity::class.java.name, AppFixture.next(screen)!!.component!!.className)
    }

    @Test
    fun stopScanCancelsTheLibraryScanTheSettingsTabShowsAsBusy() {
        val workManager = WorkManager.getInstance(app)
        val store = SettingsStore(app)
        val busy = store.firstLive()
        val anyWork = store.secondLive()
        // LiveData only computes values while it has an active observer, so these empty observers
        // keep both updating for the whole test.
        busy.observeForever {}
        anyWork.observeForever {}
        // The one-hour delay keeps the request enqueued and never run, so it stays pending, and
        // counted as busy, until it is cancelled; the tag is the one SettingsStore watches.
        val scan = OneTimeWorkRequest.Builder(IdleWork::class.java)
            .addTag(SettingsStore.LIBRARY_INDEX_WORK)
            .setInitialDelay(1, TimeUnit.HOURS)
            .build()
        // result.get() blocks until WorkManager has stored the request, so the waits below start
        // from a recorded work item.
        workManager.enqueue(scan).result.get()
        awaitValue(busy, true)
        awaitValue(anyWork, true)

        // The stop-scan action; the assertions after it require it to cancel the tagged work.
        CacheCleaner.info(app)

        awaitValue(busy, false)
        awaitValue(anyWork, false)
        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfoById(scan.id).get()!!.state)
    }

    private fun awaitValue(live: LiveData<Boolean>, expected: Boolean) {
        // Work state reaches the LiveData from WorkManager's background threads, so this polls in
        // real time for up to 5 s, running the main looper between checks, then asserts, so a
        // timeout fails showing the last value seen.
        val deadline = System.currentTimeMillis() + 5_000
        while (live.value != expected && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }
        assertEquals(expected, live.value)
    }

    /**
     * A worker that succeeds at once; with its delay it never runs here and only has to be a class
     * WorkManager can name.
     */
    class IdleWork(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork() = Result.success()
    }
}
