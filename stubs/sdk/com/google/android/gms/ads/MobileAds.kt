// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, no served version has both
// PublisherAdView and LoadAdError): the SDK start-up, which here only reports that it is ready.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

object MobileAds {

    /**
     * Reports completion on the main thread, as the SDK does.
     */
    @JvmStatic
    fun initialize(context: Context, listener: (InitializationStatus) -> Unit) {
        Handler(Looper.getMainLooper()).post { listener(InitializationStatus()) }
    }
}

class InitializationStatus
