// Stand-in for Google Mobile Ads' AdListener and LoadAdError (play-services-ads): the load callbacks of an ad slot.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

class LoadAdError(val code: Int, val message: String, val domain: String) {
    override fun toString() = "LoadAdError(code=$code, message=$message, domain=$domain)"

    companion object {
        const val ERROR_CODE_INVALID_REQUEST = 1
    }
}
