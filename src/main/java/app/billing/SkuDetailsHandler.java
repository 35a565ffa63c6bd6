/*
 * Turns the SKU details response for one purchase into a single onSkuOwned call on the owner's
 * purchase callback, with "googleplay" as the store name. The SKU comes from the list given at
 * construction, and the enabled flag passes through unchanged. Only the price is taken from the
 * response.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public final class SkuDetailsHandler implements SkuDetailsResponseListener {
  public final LegacyBillingListener owner;
  
  public final Purchase purchase;
  
  public final boolean enabled;
  
  public final List skuDetails;
  
  public SkuDetailsHandler(LegacyBillingListener owner, Purchase purchase, boolean enabled, List skuDetails) {
	  this.owner = owner;
	  this.purchase = purchase;
	  this.enabled = enabled;
	  this.skuDetails = skuDetails;
  }
	
  @Override
  public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) { 
	  
	  Purchase purchase = this.purchase;
      // Element 0 must exist and be a String; an empty list throws before the callback is reached.
      String sku = (String)this.skuDetails.get(0);
		      String playerId = purchase.getOrderId();
		      String receiptId = purchase.getPurchaseToken();
		      // Joins order id and purchase token with an underscore: "A1" and "tok" give
		      // "A1_tok".
		      String text = playerId + "_" + receiptId;
		      boolean enabledFlag = this.enabled;
		      float price = 0;

		      if (skuDetailsList != null && !skuDetailsList.isEmpty())
		      {
		        SkuDetails skuDetails = (SkuDetails)skuDetailsList.get(0);
		        
		        long priceMicros = skuDetails.getPriceAmountMicros();
		        // Micros become currency units: 1990000 gives 1.99. Only the first entry is read,
		        // and price stays 0 when the response list is null or empty.
		        price = (float) priceMicros / 1000000.0F;
		      } 
		      owner.getPurchaseCallback().onSkuOwned(sku, "googleplay", text, enabledFlag, price);
		      
		      return;
  }
}
