/*
 * Registers Koin factories that build the app's interactors, so each injection gets a fresh
 * instance whose constructor arguments come from get(). Matches and standings each have an Opta
 * and a Perform implementation bound to the same interface, told apart by a TypedKeyQualifier of
 * interface class plus ApiType name. The home matchbox uses the Opta matches binding, and the home
 * interactor reads a named start-page integer defined last.
 */
@file:JvmName("InteractorsModuleKt")

package com.cylario.app.di

import com.cylario.core.di.ApiType
import com.cylario.core.utils.TypedKeyQualifier
import com.cylario.home.home.interactors.HomeInteractor
import com.cylario.home.home.interactors.HomeMatchInteractor
import com.cylario.home.home.interactors.HomeMatchboxInteractor
import com.cylario.home.home.interactors.HomeStandingsInteractor
import com.cylario.media.video.main.MainVideoInteractor
import com.cylario.squad.players.details.common.interactors.GetPlayerDetailsInteractor
import com.cylario.squad.rankings.calendar.interactors.GetMatchesInteractor
import com.cylario.squad.rankings.calendar.interactors.OptaMatcheInteractor
import com.cylario.squad.rankings.calendar.interactors.PerformMatchesInteractor
import com.cylario.squad.rankings.standings.interactors.OptaStandingsInteractor
import com.cylario.squad.rankings.standings.interactors.PerformStandingsInteractor
import com.cylario.squad.rankings.standings.interactors.StandingsInteractor
import org.koin.core.qualifier.named
import org.koin.dsl.module

val interactorsModule = module {
    // Keying by interface and enum name lets the Opta and Perform bindings of one interface
    // coexist.
    factory<GetMatchesInteractor>(TypedKeyQualifier(GetMatchesInteractor::class, ApiType.OPTA.name)) {
        OptaMatcheInteractor(get(), get(), get())
    }
    factory<StandingsInteractor>(TypedKeyQualifier(StandingsInteractor::class, ApiType.OPTA.name)) {
        OptaStandingsInteractor(get())
    }

    factory<GetMatchesInteractor>(TypedKeyQualifier(GetMatchesInteractor::class, ApiType.PERFORM.name)) {
        PerformMatchesInteractor(get())
    }
    factory<StandingsInteractor>(TypedKeyQualifier(StandingsInteractor::class, ApiType.PERFORM.name)) {
        PerformStandingsInteractor(get())
    }
    factory<MainVideoInteractor> {
        MainVideoInteractor(get(), get())
    }

    factory<GetPlayerDetailsInteractor> {
        GetPlayerDetailsInteractor(get(), get(), get())
    }

    factory<HomeInteractor> {
        // The last argument is the Int registered under "home_start_page" below; the names must
        // match exactly.
        HomeInteractor(get(), get(), get(), get(), get(), get(named("home_start_page")))
    }

    factory<HomeMatchInteractor> {
        HomeMatchInteractor(get(), get(), get())
    }
    factory<HomeMatchboxInteractor> {
        // An unqualified get would match neither qualified binding, so the Opta key is given
        // explicitly.
        HomeMatchboxInteractor(get<GetMatchesInteractor>(TypedKeyQualifier(GetMatchesInteractor::class, ApiType.OPTA.name)))
    }
    factory<HomeStandingsInteractor> {
        HomeStandingsInteractor(get(), get())
    }

    // Supplies the start page value 1, inferred as Int.
    factory(named("home_start_page")) {
        1
    }
}
