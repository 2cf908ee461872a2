package com.cylario.squad

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.cylario.core.di.ApiType
import com.cylario.core.repositories.config.ConfigRepository
import com.cylario.core.repositories.drawermenu.DrawerMenuRepository
import com.cylario.core.utils.TypedKeyQualifier
import com.cylario.data.startDataGraph
import com.cylario.squad.matchcenter.flow.mapper.MatchUiMapper
import com.cylario.squad.players.details.biography.BiographyUiMapper
import com.cylario.squad.players.details.common.interactors.GetPlayerDetailsInteractor
import com.cylario.squad.players.list.PlayersPositionUiMapper
import com.cylario.squad.rankings.calendar.TicketsActionState
import com.cylario.squad.rankings.calendar.interactors.GetMatchesInteractor
import com.cylario.squad.rankings.calendar.interactors.OptaMatcheInteractor
import com.cylario.squad.rankings.calendar.interactors.PerformMatchesInteractor
import com.cylario.squad.rankings.standings.interactors.OptaStandingsInteractor
import com.cylario.squad.rankings.standings.interactors.PerformStandingsInteractor
import com.cylario.squad.rankings.standings.interactors.StandingsInteractor
import com.galvimex.coreui.fragments.FitNavHostFragment
import com.jakewharton.threetenabp.AndroidThreeTen
import org.koin.core.Koin
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * The squad screens' definitions of com.cylario.app.di (InteractorsModuleKt, UiModule), written
 * here until that package compiles, and a drawer that records its calls.
 */
fun squadModule(drawerCalls: MutableList<String>) = module {
    factory<GetMatchesInteractor>(TypedKeyQualifier(GetMatchesInteractor::class, ApiType.OPTA.name)) { OptaMatcheInteractor(get(), get(), get()) }
    factory<StandingsInteractor>(TypedKeyQualifier(StandingsInteractor::class, ApiType.OPTA.name)) { OptaStandingsInteractor(get()) }
    factory<GetMatchesInteractor>(TypedKeyQualifier(GetMatchesInteractor::class, ApiType.PERFORM.name)) { PerformMatchesInteractor(get()) }
    factory<StandingsInteractor>(TypedKeyQualifier(StandingsInteractor::class, ApiType.PERFORM.name)) { PerformStandingsInteractor(get()) }
    factory { GetPlayerDetailsInteractor(get(), get(), get()) }
    factory { MatchUiMapper(settingsRepository = get(), resourceProvider = get()) }
    factory { PlayersPositionUiMapper(resourceProvider = get()) }
    factory { BiographyUiMapper(resourceProvider = get()) }
    factory { TicketsActionState(get(), get(), get()) }
    single {
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DrawerMenuRepository::class.java)) { _, method, _ ->
            drawerCalls += method.name
            null
        } as DrawerMenuRepository
    }
}

/** The data graph and the squad definitions, with the time-zone data MilanApp loads at its start. */
fun startSquadGraph(app: Application, drawerCalls: MutableList<String>): Koin {
    AndroidThreeTen.init(app)
    return startDataGraph(app).also { loadKoinModules(squadModule(drawerCalls)) }
}

/**
 * The app's exact time is the server's: the config load, as the splash runs it, keeps the stand-in's
 * Date header (its data's moment, 15 December 2019 with match 2003 under way) as timeDiff.
 */
fun onTheDataDay(koin: Koin) = koin.get<ConfigRepository>().loadConfig().blockingAwait()

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Idles the main looper until [done] holds: the feeds load on Rx's io threads, and the calendar
 * and standings retry a failed load after a minute.
 */
fun waitFor(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 90_000
    while (true) {
        idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
    }
}

/** The graph in a NavHostFragment of an activity, started the way the drawer starts it. */
fun hostGraph(graph: Int, args: Bundle?): FitNavHostFragment {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
    val host = FitNavHostFragment.create(graph, args)
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
    idle()
    return host
}

val FitNavHostFragment.current: Fragment get() = childFragmentManager.primaryNavigationFragment!!
