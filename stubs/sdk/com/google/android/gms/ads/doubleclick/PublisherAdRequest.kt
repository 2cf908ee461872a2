// Stand-in for Google Ad Manager's PublisherAdRequest (play-services-ads): a request with the builder's defaults.
package com.google.android.gms.ads.doubleclick

class PublisherAdRequest private constructor() {
    class Builder {
        fun build() = PublisherAdRequest()
    }
}
