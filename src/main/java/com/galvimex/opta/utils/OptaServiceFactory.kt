/*
 * Builds a Retrofit implementation of OptaApiServiceXml over the caller's OkHttpClient and base
 * URL. By default, responses are parsed by a Simple XML converter that uses the serializer from
 * SerializerUtils. RxJava2 calls are subscribed on the given scheduler, which is Schedulers.io()
 * unless another is passed.
 */
package com.galvimex.opta.utils

import com.galvimex.opta.service.OptaApiServiceXml

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

object OptaServiceFactory {

    fun createServiceXml(
        okHttpClient: OkHttpClient,
        baseUrl: String,
        converterFactory: SimpleXmlConverterFactory = SimpleXmlConverterFactory.create(SerializerUtils.createSerializer()),
        scheduler: Scheduler = Schedulers.io()
    ): OptaApiServiceXml {
        // Retrofit rejects a base URL whose path does not end in a slash, so such a baseUrl makes
        // this call throw.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.createWithScheduler(scheduler)
            )
            .build().create(OptaApiServiceXml::class.java)
    }
}
