/*
 * Puts the user and psw query parameters on each request's URL before passing it down the OkHttp
 * chain. setQueryParameter replaces any existing values with those names. A null chain makes
 * intercept return null.
 */
package com.galvimex.opta.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class OptaAuthenticatorInterceptor(
    private val user: String,
    private val password: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain?): Response? {
        return chain?.proceed(buildAuthorizeRequest(chain.request()))
    }

    private fun buildAuthorizeRequest(request: Request?): Request {
        // A null request is replaced by Request.Builder().build(), not passed through.
        return request?.newBuilder()
            ?.url(
                request.url().newBuilder()
                    .setQueryParameter("user", user)
                    .setQueryParameter("psw", password)
                    .build()
            )
            ?.build()
            ?: Request.Builder().build()
    }
}
