/*
 * Forwards analytics events to the TikTok Business SDK as an AnalyticsSink. The constructor
 * registers an activity tracker on the application, builds the SDK config, and starts asynchronous
 * initialization, beginning tracking only after the success callback. Ad revenue events become a
 * JSON payload sent as an ad-revenue request, and custom events are read from a Bundle and sent by
 * name. Each method also writes to AnalyticsLog, but only when verbose debug logging is on.
 */
package app.tiktok.bridge;

import ads4.ActivityTracker;
import tracking.AnalyticsLog;
import tracking.AnalyticsSink;
import tracking.AdRevenueEvent;
import tracking.PurchaseEvent;

import com.tiktok.TikTokBusinessSdk;

import tiktokevents.AdRevenueRequest;
import tiktokevents.CustomEventRequest;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import logging.Logger2;

import adsdebug.DebugLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class TikTokBusinessBridge implements AnalyticsSink {

    /**
     * Lifecycle callbacks registered on the application in the constructor, so they see activity
     * events from construction onward.
     */
    public ActivityTracker activityCallbacks;

    public TikTokBusinessBridge(Application application, String tikTokAppId, String tikTokToken) {

        activityCallbacks = new ActivityTracker();
        application.registerActivityLifecycleCallbacks(activityCallbacks);

        // The package name is passed as the app id, and the TikTok-specific id is set separately
        // through setTTAppId.
        TikTokBusinessSdk.TTConfig tikTokBuilder =
                new TikTokBusinessSdk.TTConfig(application, tikTokToken)
                        .setAppId(application.getPackageName())
                        .setTTAppId(tikTokAppId);

        // SDK debug mode and DEBUG log level are enabled only when both DebugLogger flags are set.
        if (isTrackingEnabled()) {
            tikTokBuilder.openDebugMode().setLogLevel(TikTokBusinessSdk.LogLevel.DEBUG);
            AnalyticsLog.logEvent("tiktok", "init", "submitted", null);
        }

        TikTokBusinessSdk.initializeSdk(tikTokBuilder, new TikTokBusinessSdk.TTInitCallback() {

            @Override
            public void success() {
                Logger2.INSTANCE.info("TikTokBusinessSdk: Initialized OK");
                if (isTrackingEnabled()) {
                    AnalyticsLog.logEvent("tiktok", "init", "success", null);
                }
                // Posting to the main looper makes startTrack run on the main thread, whichever
                // thread invokes success.
                new Handler(Looper.getMainLooper()).post(() -> TikTokBusinessSdk.startTrack());
            }

            @Override
            public void fail(int code, String msg) {
                Logger2.INSTANCE.error("TikTokBusinessSdk: Init fail code=" + code + " msg=" + msg);
                if (isTrackingEnabled()) {
                    AnalyticsLog.logInfo("tiktok", "init", "failed", "code=" + code + " msg=" + msg);
                }
            }
        });
    }

    /**
     * Both enabled and verbose must be true, so enabled without verbose gives false; this gates
     * SDK debug mode and every AnalyticsLog call here.
     */
    private boolean isTrackingEnabled() {
        return DebugLogger.INSTANCE.isEnabled() && DebugLogger.INSTANCE.isVerbose();
    }

    @Override
    public void trackAdRevenue(AdRevenueEvent adRevenueTracking) {
        // Handle the ad revenue tracking event
        JSONObject mNetworkRevenueSummary = new JSONObject();
        // If a put throws, the later fields are skipped, but the event is still sent below with
        // the fields already set.
        try {
            mNetworkRevenueSummary.put("value", adRevenueTracking.getValue());
            mNetworkRevenueSummary.put("currency_code", adRevenueTracking.getCurrencyCode());
            mNetworkRevenueSummary.put("ad_source_name", adRevenueTracking.getAdSourceName());
            mNetworkRevenueSummary.put("device_ad_mediation_platform", "admob_sdk");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TikTokBusinessSdk.trackTTEvent(AdRevenueRequest.build(mNetworkRevenueSummary).toEvent());
        if (isTrackingEnabled()) {
            AnalyticsLog.logInfo("tiktok", "ad_revenue", "submitted", "network=" + adRevenueTracking.getAdSourceName());
            AnalyticsLog.logDebug("TikTok Track submitted ad_revenue value=" + adRevenueTracking.getValue() + " currency=" + adRevenueTracking.getCurrencyCode());
        }
    }

    @Override
    public void trackPurchase(PurchaseEvent purchaseTracking) {
    }

    @Override
    public void trackCustomEvent(Bundle bundle) {
        String eventName = bundle.getString("tiktok");
        // A missing or empty name means nothing is sent or logged.
        if (eventName != null && !eventName.isEmpty()) {
            TikTokBusinessSdk.trackTTEvent(CustomEventRequest.build(eventName).toEvent());
            if (isTrackingEnabled()) {
                AnalyticsLog.logInfo("tiktok", "custom", "submitted", "name=" + eventName);
            }
        }
    }

}
