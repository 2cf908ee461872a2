// Stand-in for Google Ad Manager's PublisherAdView (play-services-ads): an ad slot that shows a plain
// placeholder in its size and reports it loaded, or reports a failed load when it has no ad unit id.
package com.google.android.gms.ads.doubleclick

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError

class PublisherAdView(context: Context) : FrameLayout(context) {

    var adUnitId: String? = null
    var adListener: AdListener? = null
    private var adSizes: List<AdSize> = emptyList()

    fun setAdSizes(vararg sizes: AdSize) {
        adSizes = sizes.toList()
    }

    /**
     * Answers on the main thread after the call, as the SDK does.
     */
    fun loadAd(request: PublisherAdRequest) {
        Handler(Looper.getMainLooper()).post {
            if (adUnitId.isNullOrEmpty()) {
                adListener?.onAdFailedToLoad(LoadAdError(LoadAdError.ERROR_CODE_INVALID_REQUEST,
                    "Invalid request: no ad unit id", "com.google.android.gms.ads"))
            } else {
                showPlaceholder()
                adListener?.onAdLoaded()
            }
        }
    }

    /** Drops the listener, so a load still pending reports nothing. */
    fun destroy() {
        adListener = null
    }

    private fun showPlaceholder() {
        removeAllViews()
        val size = adSizes.firstOrNull() ?: AdSize.BANNER
        val density = resources.displayMetrics.density
        addView(TextView(context).apply {
            text = "Ad"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.DKGRAY)
        }, LayoutParams((size.width * density).toInt(), (size.height * density).toInt(), Gravity.CENTER))
    }
}
