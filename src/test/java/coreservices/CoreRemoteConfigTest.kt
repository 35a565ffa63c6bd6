/*
 * Tests that FeatureConfig and RemoteAdConfig return their built-in defaults until the shared
 * FirebaseRemoteConfig instance holds remote values for their keys. It also tests that
 * FolderAccess.initialize applies the fetch interval and registers the defaults of each added
 * config. The remote values one test sets are cleared after each test so they don't carry into the
 * other.
 */
package coreservices

import app.remoteconfig.FeatureConfig
import app.remoteconfig.RemoteAdConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.FolderAccess
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreRemoteConfigTest {
    private val remote = FirebaseRemoteConfig.getInstance()

    @After
    fun clearRemote() {
        listOf("a298_is_show_dialog_sale_off", "a298_time_refresh_native", "a298_facebook_ad_revenue_threshold")
            .forEach { remote.setRemoteValue(it, null) }
    }

    @Test
    fun settingsAnswerDefaultsThenRemoteValues() {
        // The defaults are: sale-off dialog shown, native refresh 5, revenue threshold 0.001. A
        // delta of 0.0 requires exact equality.
        assertTrue(FeatureConfig.instance.isShowDialogSaleOff())
        assertEquals(5, FeatureConfig.instance.getTimeRefreshNative())
        assertEquals(0.001, RemoteAdConfig.instance.getFacebookAdRevenueThreshold(), 0.0)

        remote.setRemoteValue("a298_is_show_dialog_sale_off", false)
        remote.setRemoteValue("a298_time_refresh_native", 12)
        remote.setRemoteValue("a298_facebook_ad_revenue_threshold", 0.5)

        assertFalse(FeatureConfig.instance.isShowDialogSaleOff())
        assertEquals(12, FeatureConfig.instance.getTimeRefreshNative())
        assertEquals(0.5, RemoteAdConfig.instance.getFacebookAdRevenueThreshold(), 0.0)
    }

    @Test
    fun initializeRegistersEachSourceDefaults() {
        val task = FolderAccess.initialize {
            setMinimumFetchInterval(3600L)
            addConfigs(RemoteAdConfig.instance, FeatureConfig.instance)
        }

        // The defaults are read back through the remote instance: the interstitial delay comes
        // back as the string 30000, and the mini package key reports the registered default as its
        // source rather than a remote value.
        assertTrue(task.isSuccessful)
        assertEquals(3600L, remote.configSettings!!.minimumFetchIntervalInSeconds)
        assertEquals("30000", remote.getString("a298_delay_show_interval_interstitial"))
        assertEquals(FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT, remote.getValue("a298_mini_package_mini").source)
    }
}
