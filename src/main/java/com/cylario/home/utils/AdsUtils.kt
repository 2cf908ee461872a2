/*
 * Loads ads into a PublisherAdView: a null view is ignored; otherwise the ad unit id is logged and
 * a new default request is built and loaded on each call.
 */
package com.cylario.home.utils

import android.util.Log
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView

class AdsUtils {

    fun loadAdRequest(adView: PublisherAdView?) {
        adView?.also {
            Log.d("AdsUtils", "load ad: ${it.adUnitId}")
            it.loadAd(createAdRequest())
        }
    }

    private fun createAdRequest(): PublisherAdRequest {
        return PublisherAdRequest.Builder().build()
    }
}
