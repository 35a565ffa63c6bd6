/*
 * Both callbacks take no arguments, so an implementer learns nothing about why a disconnect
 * happened.
 */
package app.billing;

/**
 * Hears the legacy billing path connect and disconnect.
 */
public interface BillingListener {
    void onConnect();

    void onDisconnect();
}
