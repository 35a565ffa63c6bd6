package appjoin

import android.content.Context
import android.view.ContextThemeWrapper
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.work.Configuration
import androidx.work.WorkManager
import app.core.model.CoreSelector
import app.covers.CoverLoader
import app.gamelaunch.GameLaunchTaskHandler
import app.injection.DatabaseFactory
import app.interaction.GameInteractor
import app.scan.Game
import app.search.SearchFragmentInjector
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.mobile.feature.search.SearchFragment
import com.pelreno.lemuroid.app.mobile.feature.shortcuts.ShortcutsGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import launcher.GameLauncher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class AppJoinSearchFragmentTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun game(title: String) =
        Game(fileName = "$title.gba", fileUri = "file:///roms/$title", title = title, systemId = "gba", developer = null, coverFrontUrl = null, lastIndexedAt = 1L)

    @Test
    fun typingATitleListsTheMatchingGames() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        val db = DatabaseFactory.provide(context)
        runBlocking(Dispatchers.IO) { db.gameDao().insertGames(listOf(game("Dragon Quest"), game("Tiny Racer"))) }
        val launcher = GameLauncher(CoreSelector(context.getSharedPreferences("search", 0)), GameLaunchTaskHandler(db))
        val shortcuts = ShortcutsGenerator(context, Retrofit.Builder().baseUrl("http://127.0.0.1/").build())
        val fragment = SearchFragment()
        SearchFragmentInjector.injectDatabase(fragment, db)
        SearchFragmentInjector.injectGameInteractor(fragment, GameInteractor(db, shortcuts, launcher))
        SearchFragmentInjector.injectCoverLoader(fragment, CoverLoader(context))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        ((fragment.requireView() as LinearLayout).getChildAt(0) as EditText).setText("racer")

        val deadline = System.currentTimeMillis() + 5_000
        var titles = emptyList<String>()
        while (titles.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
            val adapter = fragment.adapters.single()
            val parent = FrameLayout(ContextThemeWrapper(context, R.style.AppTheme))
            titles = (0 until adapter.itemCount).map { position ->
                adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, position) }.binding.titleText.text.toString()
            }
        }
        assertEquals(listOf("Tiny Racer · Game Boy Advance"), titles)
        db.close()
    }
}
