package com.galvimex.netcoproxy

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object EncryptUtils {

    private const val ALGORITHM = "HmacSHA256"

    /**
     * The x-authorization value: "user:timeMillis:signature", the signature being the hex
     * HMAC-SHA256 of "user:timeMillis" under the key. Null when the key can't sign (e.g. empty).
     */
    fun calculateHeader(user: String, key: String, timeMillis: Long): String? {
        return try {
            val mac = Mac.getInstance(ALGORITHM)
            mac.init(SecretKeySpec(key.toByteArray(), ALGORITHM))
            val signature = mac.doFinal("$user:$timeMillis".toByteArray())
                .joinToString("") { String.format("%02x", it) }
            "$user:$timeMillis:$signature"
        } catch (e: Exception) {
            null
        }
    }
}
