/*
 * Registers the Opta data layer in a Koin module: a single OptaRepository built from container
 * dependencies, mappers, and an XML API service. The service comes from createServiceXml, which
 * adds authentication, curl and Chuck interceptors plus a cache to an injected OkHttp builder
 * before building the client.
 */
package com.cylario.data.di

import android.app.Application
import com.cylario.core.repositories.squad.OptaRepository
import com.cylario.data.R
import com.cylario.data.features.squad.OptaRepositoryImpl
import com.cylario.data.features.squad.mappers.F26MatchStatusMapper
import com.cylario.data.features.squad.mappers.MatchTimeMapper
import com.cylario.data.features.squad.mappers.OptaClubLogosMapper
import com.cylario.data.features.squad.mappers.OptaMatchMapper
import com.cylario.data.features.squad.mappers.PlayerStatMapper
import com.cylario.data.features.squad.mappers.TeamNamesMapper
import com.cylario.data.util.createCache
import com.galvimex.curl.NetcoCurlInterceptor
import com.galvimex.opta.interceptor.OptaAuthenticatorInterceptor
import com.galvimex.opta.service.OptaApiServiceXml
import com.galvimex.opta.utils.OptaServiceFactory
import com.synedor.optamapper.soccer.SoccerStandingsMapper
import com.readystatesoftware.chuck.ChuckInterceptor
import okhttp3.OkHttpClient
import org.koin.dsl.module

val optaModule = module {
    // As a single, this lambda runs once, on first resolution, so createServiceXml and its
    // interceptor setup also run only once per container.
    single<OptaRepository> {
        OptaRepositoryImpl(
            configProvider = get(),
            optaServiceXml = createServiceXml(get(), get(), get(), get()),
            matchMapper = OptaMatchMapper(
                roundNameMapper = get(),
                eventTypeMapper = get(),
                exactTime = get(),
                clubLogosMapper = get(),
                matchTimeMapper = MatchTimeMapper(
                    get(),
                    get()
                ),
                teamNameMapper = get(),
                f26MatchStatusMapper = get()
            ),
            standingsMapper = get(),
            playerStatMapper = PlayerStatMapper(),
            settingsRepository = get(),
            logosMapper = get(),
            teamNamesMapper = get()
        )
    }

    single<SoccerStandingsMapper> { SoccerStandingsMapper() }
    single<OptaClubLogosMapper> { OptaClubLogosMapper(get()) }
    single<F26MatchStatusMapper> { F26MatchStatusMapper() }
    // A factory, so each get() for TeamNamesMapper returns a new instance; the match mapper and
    // the repository each receive their own.
    factory<TeamNamesMapper> { TeamNamesMapper() }
}

private fun createServiceXml(
    application: Application,
    okHttpBuilder: OkHttpClient.Builder,
    curlInterceptor: NetcoCurlInterceptor,
    chuckInterceptor: ChuckInterceptor
): OptaApiServiceXml {
    // Application interceptors run in the order they are added, so this one is outermost and the
    // curl and Chuck interceptors see any request changes it makes.
    okHttpBuilder.addInterceptor(
        OptaAuthenticatorInterceptor(
            user = "OPTA_USERNAME",
            password = "OPTA_PASSWORD"
        )
    )
    okHttpBuilder.addInterceptor(curlInterceptor)
    okHttpBuilder.addInterceptor(chuckInterceptor)

    // Must come before build(), because the client takes its configuration from the builder at
    // that moment.
    okHttpBuilder.createCache(application)
    return OptaServiceFactory.createServiceXml(
        okHttpBuilder.build(),
        application.getString(R.string.base_opta_url)
    )
}
