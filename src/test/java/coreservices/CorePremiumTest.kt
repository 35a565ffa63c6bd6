/*
 * Tests how PremiumManager's purchase and subscription flags, and TimeAccessManager's timed
 * unlock, show through isPremiumOrTimeAccess and SubscriptionGate. Both managers are singletons
 * backed by PremiumPrefs and TimePrefs. So before each test the prefs are cleared, every flag is
 * reset, and a TimeAccessManager is installed whose clock reads this test's own now field.
 */
package coreservices

import ads.nativead.SubscriptionGate
import fxc.dev.common.premium.PremiumManager
import fxc.dev.common.premium.PremiumPrefs
import fxc.dev.common.timeAccess.TimeAccessManager
import fxc.dev.common.timeAccess.TimePrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timeapi.TimeProvider

@RunWith(RobolectricTestRunner::class)
class CorePremiumTest {
    /**
     * Fake clock in milliseconds; the tests move time forward by adding to it.
     */
    private var now = 1_000_000L
    /**
     * A getter, so each use fetches the singleton afresh instead of holding one captured
     * reference.
     */
    private val manager get() = PremiumManager.INSTANCE.getInstance()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        PremiumPrefs.clear()
        TimePrefs.clear()
        manager.isSubscribed(false)
        manager.setInappPurchased(false)
        manager.reportIsPurchased(false)
        manager.setFromPaidTraffic(false)
        TimeAccessManager.setInstance(app, TimeProvider { now })
    }

    @Test
    fun premiumStateDrivesPremiumOrTimeAccessAndTheGate() {
        assertFalse(manager.isPremiumOrTimeAccess())
        assertFalse(SubscriptionGate.isPremium())

        manager.setInappPurchased(true)
        assertTrue(SubscriptionGate.isPremium())
        assertEquals(true, manager.premiumState().value)
        // An in-app purchase alone makes the gate report premium but leaves isPremiumOrTimeAccess
        // and hasActiveSubscription false. Only the subscription flag turns those two on.
        assertFalse(manager.isPremiumOrTimeAccess())
        assertFalse(SubscriptionGate.hasActiveSubscription())

        manager.isSubscribed(true)
        assertTrue(manager.isPremiumOrTimeAccess())
        assertTrue(SubscriptionGate.hasActiveSubscription())
        assertEquals(true, manager.`getSubscriptionFlow$common_release`().value)

        manager.isSubscribed(false)
        manager.setInappPurchased(false)
        // With both flags off again, a 60,000 ms unlock alone makes isPremiumOrTimeAccess and
        // useProgram true, while isPremium stays false.
        TimeAccessManager.getInstance().unlock(60_000L)
        assertTrue(manager.isPremiumOrTimeAccess())
        assertTrue(SubscriptionGate.useProgram())
        assertFalse(SubscriptionGate.isPremium())
    }

    @Test
    fun timeAccessWindowOpensAndClosesOnTheClock() {
        val access = TimeAccessManager.getInstance()
        assertFalse(access.hasAccess())

        access.unlock(60_000L)
        // Access still holds 59,999 ms after the unlock. One more millisecond, 60,000 in all, ends
        // it, so the window's end is exclusive. The expiry also shows as TimePrefs.isUnlock
        // turning false.
        now += 59_999L
        assertTrue(access.hasAccess())

        now += 1L
        assertFalse(access.hasAccess())
        assertFalse(TimePrefs.isUnlock)
    }
}
