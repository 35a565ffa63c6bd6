/*
 * Base fragment that shows one native ad, taken from the native ad cache when possible and
 * otherwise requested through the base class. onResume loads only while shouldShowAd is set and
 * clears it, and onStop sets it again, so the ad refreshes once per return from a stop, not on
 * every resume. loadAd runs its loader once right away and also registers it with the base class.
 * Separately, onCreate observes the ad-free flow and hides the ad view whenever the user is
 * ad-free or ads are disabled.
 */
package ads3;

import Ta.H_2;

import adlist.NativeAdCache;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.l_2;

import com.google.android.gms.ads.nativead.NativeAd;
import com.pelreno.lemuroid.app.utils.PrefManager;

import component.AdComponents;

import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd;

import callbacks.a_2;

import kb.t_2;

import placement.AdPlacement;

import util.Logger2;

public abstract class NativeAdFragment extends BaseAdFragment {

    /**
     * A null primary or middle id makes findAd skip that placement; the fallback id is an int and
     * is always tried.
     */
    public abstract Integer getPrimaryAdId();

    public abstract Integer getMiddleAdId();

    public abstract int getFallbackAdId();

    public abstract LazyViewNativeAd getAdView();

    public abstract boolean isAdEnabled();

    /**
     * Starts true so the first onResume loads an ad.
     */
    public boolean shouldShowAd = true;

    public final void loadAd() {
        a_2 callback = () -> {
            // Ad-free users get nothing, not even a fallback request.
            if (getAdFreeStatus().isAdFree()) {
                return H_2.a;
            }
            if (isAdEnabled()) {
                NativeAd ad = findAd();
                if (ad != null) {
                    getAdView().c(ad);
                } else {
                    // No cached ad under any key: request a new native ad for the fallback id
                    // through the base class.
                    BaseAdFragment.loadNativeAd$default(this, getAdView(), getFallbackAdId(), false, 4, null);
                }
            }
            return H_2.a;
        };
        // The loader runs now and the same loader is also handed to registerAdLoader in the base
        // class.
        callback.invoke();
        registerAdLoader(callback);
    }

    // Tries the primary, middle and fallback placements in that order.
    public final NativeAd findAd() {
        Integer primaryAdId = getPrimaryAdId();
        if (primaryAdId != null) {
            int adResId1 = primaryAdId.intValue();
            // The cache is keyed by the resource entry name of the id, not the numeric id.
            String key1 = getResources().getResourceEntryName(adResId1);
            AdPlacement placement1 = AdPlacement.INSTANCE;
            NativeAdCache cache1 = AdComponents.from(placement1).getNativeAdCache();
            t_2.c(key1);
            // hasAd is checked before consumeAd, so a placement with nothing cached falls through
            // to the next one.
            if (cache1.hasAd(key1)) {
                logMessage("Show 2f ad");
                return AdComponents.from(placement1).getNativeAdCache().consumeAd(key1);
            }
        }
        Integer middleAdId = getMiddleAdId();
        if (middleAdId != null) {
            int adResId2 = middleAdId.intValue();
            String key2 = getResources().getResourceEntryName(adResId2);
            AdPlacement placement2 = AdPlacement.INSTANCE;
            NativeAdCache cache2 = AdComponents.from(placement2).getNativeAdCache();
            t_2.c(key2);
            if (cache2.hasAd(key2)) {
                logMessage("Show mf ad");
                return AdComponents.from(placement2).getNativeAdCache().consumeAd(key2);
            }
        }
        int fallbackAdId = getFallbackAdId();
        String fallbackKey = getResources().getResourceEntryName(fallbackAdId);
        AdPlacement fallbackPlacement = AdPlacement.INSTANCE;
        NativeAdCache fallbackCache = AdComponents.from(fallbackPlacement).getNativeAdCache();
        t_2.c(fallbackKey);
        if (fallbackCache.hasAd(fallbackKey)) {
            logMessage("Show ap ad");
            return AdComponents.from(fallbackPlacement).getNativeAdCache().consumeAd(fallbackKey);
        }
        // Null when none of the keys has a cached ad; loadAd then requests the fallback ad.
        return null;
    }

    /**
     * Lets callers force or suppress loading on the next onResume.
     */
    public final void setShouldShowAd(boolean shouldShow) {
        shouldShowAd = shouldShow;
    }

    public final void logMessage(String message) {
        // Messages are logged only while the debug preference is on.
        if (PrefManager.INSTANCE.getDebugToast2F()) {
            Logger2.log(this, message);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LiveData liveData = l_2.c(getAdFreeStatus().getAdFreeFlow(), null, 0L, 3, null);
        jb.l_2 callback = given0 -> {
            Boolean adFree = (Boolean) given0;
            // Visible only when not ad-free and isAdEnabled returns true; for example adFree false
            // with ads disabled gives GONE.
            getAdView().setVisibility(!adFree.booleanValue() && isAdEnabled() ? View.VISIBLE : View.GONE);
            return H_2.a;
        };
        liveData.observe(this, new FunctionObserver(callback));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before loading, so a later resume without an onStop in between does
        // not load again.
        if (shouldShowAd) {
            shouldShowAd = false;
            loadAd();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Re-arms loading for the next onResume.
        shouldShowAd = true;
    }

}
