// Not part of Google Mobile Ads: the engine of this build's Google Mobile Ads stand-in. Every load
// answers on the main looper through the SDK's own callbacks, with a plain ad built from the request,
// or fails with the error code a test asked for.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Consumer;

public final class StandInAds {
    /** Ad units of the loads made, in order. */
    public static final List<String> requestedAdUnits = new ArrayList<>();
    private static final Deque<Integer> nextFailures = new ArrayDeque<>();
    private static Integer failAll;

    private StandInAds() {
    }

    /** The next {@code count} loads fail with {@code code}. */
    public static void failNextLoads(int code, int count) {
        for (int i = 0; i < count; i++) {
            nextFailures.add(code);
        }
    }

    /** Every load fails with {@code code} until {@link #reset()}. */
    public static void failAllLoads(int code) {
        failAll = code;
    }

    public static void reset() {
        requestedAdUnits.clear();
        nextFailures.clear();
        failAll = null;
    }

    static String messageFor(int code) {
        switch (code) {
            case 0: return "Internal error.";
            case 1: return "Invalid request.";
            case 2: return "Network error.";
            case 3: return "No fill.";
            default: return "Error " + code + ".";
        }
    }

    /**
     * The same source for every ad here; the SDK names the network that served each one.
     */
    public static ResponseInfo responseInfo() {
        return new ResponseInfo(new AdapterResponseInfo("AdMob Network"));
    }

    /**
     * Every paid event carries this same value here; the SDK reports each impression's own value.
     */
    public static AdValue paidValue() {
        return new AdValue("USD", 1000L);
    }

    /** Answers one load of {@code adUnitId}: {@code onLoaded} or {@code onFailed}, posted to the main looper. */
    public static void answer(String adUnitId, Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        requestedAdUnits.add(adUnitId);
        Integer code = failAll != null ? failAll : nextFailures.poll();
        Handler handler = new Handler(Looper.getMainLooper());
        if (code != null) {
            LoadAdError error = new LoadAdError(code, messageFor(code), "com.google.android.gms.ads");
            handler.post(() -> onFailed.accept(error));
        } else {
            handler.post(onLoaded);
        }
    }

    /** Plays a full-screen ad: shown and impression, then the reward if any, then dismissed, in order. */
    public static void play(FullScreenContentCallback callback, OnPaidEventListener paid, Runnable reward, boolean alreadyShown) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (alreadyShown) {
            handler.post(() -> {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                }
            });
            return;
        }
        handler.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (paid != null) {
                paid.onPaidEvent(paidValue());
            }
        });
        handler.post(() -> {
            if (reward != null) {
                reward.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
