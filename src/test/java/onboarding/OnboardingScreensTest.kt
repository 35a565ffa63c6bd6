package onboarding

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.remoteconfig.RemoteAdConfig
import com.chibatching.kotpref.Kotpref
import com.pelreno.lemuroid.app.mobile.feature.access_warning.AccessWarningActivity
import com.pelreno.lemuroid.app.mobile.feature.tutorialvideo.TutorialVideoActivity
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

@RunWith(RobolectricTestRunner::class)
class OnboardingScreensTest {
    /** The premium state the screens read lives in Kotpref, which the app's start-up initializes. */
    @Before
    fun setUp() = Kotpref.init(RuntimeEnvironment.getApplication())

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun tutorialLinkOpensTheAccessWarningWithTheConfiguredLink() {
        val activity = Robolectric.buildActivity(TutorialVideoActivity::class.java).setup().get()
        activity.binding.tvTutorialLink.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AccessWarningActivity::class.java.name, next.component?.className)
        assertEquals(RemoteAdConfig.instance.getVideoTutorialUrl(), next.getStringExtra("link"))
    }

    @Test
    fun accessWarningContinueCopiesTheLinkAndClosesButStaysWithoutOne() {
        val link = "https://example.org/how-to"
        val intent = Intent().putExtra("link", link)
        val activity = Robolectric.buildActivity(AccessWarningActivity::class.java, intent).setup().get()
        activity.binding.tvContinue.performClick()
        idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip?.getItemAt(0)?.text.toString())
        assertTrue(activity.isFinishing)

        val empty = Robolectric.buildActivity(AccessWarningActivity::class.java).setup().get()
        empty.binding.tvContinue.performClick()
        assertFalse(empty.isFinishing)
    }
}
