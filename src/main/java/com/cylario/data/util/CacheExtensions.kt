/*
 * Attaches an OkHttp disk cache in a folder under the app's cache directory to this builder, and
 * returns null instead of throwing if setting it up fails.
 */
package com.cylario.data.util

import android.content.Context
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File

fun OkHttpClient.Builder.createCache(
    context: Context,
    folder: String = "HttpCache",
    sizeMb: Int = 12
): OkHttpClient.Builder? {
    return try {
        val cacheDir = context.cacheDir.absoluteFile
        val cacheFolder = File(cacheDir, folder)
        // With the defaults the limit is 12 * 1024 * 1024 = 12,582,912 bytes in a folder named
        // HttpCache.
        cache(Cache(cacheFolder, (sizeMb * 1024 * 1024).toLong()))
    } catch (ignored: Exception) {
        null
    }
}
