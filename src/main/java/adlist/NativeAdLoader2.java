/*
 * Loads and caches one native ad per placement tag and refills each slot after it is taken. loadAd
 * checks consent, resolves the ad unit and starts an AdLoader. A success lands in
 * onNativeAdLoaded, which caches the entry, and a failure goes to a NativeAdListener.
 * takeNextReadyAd and consumeAd hand out a copy that holds the ad, clear the cached ad and call
 * scheduleRetry, which reloads after retryDelay on the main thread. Most steps update
 * per-placement counts through updateState, and all placements share retriesLeft and
 * waitingForNetwork.
 */
package adlist;

import app.ads2.AdNetwork;
import app.ads2.LoadStatus;
import app.ads2.NativeAdEntry;
import app.ads2.NativeAdStatus;

import ads4.AdUnitResolver;

import adtracking.AdRevenueTracker;

import consent.ConsentManager;
import tracking.TrackingManager;
import premium.PremiumAccess;
import adbase.AdsManagerBase;

import timber.log.Timber;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class NativeAdLoader2 extends AdsManagerBase {

    public static final Companion Companion;
    public static final long retryDelay;

    public final PremiumAccess premiumManager;
    public final TrackingManager trackingManager;
    public final ConsentManager consentManager;

    /**
     * Maps a placement tag to its entry. Insertion order sets the search order within each network
     * in takeNextReadyAd. An entry stays in the map after its ad is taken, with the ad set to
     * null.
     */
    public final Map adsByPlacement;
    /**
     * Maps a placement tag to its status counts. updateState replaces the values here rather than
     * changing them in place.
     */
    public final Map stateByPlacement;

    /**
     * One budget for all placements, not one per tag. Each scheduleRetry spends one, and a
     * successful load of an auto-reload entry refills it to Integer.MAX_VALUE.
     */
    public int retriesLeft;
    public final Context context;
    /**
     * NativeAdListener sets this on network-type errors. reloadPendingAds clears it only when it
     * finds at least one auto-reload entry to restart.
     */
    public boolean waitingForNetwork;

    static {
        Companion = new Companion(null);

        // 3 seconds, in milliseconds.
        retryDelay = 3000L;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }

    public NativeAdLoader2(PremiumAccess premiumManager, TrackingManager trackingManager, ConsentManager googleMobileAdsConsentManager, Context context) {
        super(premiumManager, trackingManager);
        Intrinsics.checkNotNullParameter(premiumManager, "premiumManager");
        Intrinsics.checkNotNullParameter(trackingManager, "trackingManager");
        Intrinsics.checkNotNullParameter(googleMobileAdsConsentManager, "googleMobileAdsConsentManager");
        Intrinsics.checkNotNullParameter(context, "context");

        this.premiumManager = premiumManager;
        this.trackingManager = trackingManager;
        this.consentManager = googleMobileAdsConsentManager;
        this.context = context;

        this.adsByPlacement = new LinkedHashMap();
        this.stateByPlacement = new LinkedHashMap();

        // Starting at Integer.MAX_VALUE, the budget runs out only after more than two billion
        // scheduleRetry calls with no successful auto-reload fill between them.
        retriesLeft = 2147483647;
    }

    /**
     * These static helpers are what NativeAdListener calls to reach the loader's tracker, retry,
     * waiting flag and state.
     */
    public static final TrackingManager getTrackingManager(NativeAdLoader2 loader) {
        return loader.trackingManager;
    }

    public static final void scheduleRetryFor(NativeAdLoader2 loader, NativeAdEntry entry) {
        loader.scheduleRetry(entry);
    }

    public static final void setWaitingForNetwork(NativeAdLoader2 loader, boolean waiting) {
        loader.waitingForNetwork = waiting;
    }

    public static final void updateStateFor(NativeAdLoader2 loader, String tagName, Function1 update) {
        loader.updateState(tagName, update);
    }

    /**
     * Counts SHOWED and makes it the last status (mask 2 defaults the last status to the counted
     * one).
     */
    public static final NativeAdStatus markShowedAfterTake(NativeAdStatus current) {
        Intrinsics.checkNotNullParameter(current, "current");
        return NativeAdStatus.incrementStatus$default(current, LoadStatus.SHOWED, null, 2, null);
    }

    /**
     * Same update as markShowedAfterTake, used by consumeAd.
     */
    public static final NativeAdStatus consumeAd$lambda$2(NativeAdStatus current) {
        Intrinsics.checkNotNullParameter(current, "current");
        return NativeAdStatus.incrementStatus$default(current, LoadStatus.SHOWED, null, 2, null);
    }

    /**
     * Counts one LOADED for the placement after a successful load.
     */
    public static final NativeAdStatus markLoaded(NativeAdStatus current) {
        Intrinsics.checkNotNullParameter(current, "current");
        return NativeAdStatus.incrementStatus$default(current, LoadStatus.LOADED, null, 2, null);
    }

    // Default-argument bridge: bit 2 drops the callback, bit 4 drops the loaded callback
    public static void loadAd$default(NativeAdLoader2 loader, NativeAdEntry entry, Function0 callback, Function1 adCallback, int mask, Object marker) {
        // retryLoad passes mask 6, so retries run with neither callback.
        loader.loadAd(entry, (mask & 2) != 0 ? null : callback, (mask & 4) != 0 ? null : adCallback);
    }

    /**
     * Success path of loadAd. The ad is set on the entry and cached before adCallback runs, so the
     * callback can already see it through hasAd or consumeAd.
     */
    public static final void onNativeAdLoaded(NativeAdEntry entry, NativeAdLoader2 loader, String tagName, Function1 adCallback, String adUnitFor, NativeAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        // A fill for an auto-reload entry resets the shared retry budget for every placement.
        if (entry.getAutoReload()) {
            loader.retriesLeft = Integer.MAX_VALUE;
        }
        entry.setAd(ad);
        // Replaces whatever entry was cached under this tag; on a retry started by consumeAd the
        // entry is that method's copy, which takes the older object's place.
        loader.adsByPlacement.put(tagName, entry);
        if (adCallback != null) {
            adCallback.invoke(entry);
        }
        // Metadata is keyed by the ad object, so the consume paths can log placement and ad unit
        // from the ad alone.
        NativeAdMetadataStore.INSTANCE.putMetadata(ad, tagName, adUnitFor);
        AdRevenueTracker.track(ad, loader.trackingManager, tagName, adUnitFor);
        Timber.Tree tagged = Timber.Forest.tag("NativeAdsDebugFlow");
        ResponseInfo responseInfo = ad.getResponseInfo();
        // The network stays null, and is logged as "null", when the response or its loaded adapter
        // info is missing.
        String network = null;
        if (responseInfo != null) {
            AdapterResponseInfo adapterInfo = responseInfo.getLoadedAdapterResponseInfo();
            if (adapterInfo != null) {
                network = adapterInfo.getAdSourceName();
            }
        }
        tagged.d("ads_debug=1 event=load_success unit=NATIVE placement=" + tagName + " adUnit=" + adUnitFor + " network=" + network);
        loader.updateState(tagName, state -> markLoaded((NativeAdStatus) state));
    }

    public static final void retryLoad(String tagName, NativeAdLoader2 loader, NativeAdEntry entry) {
        Timber.Forest.d("[" + tagName + "] Retrying load ad after delay (remaining retryCount: " + loader.retriesLeft + ")");
        loadAd$default(loader, entry, null, null, 6, null);
    }

    /**
     * Read-modify-write for one tag. A tag with no status yet starts from a NativeAdStatus with
     * both constructor arguments defaulted (mask 3), and the function's result replaces the stored
     * value.
     */
    public final void updateState(String str, Function1 function1) {
        NativeAdStatus nativeAdStatusWithDefaults = (NativeAdStatus) this.stateByPlacement.get(str);
        if (nativeAdStatusWithDefaults == null) {
            nativeAdStatusWithDefaults = new NativeAdStatus(null, null, 3, null);
        }
        this.stateByPlacement.put(str, function1.invoke(nativeAdStatusWithDefaults));
    }

    /**
     * Returns a new map in the same tag order with a copy of each status (mask 3 keeps both
     * fields), so changes to the returned map don't reach stateByPlacement.
     */
    public final Map snapshotStates() {
        Map linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(this.stateByPlacement.size()));
        for (Map.Entry entry : (Set<Map.Entry>) this.stateByPlacement.entrySet()) {
            linkedHashMap.put(entry.getKey(), NativeAdStatus.copy$default((NativeAdStatus) entry.getValue(), null, null, 3, null));
        }
        return linkedHashMap;
    }

    /**
     * Returns a copy of the first cached entry that holds an ad, or null if none does. It checks
     * networks in AdNetwork order first and tags in insertion order second. Example: with networks
     * declared [X, Y] and cache {home: Y with ad, feed: X with ad}, it returns feed, because X is
     * checked before any Y entry.
     */
    public final NativeAdEntry takeNextReadyAd() {
        Object obj;
        NativeAdEntry entryCopy;
        // First ready ad, following the order of the networks
        Iterator it = AdNetwork.getEntries().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            AdNetwork adNetwork = (AdNetwork) it.next();
            Iterator it2 = this.adsByPlacement.entrySet().iterator();
            while (true) {
                if (it2.hasNext()) {
                    obj = it2.next();
                    Map.Entry entry = (Map.Entry) obj;
                    if (((NativeAdEntry) entry.getValue()).getType() == adNetwork && ((NativeAdEntry) entry.getValue()).getAd() != null) {
                        break;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
            if (obj != null) {
                break;
            }
        }

        Map.Entry<String, NativeAdEntry> entry1 = (Map.Entry) obj;
        NativeAdEntry value;
        if (entry1 != null && (value = entry1.getValue()) != null) {
            // Mask 31 copies all five fields, so the returned copy keeps the ad reference after
            // the cached entry's ad is cleared below.
            entryCopy = NativeAdEntry.copy$default(value, null, null, null, null, false, 31, null);
        } else {
            entryCopy = null;
        }
        if (entry1 != null) {

            NativeAdEntry nativeAdEntry = (NativeAdEntry) this.adsByPlacement.get(entry1.getKey());
            if (nativeAdEntry != null) {
                // A null ad marks the slot empty for hasAd and for later searches.
                nativeAdEntry.setAd(null);
            }
            // The refill is scheduled with the cached entry object itself, while consumeAd passes
            // its copy.
            scheduleRetry(entry1.getValue());
            NativeAd ad = entryCopy != null ? entryCopy.getAd() : null;
            if (ad != null) {
                NativeAdMetadataStore.Metadata metadata = NativeAdMetadataStore.INSTANCE.getMetadata(ad);
                if (metadata != null) {
                    Timber.Forest.tag("NativeAdsDebugFlow").d("ads_debug=1 event=cache_consume unit=NATIVE placement=" + metadata.getPlacement() + " adUnit=" + metadata.getAdUnitId());
                }
            }
            // Counted under the map key, which onNativeAdLoaded sets to the entry's tag.
            updateState(entry1.getKey(), state -> markShowedAfterTake((NativeAdStatus) state));
            Map ads = adsByPlacement;
            // Collected only for the log: the tags that still hold an ad after this take.
            Map readyAds = new LinkedHashMap();
            for (Object obj2 : ads.entrySet()) {
                Map.Entry entry2 = (Map.Entry) obj2;
                if (((NativeAdEntry) entry2.getValue()).getAd() != null) {
                    readyAds.put(entry2.getKey(), entry2.getValue());
                }
            }
            Timber.Forest.d("List remain size: " + readyAds.size());
            for (Object obj3 : readyAds.keySet()) {
                Timber.Forest.d((String) obj3);
            }
        }

        return entryCopy;
    }

    /**
     * Takes the ad cached for one tag, or returns null when the tag has no entry. An entry whose
     * ad is already null still goes through the branch: a retry is scheduled, SHOWED is counted
     * and null is returned.
     */
    public final NativeAd consumeAd(String tag) {
        NativeAdEntry entryCopy;
        Intrinsics.checkNotNullParameter(tag, "tag");
        NativeAdEntry nativeAdEntry = (NativeAdEntry) this.adsByPlacement.get(tag);
        if (nativeAdEntry != null) {
            entryCopy = NativeAdEntry.copy$default(nativeAdEntry, null, null, null, null, false, 31, null);
        } else {
            entryCopy = null;
        }

        if (entryCopy != null) {
            NativeAdEntry nativeAdEntry2 = (NativeAdEntry) this.adsByPlacement.get(tag);
            if (nativeAdEntry2 != null) {
                nativeAdEntry2.setAd(null);
            }
            // The retry loads into this copy, which onNativeAdLoaded then caches in place of the
            // old entry.
            scheduleRetry(entryCopy);
            NativeAd ad = entryCopy.getAd();
            if (ad != null) {
                NativeAdMetadataStore.Metadata metadata = NativeAdMetadataStore.INSTANCE.getMetadata(ad);
                if (metadata != null) {
                    Timber.Forest.tag("NativeAdsDebugFlow").d("ads_debug=1 event=cache_consume unit=NATIVE placement=" + metadata.getPlacement() + " adUnit=" + metadata.getAdUnitId());
                }
            }
            updateState(entryCopy.getTagName(), state -> consumeAd$lambda$2((NativeAdStatus) state));
            Map ads = adsByPlacement;
            Map readyAds = new LinkedHashMap();
            for (Object obj : ads.entrySet()) {
                Map.Entry entry = (Map.Entry) obj;
                if (((NativeAdEntry) entry.getValue()).getAd() != null) {
                    readyAds.put(entry.getKey(), entry.getValue());
                }
            }
            Timber.Forest.d("List remain size: " + readyAds.size());
            for (Object obj2 : readyAds.keySet()) {
                Timber.Forest.d((String) obj2);
            }
        }
        return entryCopy != null ? entryCopy.getAd() : null;
    }

    /**
     * True only when the tag has an entry and that entry currently holds an ad; a take makes it
     * false until the refill lands.
     */
    public final boolean hasAd(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        NativeAdEntry nativeAdEntry = (NativeAdEntry) this.adsByPlacement.get(tag);
        return (nativeAdEntry != null ? nativeAdEntry.getAd() : null) != null;
    }

    /**
     * Without consent the failure callback runs and no request is made; no retry is scheduled
     * either, since retries start only in scheduleRetry.
     */
    public final void loadAd(NativeAdEntry native2FAd, Function0 callback, Function1 adCallback) {
        Intrinsics.checkNotNullParameter(native2FAd, "native2FAd");
        if (!this.consentManager.canRequestAds()) {
            Timber.Forest.d("[" + native2FAd.getTagName() + "] Consent not granted \u2192 skip load.");
            if (callback != null) {
                callback.invoke();
            }
            return;
        }
        String tagName = native2FAd.getTagName();
        // Mask 12 leaves the resolver's last two arguments at their defaults. The result is the
        // request's ad unit and also the value logged and stored as metadata.
        String adUnitFor = AdUnitResolver.resolveAdUnitWithDefaults$default(AdUnitResolver.INSTANCE, tagName, native2FAd.getAdId(), null, null, 12, null);
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        Intrinsics.checkNotNullExpressionValue(videoOptions, "build(...)");
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        Intrinsics.checkNotNullExpressionValue(nativeAdOptions, "build(...)");
        Context context = this.context;
        String str = adUnitFor;
        Timber.Forest.tag("NativeAdsDebugFlow").d("ads_debug=1 event=load_start unit=NATIVE placement=" + tagName + " adUnit=" + str);
        NativeAdLoader2 loader = this;
        // Each call builds a new AdLoader and listener bound to this entry and tag; the outcome
        // decides whether the success lambda or the listener runs.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, str)
                .forNativeAd(ad -> onNativeAdLoaded(native2FAd, loader, tagName, adCallback, adUnitFor, ad))
                .withAdListener(new NativeAdListener(callback, this, native2FAd, tagName, adUnitFor));
        AdLoader adLoader = adLoaderBuilder.withNativeAdOptions(nativeAdOptions).build();
        Intrinsics.checkNotNullExpressionValue(adLoader, "build(...)");
        // createAdRequest is inherited from AdsManagerBase.
        adLoader.loadAd(createAdRequest());
    }

    public final void scheduleRetry(NativeAdEntry nativeAdEntry) {
        // Post-decrement, so the check uses the value before it is spent. Example: retriesLeft 0
        // gives retryCount 0, which passes and leaves -1; the next call sees -1 and skips. The
        // budget is spent even when the entry does not auto-reload.
        int i = this.retriesLeft;
        this.retriesLeft = i - 1;
        int retryCount = i;
        String str = nativeAdEntry.getTagName();
        if (nativeAdEntry.getAutoReload() && retryCount >= 0) {
            NativeAdLoader2 loader = this;
            // The delayed reload runs on the main looper whatever thread called this.
            Handler handler = new Handler(Looper.getMainLooper());
            long millis = retryDelay;
            handler.postDelayed(() -> retryLoad(str, loader, nativeAdEntry), millis);
        } else {
            Timber.Forest.d("[" + str + "] Retry count is 0 \u2192 skip retry");
        }
    }

    /**
     * Restarts auto-reload entries after a network error set the flag. With no auto-reload entries
     * the flag stays set. Each restart goes through scheduleRetry, so it spends the shared budget
     * and waits retryDelay.
     */
    public final void reloadPendingAds() {
        if (this.waitingForNetwork) {
            Iterable map = this.adsByPlacement.entrySet();
            Collection collection = new ArrayList();
            for (Object obj : map) {
                if (((NativeAdEntry) ((Map.Entry) obj).getValue()).getAutoReload()) {
                    collection.add(obj);
                }
            }
            if (!collection.isEmpty()) {
                Timber.Forest.d("Reloading " + collection.size() + " native ads after network available");
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    // Mask 23 copies every field except the fourth constructor argument, which the
                    // copy gets as null.
                    scheduleRetry(NativeAdEntry.copy$default((NativeAdEntry) ((Map.Entry) it.next()).getValue(), null, null, null, null, false, 23, null));
                }
                this.waitingForNetwork = false;
            }
        }
    }
}
