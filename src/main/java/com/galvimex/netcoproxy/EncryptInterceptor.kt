/*
 * Adds an x-authorization header to outgoing OkHttp requests, with the value built by
 * EncryptUtils.calculateHeader from the user, the stored key and the time read from exactTime.
 * When calculateHeader returns null, the request is passed on unchanged.
 */
package com.galvimex.netcoproxy

import java.math.BigInteger

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

open class EncryptInterceptor constructor(
    private val user: String,
    key: String,
    needConvertToHex: Boolean = false
) : Interceptor {

    private val key: String = if (needConvertToHex) {
        // Reads the key's bytes as one positive big-endian number and prints it in lowercase hex,
        // so "AB" (bytes 0x41, 0x42) becomes "4142".
        String.format("%x", BigInteger(1, key.toByteArray()))
    } else {
        key
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(buildAuthorizeRequest(chain.request()))
    }

    private fun buildAuthorizeRequest(request: Request): Request {
        // exactTime is read once per request, so each header is computed with a fresh time.
        EncryptUtils.calculateHeader(user, key, exactTime)
            ?.let {
                return request.newBuilder()
                    .addHeader("x-authorization", it)
                    .build()
            }
        return request
    }

    /**
     * Open so that a subclass can supply a different clock.
     */
    open val exactTime: Long
        get() = System.currentTimeMillis()

}
