/*
 * Probes for marker classes without initializing them and maps the result to a BillingVersion.
 * ProductDetails is checked first, so a class path that holds both ProductDetails and SkuDetails
 * reports V5_V8.
 */
package app.billing;

/**
 * Tells which Play Billing library the app runs with, from the classes on its class path.
 */
public final class BillingVersionDetector {
    public enum BillingVersion { V5_V8, V4, NONE }

    private BillingVersionDetector() {
    }

    public static BillingVersion detect() {
        if (hasClass("com.android.billingclient.api.ProductDetails")) {
            return BillingVersion.V5_V8;
        }
        return hasClass("com.android.billingclient.api.SkuDetails") ? BillingVersion.V4 : BillingVersion.NONE;
    }

    private static boolean hasClass(String name) {
        try {
            // false means the class is located but not initialized, and the lookup uses the loader
            // that loaded this class.
            Class.forName(name, false, BillingVersionDetector.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
