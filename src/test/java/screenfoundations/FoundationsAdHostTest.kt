/*
 * Checks how the ad-hosting base screen treats free and premium users. It uses HostScreen, a
 * minimal AdHostActivity with one lazy native ad slot and no layout resource. setUp resets the ad
 * library and the ads manager's last shown time, marks the process as foregrounded, clears premium
 * and reports an online network, so every test starts from the same ad and premium state. Each
 * screen asks for a native ad and for an ad before an action, and a counter records when the
 * action ran.
 */
package screenfoundations

import ads3.AdHostActivity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.StandInAds
import com.pelreno.lemuroid.R
import ads4.AdsManager
import fxc.dev.common.premium.PremiumManager
import fxc.dev.common.premium.PremiumPrefs
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd
import org.junit.After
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
import org.robolectric.shadows.ShadowNetworkCapabilities

class HostScreen : AdHostActivity<HostScreen.Binding>() {
    /**
     * Wraps a FrameLayout built in code, which is all the base class needs from a binding.
     */
    class Binding(private val root: FrameLayout) : ViewBinding {
        override fun getRoot(): FrameLayout = root
    }

    override val viewModel: ViewModel = object : ViewModel() {}
    lateinit var slot: LazyViewNativeAd

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the AppCompat theme is in place before
        // anything is inflated.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    override fun inflateBinding(inflater: LayoutInflater) = Binding(FrameLayout(this))

    override fun initViews(savedInstanceState: Bundle?) {
        // initViews runs during setup, so slot is assigned by the time the test reads it after
        // setup().
        slot = LazyViewNativeAd(this, null).also { binding.root.addView(it) }
    }
}

@RunWith(RobolectricTestRunner::class)
class FoundationsAdHostTest {
    private val premium get() = PremiumManager.INSTANCE.getInstance()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        StandInAds.reset()
        AdsManager.getInstance().apply {
            setLastShownTime(0)
            setFullscreenOverlapFlag(false)
        }
        // The app is in the foreground.
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        PremiumPrefs.clear()
        premium.setInappPurchased(false)
        // Online, so the native slot asks for an ad rather than showing the promo.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
    }

    @After
    fun tearDown() {
        premium.setInappPurchased(false)
        AdsManager.getInstance().setLastShownTime(0)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))

    /** A screen that asks for a native ad in its slot and for an ad before an action. */
    private fun screenAskingForAds(actions: IntArray): HostScreen {
        val screen = Robolectric.buildActivity(HostScreen::class.java).setup().get()
        screen.loadNativeAd(screen.slot, R.string.ads_native_main_id)
        // The action increments the array's single slot, which the test reads back to learn
        // whether and when the action ran.
        screen.showAdThen { actions[0]++ }
        return screen
    }

    @Test
    fun freeUsersSeeTheNativeAdAndTheInterstitialBeforeTheActionPremiumUsersSeeNeither() {
        val freeActions = IntArray(1)
        val free = screenAskingForAds(freeActions)
        // For a free user the action waits for the interstitial: it has not run yet and runs once
        // the looper idles.
        assertEquals(0, freeActions[0])
        idle()
        assertTrue(free.slot.hasNativeAd())
        assertEquals(1, freeActions[0])

        premium.setInappPurchased(true)
        val paidActions = IntArray(1)
        val paid = screenAskingForAds(paidActions)
        // For a premium user the action runs at once, and the slot neither loads an ad nor is
        // shown.
        assertEquals(1, paidActions[0])
        idle()
        assertFalse(paid.slot.hasNativeAd())
        assertFalse(paid.slot.isShown)
    }
}
