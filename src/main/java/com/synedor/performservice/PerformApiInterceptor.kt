/*
 * Rewrites each outgoing request's URL, adding fixed query parameters plus an optional locale
 * parameter and an optional token path segment, then sends the rewritten request down the chain.
 */
package com.synedor.performservice

import okhttp3.Interceptor
import okhttp3.Response

open class PerformApiInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        //append common query parameters
        val newUrl = request.url().newBuilder()
            .apply {
                // setQueryParameter replaces any existing value for that name instead of adding a
                // second one.
                setQueryParameter("_rt", "b")
                setQueryParameter("_fmt", "json")

                val apiLocale = getApiLocale(chain)
                if(apiLocale != null) {
                    setQueryParameter("_lcl", apiLocale)
                }

                val apiToken = getApiToken(chain)
                if (apiToken != null) {
                    // Appended after the existing path as its last segment.
                    addPathSegment(apiToken)
                }
            }
            .build()

        return chain.proceed(
            request.newBuilder()
            .url(newUrl)
            .build()
        )
    }

    /**
     * Both hooks return null by default, so neither the token nor the locale is added unless a
     * subclass overrides them.
     */
    open fun getApiToken(chain: Interceptor.Chain): String? {
        return null
    }

    open fun getApiLocale(chain: Interceptor.Chain): String? {
        return null
    }
}
