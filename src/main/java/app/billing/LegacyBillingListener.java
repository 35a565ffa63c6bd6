/*
 * Implements BillingListener by writing log lines only. It also hands out one PurchaseCallback,
 * created with the listener, that puts each owned SKU's store, receipt, price and enabled flag
 * into a single log message.
 */
package app.billing;

import logging.Logger2;

/**
 * The listener of the SKU-based billing path: logs its connection and each owned SKU it is told of.
 */
public class LegacyBillingListener implements BillingListener {
    private final PurchaseCallback purchaseCallback = (sku, store, receipt, enabled, price) ->
        Logger2.INSTANCE.log("Owned " + sku + " on " + store + " (" + receipt + ", " + price + ", enabled=" + enabled + ")");

    @Override
    public void onConnect() {
        Logger2.INSTANCE.log("Legacy billing connected");
    }

    @Override
    public void onDisconnect() {
        Logger2.INSTANCE.log("Legacy billing disconnected");
    }

    /**
     * Returns the same instance on every call.
     */
    public PurchaseCallback getPurchaseCallback() {
        return purchaseCallback;
    }

    public interface PurchaseCallback {
        void onSkuOwned(String sku, String store, String receipt, boolean enabled, float price);
    }
}
