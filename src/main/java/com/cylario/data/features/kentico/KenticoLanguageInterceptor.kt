/*
 * OkHttp interceptor that rebuilds each outgoing request with a language query parameter derived
 * from the current app language setting. Requests whose type parameter is init are passed on with
 * their URL unchanged. Everything else about the request is kept as it was.
 */
package com.cylario.data.features.kentico

import com.cylario.core.repositories.settings.SettingsRepository
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class KenticoLanguageInterceptor(private val settingsRepository: SettingsRepository) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val modifiedRequestBuilder = originalRequest.newBuilder()
        val originalHttpUrl = originalRequest.url()
        val modifiedHttpUrlBuilder = originalHttpUrl.newBuilder()

        getLangQueryParams(originalHttpUrl).forEach {
            // setQueryParameter replaces any language value already in the URL, so a
            // caller-supplied language is overwritten, not duplicated.
            modifiedHttpUrlBuilder.setQueryParameter(it, getApiLanguage())
        }

        return chain.proceed(modifiedRequestBuilder.url(modifiedHttpUrlBuilder.build()).build())
    }

    private fun getLangQueryParams(httpUrl: HttpUrl): List<String> {
        val list = mutableListOf<String>()

        // "init" requests are sent without a language parameter
        when (httpUrl.queryParameter("type")) {
            "init" -> { }
            else -> list.add("language")
        }

        return list.toList()
    }

    private fun getApiLanguage(): String {
        // Only the Italian language code maps to italian; any other value falls back to english.
        return when (settingsRepository.currentLanguage) {
            Locale.ITALIAN.language -> "italian"
            else -> "english"
        }
    }
}
