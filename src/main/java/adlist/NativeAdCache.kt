/*
 * Loads native ads through the Google Mobile Ads AdLoader, keeps ads from non-refresh loads in an
 * Int-keyed cache, and publishes read-only snapshots of that cache through cacheFlow. The private
 * load method resolves the ad unit, then checks base-class permission, consent and existing cache
 * entries before it builds the loader. A success goes to onLoadSuccess, and a first failure may
 * retry once with a fallback unit. Callers take ads out with consumeById or consumeLast, and every
 * change to cache is followed by publishCache so the flow stays in step. Impressions, clicks and
 * failures are reported to trackingManager.
 */
package adlist

import adbase.AdsManagerBase
import adtracking.AdRevenueTracker
import adsdebug.AdRole
import ads4.AdUnitResolver
import android.content.Context
import androidx.core.os.bundleOf
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import consent.ConsentManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import placement.AdPlacement
import premium.PremiumAccess
import timber.log.Timber
import tracking.AnalyticsTracker
import tracking.TrackingManager

class NativeAdCache(
    private val context: Context,
    private val premiumManager: PremiumAccess,
    private val trackingManager: TrackingManager,
    private val googleMobileAdsConsentManager: ConsentManager
) : AdsManagerBase(premiumManager, trackingManager) {

    /**
     * mutableMapOf keeps insertion order, and consumeLast depends on that order to pick the entry
     * added most recently.
     */
    private val cache = mutableMapOf<Int, NativeAd>()
    /**
     * Holds copies of cache, so observers never see the mutable map itself.
     */
    private val cacheMutable = MutableStateFlow<Map<Int, NativeAd>>(emptyMap())
    val cacheFlow: StateFlow<Map<Int, NativeAd>> = cacheMutable.asStateFlow()
    private val refreshMutableFlow = MutableStateFlow<List<Any>>(emptyList())

    // Premium users get an empty list instead of the pending items.
    val refreshFlow: Flow<List<Any>> = combine(refreshMutableFlow, premiumManager.premiumState()) { items, isPremium ->
        if (isPremium) emptyList() else items
    }

    private fun publishCache() {
        // toMap copies the map, so later edits to cache do not change a snapshot already emitted;
        // StateFlow skips a snapshot equal to the previous one.
        cacheMutable.update { cache.toMap() }
    }

    /**
     * slotKey is the cache slot, while cacheKey is the ad unit resource actually requested, which
     * differs from the slot after a fallback retry; the loader's forNativeAd callback invokes this
     * on every successful load.
     */
    private fun onLoadSuccess(
        adUnitKey: String,
        adUnitId: String,
        slotKey: Int,
        cacheKey: Int,
        isRefresh: Boolean,
        callback: ((NativeAd) -> Unit)?,
        ad: NativeAd
    ) {
        // This is null when the response carries no adapter info, and it is only logged.
        val network = ad.responseInfo?.loadedAdapterResponseInfo?.adSourceName
        Timber.tag("NativeAdsDebugFlow").d(
            "ads_debug=1 event=load_success unit=NATIVE placement=" + adUnitKey + " adUnit=" + adUnitId +
                " cacheAdId=" + slotKey + " requestAdId=" + cacheKey + " isRefresh=" + isRefresh +
                " network=" + network
        )
        // Metadata and revenue tracking are set up before the branch, so they apply to both
        // refreshed and cached ads.
        NativeAdMetadataStore.INSTANCE.putMetadata(ad, adUnitKey, adUnitId)
        AdRevenueTracker.track(ad, trackingManager, adUnitKey, adUnitId)

        if (isRefresh) {
            // A refreshed ad replaces the cached one and goes straight to the caller.
            cache.remove(slotKey)?.let {
                // The displaced ad's metadata is dropped before destroy, so the store keeps no
                // entry for a destroyed ad.
                NativeAdMetadataStore.INSTANCE.removeMetadata(it)
                it.destroy()
                publishCache()
            }
            Timber.tag("NativeAdsDebugFlow")
                .d("event=refresh_direct_deliver cacheAdId=" + slotKey + " requestAdId=" + cacheKey)
        } else {
            cache[slotKey] = ad
            publishCache()
            Timber.tag("NativeAdsDebugFlow").d(
                "event=cache_store cacheAdId=" + slotKey + " requestAdId=" + cacheKey +
                    " cacheSize=" + cache.size
            )
        }
        // In the non-refresh case the same instance also stays in the cache, so a caller could
        // later consume an ad it already received here.
        callback?.invoke(ad)
    }

    /**
     * Returns null and publishes nothing when the slot is empty; on a hit the cache drops its
     * reference, so the caller owns the ad.
     */
    fun consumeById(slotKey: Int): NativeAd? {
        return cache.remove(slotKey)?.also {
            publishCache()
            Timber.tag("NativeAdsDebugFlow")
                .d("event=cache_consume_by_id adId=" + slotKey + " cacheSize=" + cache.size)
        }
    }

    /**
     * Takes the entry with the newest key, so after stores for keys 5 then 9 it returns the ad for
     * 9; an empty cache returns null without publishing.
     */
    fun consumeLast(): NativeAd? {
        val lastEntry = cache.entries.lastOrNull() ?: return null
        cache.remove(lastEntry.key)
        publishCache()
        Timber.tag("NativeAdsDebugFlow").d(
            "event=cache_consume_last requestedFallbackKey=" + lastEntry.key + " cacheSize=" + cache.size
        )
        return lastEntry.value
    }

    /**
     * The same Int serves as both cache slot and primary ad unit resource. canLoadAdmobOnly is
     * true, so one retry with fallbackRetry is allowed.
     */
    fun loadForKey(
        cacheKey: Int,
        isRefresh: Boolean,
        callback: ((NativeAd) -> Unit)?,
        onFailed: (() -> Unit)?,
        fallbackRetry: Int?
    ) {
        load(
            slotKey = cacheKey,
            adUnitResId = cacheKey,
            isRefresh = isRefresh,
            callback = callback,
            onFailed = onFailed,
            fallbackRetry = fallbackRetry,
            canLoadAdmobOnly = true
        )
    }

    private fun load(
        slotKey: Int,
        adUnitResId: Int,
        isRefresh: Boolean,
        callback: ((NativeAd) -> Unit)?,
        onFailed: (() -> Unit)?,
        fallbackRetry: Int?,
        canLoadAdmobOnly: Boolean
    ) {
        // This is used only in the fallback log line.
        val logicalName = AdUnitResolver.INSTANCE.getResourceName(context, slotKey)
        val adUnitKey = AdUnitResolver.INSTANCE.getResourceName(context, adUnitResId)
        // Resources.getString throws if adUnitResId is not a string resource.
        val defaultId = context.resources.getString(adUnitResId)
        // The first attempt asks for the PRIMARY role and the retry (canLoadAdmobOnly false) asks
        // for ADMOB_ONLY.
        val adUnitId = AdUnitResolver.INSTANCE.resolveAdUnit(
            adUnitKey,
            defaultId,
            fallbackRetry?.let { context.resources.getString(it) },
            if (canLoadAdmobOnly) AdRole.PRIMARY else AdRole.ADMOB_ONLY
        )

        // Both refusals below report through onFailed, so callers hear about them just as they
        // hear about network failures.
        if (!canLoadAds()) {
            Timber.tag("NativeAdsDebugFlow").d(
                "ads_debug=1 event=load_fail unit=NATIVE placement=" + adUnitKey + " adUnit=" + adUnitId +
                    " reason=app_not_allow cacheAdId=" + slotKey + " requestAdId=" + adUnitResId
            )
            onFailed?.invoke()
            return
        }

        if (!googleMobileAdsConsentManager.canRequestAds()) {
            Timber.tag("NativeAdsDebugFlow").d(
                "ads_debug=1 event=load_fail unit=NATIVE placement=" + adUnitKey + " adUnit=" + adUnitId +
                    " reason=consent_not_ready cacheAdId=" + slotKey + " requestAdId=" + adUnitResId
            )
            onFailed?.invoke()
            return
        }

        // A non-refresh request for an occupied slot returns without calling callback or onFailed.
        // Refreshes skip this check and always load.
        if (!isRefresh && cache.containsKey(slotKey)) {
            Timber.tag("NativeAdsDebugFlow").d(
                "event=load_skipped reason=cache_exists cacheAdId=" + slotKey + " requestAdId=" + adUnitResId
            )
            return
        }

        // Video creatives start muted.
        val nativeAdOptions = NativeAdOptions
            .Builder()
            .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
            .build()

        val adListener = object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Timber.tag("NativeAdsDebugFlow").e(
                    "ads_debug=1 event=load_fail unit=NATIVE placement=" + adUnitKey + " adUnit=" + adUnitId +
                        " cacheAdId=" + slotKey + " requestAdId=" + adUnitResId + " isRefresh=" + isRefresh +
                        " canLoadAdmobOnly=" + canLoadAdmobOnly + " code=" + loadAdError.code +
                        " message=" + loadAdError.message
                )

                // Retry once with the AdMob-only unit before reporting the failure.
                if (canLoadAdmobOnly && fallbackRetry != null && fallbackRetry != adUnitResId) {
                    Timber.tag("NativeAdsDebugFlow").d(
                        "ads_debug=1 event=fallback unit=NATIVE placement=" + logicalName + " adUnit=" + adUnitId +
                            " reason=retry_admob_only cacheAdId=" + slotKey + " requestAdId=" + fallbackRetry +
                            " previousAdId=" + adUnitResId
                    )
                    // The retry keeps the original slotKey, so a success lands in the same slot.
                    // It passes canLoadAdmobOnly false, so its own failure goes to onFailed. For
                    // example, slot R1 fails, then R2 is loaded into slot R1, and if that also
                    // fails onFailed runs.
                    load(
                        slotKey = slotKey,
                        adUnitResId = fallbackRetry,
                        isRefresh = isRefresh,
                        callback = callback,
                        onFailed = onFailed,
                        fallbackRetry = fallbackRetry,
                        canLoadAdmobOnly = false
                    )
                } else {
                    // This runs when no retry is allowed: on a retry attempt, with no fallback, or
                    // when the fallback equals the current unit.
                    onFailed?.invoke()
                }

                // Every failed attempt is tracked, including one that triggered a retry, so a
                // single slot can report AD_FAIL twice.
                val bundle = bundleOf(
                    "placement" to AnalyticsTracker.get(AdPlacement).placementName(),
                    "ad_type" to "native",
                    analyticsKeys.adIdKey to adUnitResId,
                    "error_code" to "code=" + loadAdError.code + " message=" + loadAdError.message,
                    "event_name" to "AD_FAIL"
                )

                trackingManager.track(
                    bundleOf(
                        "firebase" to bundle
                    )
                )
            }

            override fun onAdImpression() {
                super.onAdImpression()
                Timber.tag("NativeAdsDebugFlow")
                    .d("ads_debug=1 event=impression unit=NATIVE placement=" + adUnitKey + " adUnit=" + adUnitId)
                val bundle = bundleOf(
                    "placement" to AnalyticsTracker.get(AdPlacement).placementName(),
                    "format" to "single",
                    analyticsKeys.adIdKey to adUnitResId,
                    "event_name" to "AD_NATIVE_SHOW"
                )

                // The impression goes to three targets in one bundle, and the facebook payload is
                // an empty string.
                trackingManager.track(
                    bundleOf(
                        "adjust" to adjustTokens.nativeShowToken,
                        "firebase" to bundle,
                        "facebook" to ""
                    )
                )
            }

            override fun onAdClicked() {
                super.onAdClicked()
                Timber.tag("NativeAdsDebugFlow")
                    .d("ads_debug=1 event=click unit=NATIVE placement=" + adUnitKey + " adUnit=" + adUnitId)
                val bundle = bundleOf(
                    "placement" to AnalyticsTracker.get(AdPlacement).placementName(),
                    "format" to "single",
                    analyticsKeys.adIdKey to adUnitResId,
                    "event_name" to "AD_NATIVE_CLICK"
                )

                // The click is reported like the impression, but with the click token and event
                // name.
                trackingManager.track(
                    bundleOf(
                        "adjust" to adjustTokens.nativeClickToken,
                        "firebase" to bundle,
                        "facebook" to ""
                    )
                )
            }
        }

        Timber.tag("NativeAdsDebugFlow")
            .d("ads_debug=1 event=load_start unit=NATIVE placement=" + adUnitKey + " adUnit=" + adUnitId)
        // The loader uses the resolved adUnitId, not the raw resource string.
        val builder = AdLoader.Builder(context, adUnitId)

        val adLoader = builder
            .withAdListener(adListener)
            .withNativeAdOptions(nativeAdOptions)
            .forNativeAd { ad ->
                onLoadSuccess(adUnitKey, adUnitId, slotKey, adUnitResId, isRefresh, callback, ad)
            }
            .build()

        // createAdRequest comes from AdsManagerBase, and the listener above reports the outcome
        // asynchronously.
        adLoader.loadAd(createAdRequest())
    }
}
