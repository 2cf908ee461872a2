/*
 * Sets up Koin bindings for the profile data layer, with one `ProfileRepository` and one
 * `AccountDataSource` per container. The repository is given two Retrofit services, each built
 * here from an injected OkHttp builder, Gson and RxJava2 factories, and debugging interceptors.
 * The Urban Airship service adds Basic auth from `getHeader` and fixed headers to every request.
 * The profile service points at `sign_base_url`.
 */
package com.cylario.data.di

import android.app.Application
import android.util.Base64
import com.cylario.core.di.UI_SCHEDULER
import com.cylario.core.repositories.profile.ProfileRepository
import com.cylario.core.utils.ResourceProvider
import com.cylario.data.R
import com.cylario.data.features.profile.AccountDataSource
import com.cylario.data.features.profile.ProfileRepositoryImpl
import com.cylario.data.features.profile.UserEntityMapper
import com.cylario.data.features.profile.service.ProfileService
import com.cylario.data.features.profile.service.UrbanAirshipService
import com.cylario.data.util.createCache
import com.galvimex.curl.NetcoCurlInterceptor
import com.readystatesoftware.chuck.ChuckInterceptor
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

val profileDataModule = module {

    // Each `get()` resolves its dependency by parameter type, and `UI_SCHEDULER` picks the named
    // scheduler. Both services are built once, when this singleton is first requested.
    single<ProfileRepository> {
        ProfileRepositoryImpl(
            profileService = createProfileApiService(get(), get(), get(), get(), get(), get()),
            resourceProvider = get(),
            accountDataSource = get(),
            uiScheduler = get(UI_SCHEDULER),
            userMapper = UserEntityMapper(),
            settingsRepository = get(),
            exactTime = get(),
            context = get(),
            notificationsRepository = get(),
            urbanAirshipService = createUrbanAirshipService(get(), get(), get(), get(), get(), get())
        )
    }

    single {
        AccountDataSource(
            prefs = get(),
            gson = get()
        )
    }
}

private fun createUrbanAirshipService(
    okHttpBuilder: OkHttpClient.Builder,
    resourceProvider: ResourceProvider,
    gsonFactory: GsonConverterFactory,
    rxFactory: RxJava2CallAdapterFactory,
    chuckInterceptor: ChuckInterceptor,
    application: Application,
): UrbanAirshipService {
    // Interceptors must be added before `build()` below, because the client only holds what the
    // builder has at that point.
    return with(okHttpBuilder) {
        // Rebuilds each outgoing request with the auth and Urban Airship headers, then passes it
        // on through `proceed`.
        addInterceptor {
            return@addInterceptor it.proceed(
                it.request().newBuilder()
                    .addHeader("Authorization", "Basic ${getHeader(resourceProvider)}")
                    .addHeader("Accept", "application/vnd.urbanairship+json; version=3;")
                    .addHeader("Host", "go.urbanairship.com")
                    .addHeader("User-Agent", "CylaRio/1 CFNetwork/1121.2.1 Darwin/19.2.0")
                    .addHeader("Accept-Language", "en-us")
                    .addHeader("Content-Type", "application/json")
                    .build()
            )
        }
        // Added after the header interceptor, so it runs second and records requests with their
        // added headers.
        addInterceptor(chuckInterceptor)
        createCache(application)
        // Calls `build()` on the same builder, so the client carries both interceptors added
        // above.
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(resourceProvider.getString(R.string.base_urbanairship_url))
            .client(build())
            .addConverterFactory(gsonFactory)
            .addCallAdapterFactory(rxFactory)
            .build()

        retrofit.create(UrbanAirshipService::class.java)
    }
}

/**
 * Makes the Basic auth value from the app key and master secret joined by a colon.
 */
fun getHeader(resourceProvider: ResourceProvider): String {
    val appKey = resourceProvider.getString(R.string.base_urbanairship_app_key)
    val masterKey = resourceProvider.getString(R.string.base_urbanairship_master_secret)
    val text = "$appKey:$masterKey"
    val encoded = Base64.encode(text.toByteArray(kotlin.text.Charsets.UTF_8), Base64.DEFAULT)
    // `Base64.DEFAULT` adds line breaks, which would break the header value, so they are removed.
    // For example, "a:b" encodes to "YTpi\n" and this returns "YTpi".
    return String(encoded, kotlin.text.Charsets.UTF_8).replace("\n", "")
}

private fun createProfileApiService(
    okHttpBuilder: OkHttpClient.Builder,
    resourceProvider: ResourceProvider,
    gsonFactory: GsonConverterFactory,
    rxFactory: RxJava2CallAdapterFactory,
    curlInterceptor: NetcoCurlInterceptor,
    chuckInterceptor: ChuckInterceptor
): ProfileService {
    return with(okHttpBuilder) {
        // Chuck is added before the curl interceptor, so it runs first on each request to this
        // client.
        addInterceptor(chuckInterceptor)
        addInterceptor(curlInterceptor)
        // The base URL is read from resources when the service is created, so changing it needs a
        // new instance.
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(resourceProvider.getString(R.string.sign_base_url))
            .client(build())
            .addConverterFactory(gsonFactory)
            .addCallAdapterFactory(rxFactory)
            .build()

        retrofit.create(ProfileService::class.java)
    }
}
