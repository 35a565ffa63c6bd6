/*
 * Tracks premium access by reading its flags from PremiumPrefs and publishing two derived booleans
 * as state flows. subscribedState mirrors isPurchased$common_release, which is true when the user
 * is subscribed or has unlocked by code. premiumState mirrors hasAnyPremium, which also counts
 * in-app purchase and the paid-traffic flag. Each setter writes its flag to PremiumPrefs first and
 * only then recomputes the flows, so the published values come from the stored flags. One shared
 * instance is reached through Companion.getInstance and a lazy delegate.
 */
package fxc.dev.common.premium;

import kotlin.Lazy;
import kotlin.LazyKt;

import premium.PremiumAccess;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import fxc.dev.common.timeAccess.TimeAccessManager;

public final class PremiumManager implements PremiumAccess {

    public final MutableStateFlow premiumState;
    public final MutableStateFlow subscribedState;
    public static final Companion INSTANCE = new Companion();
    /**
     * Kotlin's lazy without an explicit mode is synchronized, so createInstance runs once even
     * when several threads ask for the instance at the same time.
     */
    public static final Lazy instance = LazyKt.lazy(() -> createInstance());

    public static final PremiumManager createInstance() {
        return new PremiumManager();
    }

    public static final Lazy getInstanceDelegate() {
        return instance;
    }

    public static final class Companion {
        public Companion() {
        }

        public final PremiumManager getInstance() {
            return (PremiumManager) PremiumManager.getInstanceDelegate().getValue();
        }
    }

    public PremiumManager() {
        // Both flows start from the stored flags. For example, with subscription and code unlock
        // off but paid traffic on, subscribedState starts false and premiumState starts true.
        this.subscribedState = StateFlowKt.MutableStateFlow(Boolean.valueOf(isPurchased$common_release()));
        this.premiumState = StateFlowKt.MutableStateFlow(Boolean.valueOf(hasAnyPremium()));
    }

    @Override
    public boolean hasAnyPremium() {
        return isPurchased$common_release() || hasPremiumPrefs() || hasLegacyPremium();
    }

    public boolean isPremiumOrTimeAccess() {
        // Reads the purchase flags and time access directly rather than through the flows, and
        // does not count in-app purchase or paid traffic.
        return isPurchased$common_release() || hasTimeAccess();
    }

    public final void setFromPaidTraffic(boolean state) {
        PremiumPrefs.INSTANCE.setFromPaidTraffic(state);
        // Only premiumState is recomputed because the paid-traffic flag does not feed
        // isPurchased$common_release. setInappPurchased follows the same reasoning.
        this.premiumState.setValue(Boolean.valueOf(hasAnyPremium()));
    }

    @Override
    public StateFlow<Boolean> premiumState() {
        // asStateFlow returns a read-only view, so holders of the returned flow cannot set the
        // value through that reference.
        return FlowKt.asStateFlow(this.premiumState);
    }

    @Override
    public boolean isPurchased$common_release() {
        return PremiumPrefs.INSTANCE.isSubscribed() || PremiumPrefs.INSTANCE.isUnlockByCode();
    }

    @Override
    public StateFlow<Boolean> getSubscriptionFlow$common_release() {
        return FlowKt.asStateFlow(this.subscribedState);
    }

    @Override
    public void setInappPurchased(boolean state) {
        PremiumPrefs.INSTANCE.setInappPurchased(state);
        this.premiumState.setValue(Boolean.valueOf(hasAnyPremium()));
    }

    @Override
    public void isSubscribed(boolean state) {
        PremiumPrefs.INSTANCE.setSubscribed(state);
        // Subscription feeds both derived values, so both flows are recomputed.
        this.subscribedState.setValue(Boolean.valueOf(isPurchased$common_release()));
        this.premiumState.setValue(Boolean.valueOf(hasAnyPremium()));
    }

    public void reportIsPurchased(boolean state) {
        PremiumPrefs.INSTANCE.setUnlockByCode(state);
        this.subscribedState.setValue(Boolean.valueOf(isPurchased$common_release()));
        this.premiumState.setValue(Boolean.valueOf(hasAnyPremium()));
    }

    public final boolean hasLegacyPremium() {
        return PremiumPrefs.INSTANCE.isFromPaidTraffic();
    }

    public final boolean hasPremiumPrefs() {
        return PremiumPrefs.INSTANCE.isInappPurchased();
    }

    public final boolean hasTimeAccess() {
        return TimeAccessManager.INSTANCE.getInstance().hasAccess();
    }
}
