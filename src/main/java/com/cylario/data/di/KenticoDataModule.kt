/*
 * Koin module that wires the CMS content layer: mappers are registered as factories, so each
 * injection gets a new instance, while the two repositories are singletons. The API service is
 * built by createKenticoApiService, which adds interceptors to an injected OkHttp builder, sets up
 * its cache, then builds Retrofit with the injected Gson and RxJava2 factories.
 */
package com.cylario.data.di

import android.app.Application
import com.cylario.data.R
import com.cylario.core.repositories.kentico.KenticoContentRepository
import com.cylario.core.repositories.kentico.NewsDetailsRepository
import com.cylario.data.features.kentico.KenticoApiService
import com.cylario.data.features.kentico.KenticoContentRepositoryImpl
import com.cylario.data.features.kentico.NewsDetailsRepositoryImpl
import com.cylario.data.features.kentico.models.KenticoMediaMapper
import com.cylario.data.features.kentico.models.MatchDescriptionMapper
import com.cylario.data.features.kentico.models.location.KenticoStadiumLocationMapper
import com.cylario.data.features.kentico.models.news.KenticoNewsMapper
import com.cylario.data.features.kentico.models.players.KenticoPlayersMapper
import com.cylario.data.features.kentico.models.video.KenticoVideoMapper
import com.cylario.data.features.kentico.models.videocategory.KenticoCategoryMapper
import com.cylario.data.util.createCache
import com.galvimex.curl.NetcoCurlInterceptor
import com.readystatesoftware.chuck.ChuckInterceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

val kenticoDataModule = module {


    // As a factory, every resolution builds a new OkHttp client and Retrofit instance; the six
    // get() calls resolve by the function's parameter types.
    factory { createKenticoApiService(get(), get(), get(), get(), get(), get()) }

    factory { KenticoVideoMapper() }

    factory { KenticoMediaMapper() }

    factory { KenticoNewsMapper(get()) }

    factory { KenticoCategoryMapper(get()) }

    factory { KenticoPlayersMapper() }

    factory { KenticoStadiumLocationMapper() }

    factory { MatchDescriptionMapper(get()) }

    // Single instance shared app-wide; each get() is resolved from the type of the matching
    // constructor parameter.
    single<KenticoContentRepository> {
        KenticoContentRepositoryImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    single<NewsDetailsRepository> { NewsDetailsRepositoryImpl() }
}

internal fun createKenticoApiService(
    application: Application, okHttpBuilder: OkHttpClient.Builder,
    gsonFactory: GsonConverterFactory,
    rxFactory: RxJava2CallAdapterFactory,
    curlInterceptor: NetcoCurlInterceptor,
    chuckInterceptor: ChuckInterceptor
): KenticoApiService {
    // Application interceptors run in the order they are added, so the header is attached before
    // the curl and Chuck interceptors log the request.
    okHttpBuilder
        // Every CMS request carries the account key header
        .addInterceptor { chain ->
            val newRequest: Request = chain.request().newBuilder()
                .addHeader("x-account-key", "YOUR_ACCOUNT_KEY")
                .build()
            chain.proceed(newRequest)
        }
        .addInterceptor(curlInterceptor)
        .addInterceptor(chuckInterceptor)

    // Must run before okHttpBuilder.build() below, since the client copies the builder's settings
    // when built.
    okHttpBuilder.createCache(application)

    // Retrofit throws IllegalArgumentException if a base URL with a path does not end in a slash.
    val retrofit = Retrofit.Builder()
        .baseUrl(application.getString(R.string.base_cms_url))
        .client(okHttpBuilder.build())
        .addConverterFactory(gsonFactory)
        .addCallAdapterFactory(rxFactory)
        .build()

    return retrofit.create(KenticoApiService::class.java)
}
