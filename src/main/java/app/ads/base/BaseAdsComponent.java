/*
 * Abstract base that joins AdsComponent with the ComponentProvider contract, adding no members.
 */
package app.ads.base;

import adsframework.AdsComponent;

import app.ads.listener.ComponentProvider;

public abstract class BaseAdsComponent extends AdsComponent implements ComponentProvider {
}
