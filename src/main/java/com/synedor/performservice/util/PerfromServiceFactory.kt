/*
 * Builds the PerformSoccerApiService implementation from a caller-supplied OkHttp client and base
 * URL.
 */
package com.synedor.performservice.util

import com.synedor.performservice.PerformSoccerApiService
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object PerfromServiceFactory {

    fun createApiService(
        okHttpClient: OkHttpClient,
        baseUrl: String,
        gsonConverterFactory: GsonConverterFactory = GsonConverterFactory.create(),
        scheduler: Scheduler = Schedulers.io()
    ) : PerformSoccerApiService {
        // A new Retrofit instance is built on every call. Retrofit rejects a base URL that does
        // not end in a slash.
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler))
            .build()

        return retrofit.create(PerformSoccerApiService::class.java)
    }
}
