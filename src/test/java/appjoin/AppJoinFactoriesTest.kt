package appjoin

import testsupport.testCoreFolder
import ads3.AdClassNames
import ads3.AdViewModel
import ads3.LegacyAdClassNames
import app.injection.ContentLoaderFactory
import app.injection.DirectoriesManagerFactory
import app.injection.SchedulerFactory
import coreserver.CoreServer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppJoinFactoriesTest {

    @Test
    fun coreDownloadReachesTheCoreServerTheSettingNames() {
        val context = RuntimeEnvironment.getApplication()
        val (root, coreName) = testCoreFolder(context)
        CoreServer(root).use { server ->
            System.setProperty(SchedulerFactory.CORE_SERVER_URL, server.baseUrl)
            try {
                val directories = DirectoriesManagerFactory.provide(context)
                val loader = ContentLoaderFactory.provide(directories, SchedulerFactory.provide())
                assertTrue(runBlocking { loader.load(context, listOf("gba" to "mgba")) }.isSuccess)
                assertEquals("core", File(directories.getCoresDirectory(), coreName).readText())
                assertEquals(1, server.requests.size)
            } finally {
                System.clearProperty(SchedulerFactory.CORE_SERVER_URL)
            }
        }
    }

    @Test
    fun viewModelKeysAreTheClassNamesOfTheViewModelsBuilt() {
        val keys = mapOf(
            AdClassNames.targetClassName to AdViewModel::class.java,
            LegacyAdClassNames.className to AdViewModel::class.java,
            app.main.MainProvideKey.className to app.main.MainViewModel::class.java,
            app.main.MainBindsKey.className to app.main.MainViewModel::class.java,
            app.favorites.FavoritesProvideKey.className to app.favorites.FavoritesViewModel::class.java,
            app.systems.MetaSystemsBindsKey.className to app.systems.MetaSystemsViewModel::class.java,
            app.search.SearchBindsKey.className to app.search.SearchViewModel::class.java,
            app.network.StubBindsKey.className to app.network.StubViewModel::class.java,
            app.tv.home.TVHomeBindsKey.className to com.pelreno.lemuroid.app.tv.home.TVHomeViewModel::class.java,
            app.systemgames.GameBySystemProvideKey.className to com.pelreno.lemuroid.app.mobile.feature.systems.games.GameBySystemViewModel::class.java,
            app.games.GamesBindsKey.className to app.games.GamesViewModel::class.java,
            app.home.HomeFeedBindsKey.className to app.home.HomeFeedViewModel::class.java,
            app.homepage.HomeBindsKey.className to com.pelreno.lemuroid.app.mobile.feature.home.HomeViewModel::class.java,
            app.search.SearchGameBindsKey.className to app.search.SearchGameViewModel::class.java,
            app.billing.ui.BillingBindsKey.className to app.billing.ui.BillingViewModel::class.java,
        )
        keys.forEach { (key, viewModel) -> assertEquals(viewModel.name, key) }
    }
}
