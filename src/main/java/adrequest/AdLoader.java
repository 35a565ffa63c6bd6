/*
 * Starts an ad load for a request, an optional config and an optional unit id. Two feature flags
 * decide whether it runs on the caller's thread or on a background executor. Both static entry
 * points end in loadAdWithUnitId. An instance only wraps a LoaderInfoProvider and forwards
 * getLoaderInfo to it.
 */
package adrequest;

import admodel.AdConfig;
import admodel.AdRequest;

import adclient.AdConfigData;
import adclient.AdSettings;
import adclient.LoaderInfoProvider;

import android.content.Context;

import executors.AdExecutors;

import com.google.android.gms.internal.ads.Ar;
import com.google.android.gms.internal.ads.bj;
import com.google.android.gms.internal.ads.bk;

public class AdLoader {
  public final LoaderInfoProvider loader;

  public AdLoader(LoaderInfoProvider loader) {
    this.loader = loader;
  }

  public static void loadAd(Context context, AdRequest adRequest, AdConfig adConfig, AdCallback callback) {
    // The unit id is left null on this path.
    loadAdWithUnitId(context, adRequest, adConfig, null, callback);
  }

  public static void loadAdWithUnitId(Context context, AdRequest adRequest, AdConfig adConfig, String adUnitId, AdCallback callback) {
    bj.a(context);
    // When both flags are enabled, the load runs on the background executor.
    if ((Boolean) bk.j.e() && (Boolean) AdSettings.getInstance().getValue(bj.Ec)) {
      AdExecutors.background.execute(
          () -> {
            // A null adConfig yields null data instead of a NullPointerException.
            AdConfigData configData = adConfig == null ? null : adConfig.getData();
            new Ar(context, adRequest, configData, adUnitId).b(callback);
          });
      return;
    }
    new Ar(context, adRequest, adConfig == null ? null : adConfig.getData(), adUnitId).b(callback);
  }

  public String getLoaderInfo() {
    return this.loader.getInfo();
  }
}
