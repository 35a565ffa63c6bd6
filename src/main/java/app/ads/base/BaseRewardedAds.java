/*
 * Abstract base for rewarded components; declares nothing beyond BaseAdsComponent.
 */
package app.ads.base;

public abstract class BaseRewardedAds extends BaseAdsComponent {
}
