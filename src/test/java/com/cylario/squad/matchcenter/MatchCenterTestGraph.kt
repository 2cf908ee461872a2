package com.cylario.squad.matchcenter

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NavigationRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.cylario.app.di.matchCenterDataModule
import com.cylario.data.startDataGraph
import com.cylario.media.news.models.NewsUIMapper
import com.cylario.media.video.category.models.VideoUIMapper
import com.cylario.squad.R
import com.cylario.squad.manofthematch.mapper.ManOfTheMatchMapper
import com.cylario.squad.matchcenter.flow.mapper.MatchCenterStandingsMapper
import com.cylario.squad.matchcenter.flow.mapper.MatchCenterUiMapper
import com.cylario.squad.matchcenter.flow.mapper.MatchUiMapper
import org.koin.core.Koin
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The data graph with the match-centre module and the screen mappers of com.cylario.app.di's
 * UiModule (which waits for the home part). Stop it with stopKoin().
 */
fun startMatchCenterGraph(app: Application): Koin = startDataGraph(app).also {
    loadKoinModules(listOf(matchCenterDataModule, module {
        factory { MatchCenterStandingsMapper(stringResource = get()) }
        factory { MatchCenterUiMapper(standingsMapper = get(), matchUiMapper = get()) }
        factory { MatchUiMapper(settingsRepository = get(), resourceProvider = get()) }
        factory { ManOfTheMatchMapper(settingsRepository = get()) }
        factory { NewsUIMapper(get(), get()) }
        factory { VideoUIMapper(get(), get()) }
    }))
}

/** Hosts [graph] in a new activity, opened on [start] with [args] as the app's action passes them. */
fun openInGraph(@NavigationRes graph: Int, start: Int, args: Bundle): NavHostFragment {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
    val host = NavHostFragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
    host.navController.setGraph(host.navController.navInflater.inflate(graph).apply { startDestination = start }, args)
    idle()
    return host
}

fun NavHostFragment.current(): Fragment = childFragmentManager.primaryNavigationFragment!!

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [condition] holds (the feeds are read on Rx's io threads). */
fun <T> awaitValue(timeoutMs: Long = 30_000, value: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        idle()
        value()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

fun await(timeoutMs: Long = 30_000, condition: () -> Boolean) = awaitValue(timeoutMs) { if (condition()) true else null }

/** The views of [root] and its descendants, depth first. */
fun View.descendants(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants() } } ?: emptyList())
