/*
 * Fallback BillingListener whose onConnect and onDisconnect both do nothing.
 */
package app.billing;

public class NoOpBillingListener implements BillingListener {
  @Override
  public void onConnect() {}
  
  @Override
  public void onDisconnect() {}
}
