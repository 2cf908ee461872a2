/*
 * Wires the man-of-the-match feature into Koin: the repository, its Retrofit service, the mapper
 * and the Room DAO are all factories, so each injection gets a new instance.
 */
package com.cylario.data.di

import android.app.Application
import com.cylario.core.di.BG_SCHEDULER
import com.cylario.core.repositories.man_of_match.ManOfMatchRepository
import com.cylario.data.R
import com.cylario.data.database.AppRoomDatabase
import com.cylario.data.features.man_of_match.ManOfMatchApiService
import com.cylario.data.features.man_of_match.ManOfMatchRepositoryImpl
import com.cylario.data.features.man_of_match.models.ManOfMatchMapper
import com.galvimex.curl.NetcoCurlInterceptor
import com.readystatesoftware.chuck.ChuckInterceptor
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

val manOfTheMatchModule = module {

    factory<ManOfMatchRepository> {
        // The third argument is the scheduler bound under the BG_SCHEDULER qualifier; Koin
        // resolves the other four by the constructor's parameter types.
        ManOfMatchRepositoryImpl(get(), get(), get(BG_SCHEDULER), get(), get())
    }

    factory { createManOfMatchApiService(get(), get(), get(), get(), get(), get()) }

    factory { ManOfMatchMapper() }

    // The DAO is taken from the AppRoomDatabase definition; Room generates its implementation from
    // the ManOfMatchDao annotations.
    factory { get<AppRoomDatabase>().manOfMatchDao() }
}

/**
 * No HTTP cache: the candidates and their votes change while a match is live.
 */
private fun createManOfMatchApiService(
    application: Application,
    okHttpBuilder: OkHttpClient.Builder,
    gsonFactory: GsonConverterFactory,
    rxFactory: RxJava2CallAdapterFactory,
    curlInterceptor: NetcoCurlInterceptor,
    chuckInterceptor: ChuckInterceptor
): ManOfMatchApiService {
    // Same interceptor order as the home service: OkHttp runs the curl logger before the
    // inspector.
    okHttpBuilder.addInterceptor(curlInterceptor).addInterceptor(chuckInterceptor)
    return Retrofit.Builder()
        .baseUrl(application.getString(R.string.base_motm_url))
        .client(okHttpBuilder.build())
        .addConverterFactory(gsonFactory)
        .addCallAdapterFactory(rxFactory)
        .build()
        .create(ManOfMatchApiService::class.java)
}
