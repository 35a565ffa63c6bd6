package settingsscreens

import android.content.Context
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.advancedsetting.AdvancedSettingViewModel
import app.bios.BiosManager
import app.bios.BiosViewModel
import app.cache.CacheCleaner
import app.core.activity.CoreActivityViewModel
import app.input.PressMode
import app.prefs.PrefsRepository
import app.settings.AppSettings
import app.sharedsettings.GamePreferences
import app.sharedsettings.SettingsInteractor
import app.storage.DirectoriesManager
import com.chibatching.kotpref.Kotpref
import com.pelreno.lemuroid.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.PrefsProvider
import settings.BIOSAdapter
import settings.SettingsStore
import utils.DialogUtils
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val preferences get() = PrefsProvider.getDefaultPreferences(context)

    @Before
    fun setUp() {
        Kotpref.init(context)
        preferences.edit().clear().commit()
    }

    @Test
    fun settingsTabChoicesAreStoredWhereTheGameSettingsReadThem() = runBlocking {
        initWorkManager()
        val tab = AppSettings(context, preferences)
        val shown = tab.getPressMode().asStateFlow()
        tab.getPrimaryFlag().set(false)
        tab.getAutoMode().set("crt")
        tab.getPressMode().set("press and release")
        shadowOf(context.mainLooper).idle()

        val reopened = AppSettings(context, preferences)
        assertFalse(reopened.getPrimaryFlag().asStateFlow().value)
        assertEquals("press and release", shown.value)
        val repository = PrefsRepository(context, preferences)
        assertEquals(listOf("crt", "press and release"), listOf(repository.putFirstArrayItem(), repository.putPressMode()))
        val game = GamePreferences(preferences)
        assertEquals(listOf("crt", PressMode.PRESS_AND_RELEASE), listOf(game.screenFilter, game.hapticMode))
    }

    @Test
    fun advancedSwitchesPersistAndResetRestoresTheDefaults() = runBlocking {
        val settings = AdvancedSettingViewModel(context, preferences)
        settings.rumbleEnabled.set(false)
        settings.cheatsEnabled.set(true)
        settings.cacheSizeLimit.set("1024")

        val reopened = AdvancedSettingViewModel(context, preferences)
        assertEquals(listOf(false, true, "1024"), listOf(reopened.rumbleEnabled.flow.first(), reopened.cheatsEnabled.flow.first(), reopened.cacheSizeLimit.flow.first()))

        SettingsInteractor(context, DirectoriesManager(context)).resetSettings()
        val reset = AdvancedSettingViewModel(context, preferences)
        assertEquals(listOf(true, false, (512L * 1024 * 1024).toString()), listOf(reset.rumbleEnabled.flow.first(), reset.cheatsEnabled.flow.first(), reset.cacheSizeLimit.flow.first()))
    }

    @Test
    fun biosListShowsEachKnownFileWithItsState() {
        val manager = BiosManager(DirectoriesManager(context))
        manager.biosDirectory.mkdirs()
        File(manager.biosDirectory, "gba_bios.bin").writeBytes(ByteArray(16_384))
        File(manager.biosDirectory, "scph5500.bin").writeBytes(ByteArray(10))

        val items = BiosViewModel(manager).state.items
        val adapter = BIOSAdapter().apply { setItems(items) }
        val parent = FrameLayout(context)
        val rows = items.indices.associate { position ->
            val holder = adapter.createViewHolder(parent, 0)
            adapter.bindViewHolder(holder, position)
            holder.name.text.toString() to holder.state.text.toString()
        }

        assertEquals(4, adapter.itemCount)
        assertEquals(context.getString(R.string.bios_state_present), rows["gba_bios.bin"])
        // A file of the wrong size is not the BIOS.
        assertEquals(context.getString(R.string.bios_state_missing), rows["scph5500.bin"])
        assertEquals(context.getString(R.string.bios_state_missing), rows["scph5501.bin"])
    }

    @Test
    fun changeCoreListsTheSystemsCoresAndSavesTheChoiceUnderTheLaunchKey() = runBlocking {
        initWorkManager()
        val model = CoreActivityViewModel(context, preferences)

        assertEquals(R.string.gamu_system_psp, model.coreOptions.titleRes)
        assertEquals(listOf("ppsspp"), model.coreOptions.options.map { it.option.id })
        assertEquals("ppsspp", model.coreSetting.coreNameFlow.first())

        model.selectCore("other")
        assertEquals("other", preferences.getString("pref_key_core_selection_psp", null))
        assertEquals("other", model.coreSetting.coreNameFlow.first())
    }

    @Test
    fun stopScanCancelsTheLibraryScanTheSettingsTabShowsAsBusy() {
        val workManager = initWorkManager()
        val store = SettingsStore(context)
        val busy = store.firstLive()
        val anyWork = store.secondLive()
        busy.observeForever {}
        anyWork.observeForever {}
        val scan = OneTimeWorkRequest.Builder(IdleWork::class.java)
            .addTag(SettingsStore.LIBRARY_INDEX_WORK)
            .setInitialDelay(1, TimeUnit.HOURS)
            .build()
        workManager.enqueue(scan).result.get()
        awaitValue(busy, true)
        awaitValue(anyWork, true)

        CacheCleaner.info(context)

        awaitValue(busy, false)
        awaitValue(anyWork, false)
        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfoById(scan.id).get()!!.state)
    }

    @Test
    fun singleChoiceDialogChecksTheCurrentOptionAndReportsTheTappedOne() {
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        var chosen = -1

        DialogUtils.showSingleChoice(activity, "Filter", arrayOf("Auto", "Sharp", "CRT"), { chosen = it }, 1)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        assertEquals(1, list.checkedItemPosition)
        list.performItemClick(list.adapter.getView(2, null, list), 2, 2)
        shadowOf(activity.mainLooper).idle()

        assertEquals(2, chosen)
        assertFalse(dialog.isShowing)
    }

    private fun initWorkManager(): WorkManager {
        if (!WorkManager.isInitialized()) {
            val background = Executors.newSingleThreadExecutor()
            WorkManager.initialize(context, Configuration.Builder().setExecutor(background).setTaskExecutor(background).build())
        }
        return WorkManager.getInstance(context)
    }

    private fun awaitValue(live: LiveData<Boolean>, expected: Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (live.value != expected && System.currentTimeMillis() < deadline) {
            shadowOf(context.mainLooper).idle()
            Thread.sleep(10)
        }
        assertEquals(expected, live.value)
    }

    class IdleWork(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork() = Result.success()
    }
}
