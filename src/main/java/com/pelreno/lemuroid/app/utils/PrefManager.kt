package com.pelreno.lemuroid.app.utils

import D2.d_2

object PrefManager : d_2() {


    var hadTrackFirstTimeOpen by c(false)

    var firstOpenApp by c(true)
    var hadReviewed by c(false)
    var canShowGuideDialog by c(true)
    var adsDebugRuntimeEnabled by c(true)
    var attributionNetwork by t("")
    var hasCompletedOnboarding by c(false)
    var deleteFileGame by c(true)

    var isFirstImport by c(true)

    var isFirstContainAdClick by c(true)

    var isCanEditTime by c(false)

    var debugToast2F by c(false)

    var lastOpenDateStartMillis by r(0L)

    var sessionDateStartMillis by r(0L)

    var sessionNumberToday by p(0)
}
