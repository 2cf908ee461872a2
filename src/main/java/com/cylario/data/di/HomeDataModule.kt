/*
 * Wires the home feed into Koin as factories, so every injection builds a new repository, mapper
 * or Retrofit service; createHomeApiService assembles the service from shared HTTP and JSON
 * pieces.
 */
package com.cylario.data.di

import android.app.Application
import com.cylario.core.repositories.home.HomeRepository
import com.cylario.data.R
import com.cylario.data.features.home.HomeApiService
import com.cylario.data.features.home.HomeRepositoryImpl
import com.cylario.data.features.home.models.HomeMapper
import com.cylario.data.features.home.models.HomeMatchDescriptionMapper
import com.cylario.data.util.createCache
import com.galvimex.curl.NetcoCurlInterceptor
import com.readystatesoftware.chuck.ChuckInterceptor
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

val homeDataModule = module {

    factory<HomeRepository> { HomeRepositoryImpl(get(), get()) }

    // Koin resolves the six arguments by the parameter types of createHomeApiService.
    factory { createHomeApiService(get(), get(), get(), get(), get(), get()) }

    factory { HomeMapper(get(), get(), get()) }

    factory { HomeMatchDescriptionMapper(get(), get()) }
}

private fun createHomeApiService(
    application: Application,
    okHttpBuilder: OkHttpClient.Builder,
    gsonFactory: GsonConverterFactory,
    rxFactory: RxJava2CallAdapterFactory,
    curlInterceptor: NetcoCurlInterceptor,
    chuckInterceptor: ChuckInterceptor
): HomeApiService {
    // OkHttp runs application interceptors in the order they are added, so the curl logger sees
    // each request before the inspector does.
    okHttpBuilder.addInterceptor(curlInterceptor).addInterceptor(chuckInterceptor)
    okHttpBuilder.createCache(application)
    // Retrofit requires this base URL to end with a slash; the service's relative feed path
    // resolves against it.
    return Retrofit.Builder()
        .baseUrl(application.getString(R.string.base_home_url))
        .client(okHttpBuilder.build())
        .addConverterFactory(gsonFactory)
        .addCallAdapterFactory(rxFactory)
        .build()
        .create(HomeApiService::class.java)
}
