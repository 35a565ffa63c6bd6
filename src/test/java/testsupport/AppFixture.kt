/*
 * Gives tests one shared way to reach the running application, its generated component and its
 * database, and to drive screens. start builds an activity from an intent through resume; next and
 * follow read the intents a screen recorded on its Robolectric shadow; texts collects what is
 * visible. Time moves only when a caller runs idle, which advances the paused main looper by a
 * given span, and await adds real-time waiting for work on other threads. freshUser resets
 * process-wide preference objects that outlive a single test.
 */
package testsupport

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.vibrator.PrebakedSegment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.injection.AppInjector
import com.pelreno.lemuroid.app.LemuroidApplication
import com.pelreno.lemuroid.app.utils.PrefManager
import fxc.dev.common.premium.PremiumManager
import fxc.dev.common.premium.PremiumPrefs
import fxc.dev.common.timeAccess.TimePrefs
import org.junit.Assert.assertEquals
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVibrator
import java.time.Duration

/**
 * The app as the device starts it: the Application the manifest names, its own component and
 * database, and its screens started from their intents.
 */
object AppFixture {
    val app: LemuroidApplication get() = RuntimeEnvironment.getApplication() as LemuroidApplication

    val component: AppInjector.AppComponentImpl get() = app.generatedComponent() as AppInjector.AppComponentImpl

    val database: RetrogradeDatabase get() = component.retrogradeDatabaseProvider.get() as RetrogradeDatabase

    /**
     * Runs every main-looper task due within millis of the fake clock, moving the clock forward;
     * with 0, only tasks already due run.
     */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Waits in real time for work on other threads, letting the main looper run meanwhile, until [value] has one. */
    fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            idle(100)
            value()?.let { return it }
            // The check comes after a fresh read, so a value arriving just before the deadline is
            // still returned; the loop ends only with a value or with this IllegalStateException.
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Starts the screen [intent] names through create, start and resume, and lets its posted work land. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> start(intent: Intent, millis: Long = 0): A {
        // The class comes from the intent's explicit component, so an intent without one fails
        // here.
        val type = Class.forName(intent.component!!.className) as Class<A>
        // setup runs create, start, postCreate, resume and visible in that order.
        return Robolectric.buildActivity(type, intent).setup().get().also { idle(millis) }
    }

    /** The launcher's intent, as the home screen sends it. */
    fun launchIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** The next screen [activity] asked for (oldest first), if any. */
    fun next(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** The texts a user sees on [activity], top to bottom. */
    fun texts(activity: Activity): List<String> = mutableListOf<String>().also { collect(activity.window.decorView, it) }

    private fun collect(view: View, out: MutableList<String>) {
        // A view that is not visible hides its whole subtree, so its children are skipped too.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    /** Effect id of the last predefined vibration the vibrator received. */
    fun lastEffect(): Int? {
        // Reads a private static list of ShadowVibrator by reflection, hence get(null); the cast
        // fails if the last segment is not a PrebakedSegment.
        val field = ShadowVibrator::class.java.getDeclaredField("vibrationEffectSegments")
        field.isAccessible = true
        return ((field.get(null) as List<*>).lastOrNull() as PrebakedSegment?)?.effectId
    }

    /** The class name of the next screen [from] asked for (oldest first), if any. */
    fun nextScreen(from: Activity): String? = next(from)?.component?.className

    /** Starts the next screen [from] asked for (oldest first), which must be [type]. */
    fun <A : Activity> follow(from: Activity, type: Class<A>): A {
        val intent = next(from)
        assertEquals(type.name, intent?.component?.className)
        return start(intent!!)
    }

    /** Taps the row at [position] of [list], as a user does once it is scrolled into view. */
    fun tapRow(list: RecyclerView, position: Int) {
        // findViewHolderForAdapterPosition only finds rows that are laid out, so the list is
        // scrolled and the looper idled first; the trailing second lets any click delay pass.
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(1000)
    }

    /**
     * A first-time free user: the preference models (Kotpref) keep their first store for the whole
     * test JVM, so what an earlier test wrote there (premium, onboarding done) is cleared.
     */
    fun freshUser() {
        listOf(PrefManager, PremiumPrefs, TimePrefs).forEach { it.clear() }
        // Premium state lives in this singleton apart from the preference models, so it is reset
        // through its own setters.
        PremiumManager.INSTANCE.getInstance().apply {
            isSubscribed(false)
            setInappPurchased(false)
        }
    }
}
