/*
 * Contract of the premium state: instant checks, StateFlows to observe, and setters that record
 * purchase and subscription state.
 */
package premium;

import kotlinx.coroutines.flow.StateFlow;

/**
 * The user's premium state: purchases and subscription, and the flows that follow them.
 */
public interface PremiumAccess {
    boolean hasAnyPremium();

    boolean isPurchased$common_release();

    StateFlow<Boolean> getSubscriptionFlow$common_release();

    StateFlow<Boolean> premiumState();

    void setInappPurchased(boolean state);

    void isSubscribed(boolean state);
}
