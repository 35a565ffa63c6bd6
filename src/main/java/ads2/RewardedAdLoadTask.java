/*
 * Captures a context, ad unit id, request and callback so that a later run performs one load call
 * with them. The run method passes the value built by the request's a() and the callback to g on a
 * dt created for that context and ad unit.
 */
package ads2;

import Q3.g_2;

import android.content.Context;

import com.google.android.gms.internal.ads.Gr;
import com.google.android.gms.internal.ads.dt;

public final class RewardedAdLoadTask implements Runnable {
    public final String adUnitId;
    public final g_2 adRequest;
    public final Context context;
    public final AdLoaderBase loadCallback;

    public RewardedAdLoadTask(Context context, String adUnitId, g_2 adRequest, AdLoaderBase loadCallback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.loadCallback = loadCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AdLoaderBase callback = this.loadCallback;
        g_2 request = this.adRequest;
        Context context = this.context;
        String adUnitId = this.adUnitId;
        try {
            new dt(context, adUnitId).g(request.a(), callback);
        } catch (IllegalStateException e) {
            // An IllegalStateException thrown while creating dt or during its g call goes to
            // Gr.c(context) with this label instead of propagating, so run still returns normally.
            Gr.c(context).b(e, "RewardedAd.load");
        }
    }
}
