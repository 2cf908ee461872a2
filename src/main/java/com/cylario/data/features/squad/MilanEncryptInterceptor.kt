/*
 * Hands the parent encrypt interceptor its timestamp from the injected ExactTime, read again on
 * every access.
 */
package com.cylario.data.features.squad

import com.cylario.core.repositories.config.ExactTime
import com.galvimex.netcoproxy.EncryptInterceptor

class MilanEncryptInterceptor(user: String, key: String, private val time: ExactTime) : EncryptInterceptor(user, key) {

    override val exactTime: Long get() {
        return time.time
    }
}
