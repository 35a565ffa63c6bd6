/*
 * Follows the full-screen native ad shown before a game import, from the hand-off in
 * showInterstitialBeforeGamuImport through GamuNativeFullAdActivity's countdown to dismissal.
 * Singletons carry the state between the steps: AdsManager holds the loaded native ad and an
 * overlay-pending flag, and AdSession holds the ad and its onDismissed callback. The fallback
 * lambda marks the path taken when no ad can be shown, so it must stay false while an ad is
 * present and become true once the ad has been dismissed.
 */
package importgame

import ads4.AdsManager
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.garvorix.AdSession
import app.garvorix.showInterstitialBeforeGamuImport
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.StandInAds
import com.google.android.gms.ads.nativead.NativeAd
import com.pelreno.lemuroid.app.mobile.feature.gamu.GamuNativeFullAdActivity
import databinding.GamuNativeFullAdBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ImportFullScreenAdTest {

    @Test
    fun fullScreenAdBeforeImportClosesAfterItsDelayAndReportsDismissal() {
        val app: Application = RuntimeEnvironment.getApplication()
        // Clears StandInAds state left by other tests before any ad is set up.
        StandInAds.reset()
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        val ads = AdsManager.getInstance()
        val fullScreen = ads.fullScreenNativeAdUtils
        // Putting a NativeAd straight into fullScreenNativeAdUtils makes the ad count as loaded
        // without any load request.
        fullScreen.nativeAd = NativeAd("full_screen", object : AdListener() {})

        // The main screen hands the loaded ad to the session and opens the ad screen.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The empty result callback is enough, because the test reads the started intent from the
        // host's shadow instead.
        val launcher = host.activityResultRegistry.register("gamu", ActivityResultContracts.StartActivityForResult()) {}
        var fallback = false
        // With an ad loaded, this starts the ad screen and does not run the fallback.
        fullScreen.showInterstitialBeforeGamuImport(host, launcher) { fallback = true }
        val started = shadowOf(host).nextStartedActivity
        assertEquals(GamuNativeFullAdActivity::class.java.name, started.component!!.className)
        assertFalse(fallback)
        // Until the ad screen is dismissed, the session holds the ad and the manager reports an
        // overlay as pending.
        assertTrue(AdSession.INSTANCE.isAdLoaded() && ads.hasOverlayPending())

        // The intent the host started is reused to build the ad activity, so it gets the same
        // extras.
        val controller = Robolectric.buildActivity(GamuNativeFullAdActivity::class.java, started).setup()
        val screen = controller.get()
        // The activity's views are reached by binding to the first child of the content root.
        val binding = GamuNativeFullAdBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        var dismissed = false
        val onDismissed = AdSession.onDismissed
        // Wraps the existing handler so that it still runs while the test records that dismissal
        // happened.
        AdSession.onDismissed = { dismissed = true; onDismissed?.invoke() }
        assertEquals(View.VISIBLE, binding.viewNativeAd.visibility)
        // The countdown starts at "5". The five seconds of idle below let it run out.
        assertEquals("5", binding.tvCountdown.text.toString())

        // Before the countdown ends the close button is hidden and taps do nothing.
        binding.btnClose.performClick()
        assertFalse(screen.isFinishing)
        // Advances the main looper's clock by 5,000 ms, running the delayed posts that drive the
        // countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5_000))
        assertEquals(View.VISIBLE, binding.btnClose.visibility)
        assertEquals(View.GONE, binding.tvCountdown.visibility)

        // Once the countdown has ended, a close tap dismisses the ad, finishes the screen and
        // clears both the session and the pending flag.
        binding.btnClose.performClick()
        assertTrue(dismissed)
        assertTrue(screen.isFinishing)
        assertFalse(AdSession.INSTANCE.isAdLoaded())
        assertFalse(ads.hasOverlayPending())

        // With no ad left, the next import goes straight on.
        fullScreen.showInterstitialBeforeGamuImport(host, launcher) { fallback = true }
        // With the session emptied, the same call runs the fallback instead of starting another ad
        // screen.
        assertTrue(fallback)
    }
}
