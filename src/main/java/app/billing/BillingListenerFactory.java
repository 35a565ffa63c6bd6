/*
 * Returns a LegacyBillingListener when BillingVersionDetector reports V5_V8, otherwise a
 * NoOpBillingListener.
 */
package app.billing;

import app.billing.BillingVersionDetector;

public abstract class BillingListenerFactory {
	  public static BillingListener create() {
		    return BillingVersionDetector.detect() == BillingVersionDetector.BillingVersion.V5_V8 ? new LegacyBillingListener() : new NoOpBillingListener();
		  }
}
