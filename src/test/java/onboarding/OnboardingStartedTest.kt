package onboarding

import android.os.Looper
import com.chibatching.kotpref.Kotpref
import com.google.android.gms.ads.StandInAds
import com.pelreno.lemuroid.app.mobile.feature.language.LanguageActivity
import com.pelreno.lemuroid.app.mobile.feature.started.StartedActivity
import fxc.dev.common.premium.PremiumManager
import fxc.dev.common.premium.PremiumPrefs
import fxc.dev.fox_ads.initializer.FoxAdsInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnboardingStartedTest {
    @Test
    fun getStartedTakesAFreeUserToTheLanguageScreenOnceTheSplashWaitEnds() {
        val app = RuntimeEnvironment.getApplication()
        Kotpref.init(app)
        StandInAds.reset()
        FoxAdsInitializer().create(app)
        PremiumPrefs.clear()
        PremiumManager.INSTANCE.getInstance().setInappPurchased(false)

        val activity = Robolectric.buildActivity(StartedActivity::class.java).setup().get()
        activity.binding.btnGetStart.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, next?.component?.className)
        assertTrue(activity.isFinishing)
    }
}
