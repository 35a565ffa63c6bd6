/*
 * Lazily interleaves native ads into a content list for adapters that mix ad rows with item rows.
 */
package adlist

import com.google.android.gms.ads.nativead.NativeAd

/** The rows of a list with ads: [items] in order, with the next of [ads] after every [interval] items while ads last. */
fun <T : Any> fill(items: List<T>, ads: List<NativeAd>, interval: Int): Sequence<NativeAdResult> = sequence {
    val pendingAds = ads.iterator()
    items.forEachIndexed { index, item ->
        yield(NativeAdResult.Item(item))
        // With interval 2, five items and one ad, the rows are item0, item1, ad, item2, item3,
        // item4, because there is no second ad after item3. Interval must be positive: a zero
        // makes the modulo throw ArithmeticException.
        if ((index + 1) % interval == 0 && pendingAds.hasNext()) yield(NativeAdResult.Ad(pendingAds.next()))
    }
}
