/*
 * Registers the config feature's dependencies with Koin: one Retrofit-backed ConfigService, the
 * prefs and assets data sources, a singleton ConfigRepository, and the mappers, time source and
 * scalars converter. ConfigProvider is a thin adapter over that same repository, so every provider
 * instance reads one shared config source.
 */
package com.cylario.data.di

import android.app.Application
import com.cylario.core.repositories.config.ConfigEntity
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.repositories.config.ConfigRepository
import com.cylario.core.repositories.config.ExactTime
import com.cylario.data.R
import com.cylario.data.features.config.ConfigRepositoryImpl
import com.cylario.data.features.config.ConfigService
import com.cylario.data.features.config.assets.ConfigAssetsDataSource
import com.cylario.data.features.config.models.CompetitionMapper
import com.cylario.data.features.config.models.ConfigMapper
import com.cylario.data.features.config.models.ExactTimeImpl
import com.cylario.data.features.config.prefs.ConfigPrefsDataSource
import com.cylario.data.util.createCache
import com.galvimex.curl.NetcoCurlInterceptor
import com.readystatesoftware.chuck.ChuckInterceptor
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

val configModule = module {

    // Config
    single { createInitService(get(), get(), get(), get(), get(), get()) }
    factory { ConfigPrefsDataSource(get(), get()) }
    factory { ConfigAssetsDataSource(get(), get()) }
    single<ConfigRepository> { ConfigRepositoryImpl(get(), get(), get(), get(), get()) }
    factory<ConfigProvider> { getConfigProvider(get()) }
    factory { ConfigMapper(get(), get(), get()) }

    factory<ExactTime> { ExactTimeImpl(get()) }
    factory { ScalarsConverterFactory.create() }
    factory { CompetitionMapper() }
}

internal fun createInitService(
    application: Application,
    httpBuilder: OkHttpClient.Builder,
    gson: GsonConverterFactory,
    rxJava: RxJava2CallAdapterFactory,
    curlInterceptor: NetcoCurlInterceptor,
    chucker: ChuckInterceptor
): ConfigService {
    // This changes the injected builder itself, adding the curl logger before the Chuck inspector,
    // and OkHttp runs application interceptors in the order they were added.
    httpBuilder.addInterceptor(curlInterceptor).addInterceptor(chucker)
    httpBuilder.createCache(application)
    // The service methods take full URLs; the base URL is only required by Retrofit
    val retrofit = Retrofit.Builder()
        .baseUrl(application.getString(R.string.config_base_url))
        .client(httpBuilder.build())
        .addConverterFactory(gson)
        .addCallAdapterFactory(rxJava)
        .build()
    // Retrofit builds the ConfigService implementation from the interface's annotations, using the
    // Gson converter and the RxJava2 call adapter.
    return retrofit.create(ConfigService::class.java)
}

/**
 * Each call returns a new adapter that keeps no copy of the config, so every getConfig call asks
 * the repository again.
 */
internal fun getConfigProvider(configRepository: ConfigRepository): ConfigProvider = object :
    ConfigProvider {
    override fun getConfig(): ConfigEntity = configRepository.getConfig()
}
