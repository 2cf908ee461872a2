/*
 * Wires the Perform soccer API client and repository into Koin. The service factory resolves seven
 * dependencies, adds interceptors to the OkHttp builder and builds the service against a base URL
 * taken from string resources. The repository singleton receives that service and a match mapper
 * chain that is partly built by hand and partly resolved.
 */
package com.cylario.data.di

import android.app.Application
import com.cylario.core.repositories.config.ExactTime
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.core.repositories.squad.perform.PerformRepository
import com.cylario.data.R
import com.cylario.data.features.squad.MilanEncryptInterceptor
import com.cylario.data.features.squad.PerformInterceptor
import com.cylario.data.features.squad.PerformRepositoryImpl
import com.cylario.data.features.squad.mappers.DomainMatchMapper
import com.cylario.data.features.squad.mappers.PerformClubLogosMapper
import com.cylario.data.util.createCache
import com.synedor.performservice.PerformSoccerApiService
import com.synedor.performservice.util.PerfromServiceFactory
import com.galvimex.curl.NetcoCurlInterceptor
import com.galvimex.perfrommapper.common.MatchCommonMapper
import com.galvimex.perfrommapper.soccer.SoccerMatchDetailMapper
import com.galvimex.perfrommapper.soccer.SoccerMatchMapper
import com.galvimex.perfrommapper.soccer.SoccerMatchTeamMapper
import com.galvimex.perfrommapper.soccer.SoccerMatchTimeMapper
import com.galvimex.perfrommapper.soccer.SoccerStandingsMapper
import com.readystatesoftware.chuck.ChuckInterceptor
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.converter.gson.GsonConverterFactory

val performModule = module {
    // Being a factory, every lookup runs createService again; the seven get() calls resolve in the
    // order of its parameters.
    factory { createService(get(), get(), get(), get(), get(), get(), get()) }

    // One repository instance is shared, and the cast registers it under PerformRepository, so
    // consumers must ask for the interface rather than PerformRepositoryImpl.
    single {
        PerformRepositoryImpl(
                get(),
                SoccerStandingsMapper(),
                SoccerMatchMapper(
                        SoccerMatchTeamMapper(),
                        SoccerMatchTimeMapper(),
                        get(),
                        SoccerMatchDetailMapper(get())
                ),
                get(),
                get(),
                get()
        ) as PerformRepository
    }

    // Factories here hand out a new mapper on every lookup instead of sharing one.
    factory { PerformClubLogosMapper(get()) }

    factory { DomainMatchMapper(get(), get(), get(), get()) }

    factory { MatchCommonMapper() }
}

internal fun createService(application: Application,
                           okHttpBuilder: OkHttpClient.Builder,
                           curlInterceptor: NetcoCurlInterceptor,
                           chuckInterceptor: ChuckInterceptor,
                           gsonFactory: GsonConverterFactory,
                           settingsRepository: SettingsRepository,
                           exactTime: ExactTime): PerformSoccerApiService {
    // OkHttp runs application interceptors in the order they are added, so PerformInterceptor acts
    // first and the curl and Chuck interceptors see the request before MilanEncryptInterceptor
    // runs.
    okHttpBuilder.addInterceptor(PerformInterceptor(settingsRepository))

    okHttpBuilder.addInterceptor(curlInterceptor)

    okHttpBuilder.addInterceptor(chuckInterceptor)

    okHttpBuilder.createCache(application)

    okHttpBuilder.addInterceptor(MilanEncryptInterceptor("cylario", "YOUR_ENCRYPTION_KEY", exactTime))

    // The built client, the resource URL and the shared Gson converter are passed to the service
    // factory.
    return PerfromServiceFactory.createApiService(
            okHttpBuilder.build(),
            application.getString(R.string.base_perform_url),
            gsonFactory
    )
}
