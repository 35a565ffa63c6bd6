package ads4

import placement.AdPlacement

/** The ads facade, reached from the placement handle. */
fun AdPlacement.toAdsManager(): AdsManager = AdsManager.getInstance()
