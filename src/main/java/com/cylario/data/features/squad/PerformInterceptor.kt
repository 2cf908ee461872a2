/*
 * Rewrites each outgoing OkHttp request before passing it down the chain: it sets three query
 * parameters, one being the current language, and appends a fixed token as the last path segment.
 */
package com.cylario.data.features.squad

import com.cylario.core.repositories.settings.SettingsRepository
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class PerformInterceptor (private val settingsRepository: SettingsRepository) : Interceptor {
    companion object {
        private const val TOKEN = "YOUR_PERFORM_TOKEN"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(buildAuthorizeRequest(chain.request()))
    }

    private fun buildAuthorizeRequest(request: Request): Request {
        // setQueryParameter replaces any existing value with that name instead of adding a second
        // one, and the language is read for each request, so a settings change affects the next
        // call.
        var url = request.url()
            .newBuilder()
            .setQueryParameter("_rt", "b")
            .setQueryParameter("_fmt", "json")
            .setQueryParameter("_lcl", settingsRepository.currentLanguage)
            .addPathSegment(TOKEN)
            .build()

        return request.newBuilder()
            .url(url)
            .build()
    }
}
