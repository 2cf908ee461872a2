package com.cylario.media

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.cylario.core.repositories.config.ConfigRepository
import com.cylario.core.repositories.drawermenu.DrawerMenuRepository
import com.cylario.core.repositories.profile.ProfileRepository
import com.cylario.data.features.menu.DrawerMenuRepositoryImpl
import com.cylario.data.startDataGraph
import com.cylario.media.gallery.models.GalleryUIMapper
import com.cylario.media.news.models.NewsUIMapper
import com.cylario.media.video.category.models.VideoUIMapper
import com.cylario.media.video.main.MainVideoInteractor
import com.galvimex.coreui.BaseActivity
import com.galvimex.coreui.fragments.FitNavHostFragment
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.koin.core.Koin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app's graph for the media screens: the data modules, and the definitions of
 * com.cylario.app.di (UiModule, InteractorsModule, MenuModule) the media part reads, with the
 * config loaded from the stand-in server. Stop it with stopKoin().
 */
fun startMediaGraph(): Koin = startDataGraph(ApplicationProvider.getApplicationContext<Application>()).apply {
    loadModules(listOf(module {
        factory { VideoUIMapper(get(), get()) }
        factory { NewsUIMapper(get(), get()) }
        factory { GalleryUIMapper(get(), get()) }
        factory { MainVideoInteractor(get(), get()) }
        single<DrawerMenuRepository> { DrawerMenuRepositoryImpl(get(), get()) }
    }))
    get<ConfigRepository>().loadConfig().blockingAwait()
}

/** The app's activities are BaseActivities (the player asks it for the screen orientation). */
class MediaHostActivity : BaseActivity()

/** A drawer item's graph in a host activity, as the main screen opens it. */
fun hostGraph(graph: Int, args: Bundle? = null): FitNavHostFragment {
    val activity = Robolectric.buildActivity(MediaHostActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
    val host = FitNavHostFragment.create(graph, args)
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
    idle()
    return host
}

val FitNavHostFragment.screen: Fragment
    get() = childFragmentManager.primaryNavigationFragment!!

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until the condition holds (the repositories work on Rx io threads). */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    idle()
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(10)
        idle()
    }
}

fun View.tap() {
    performClick()
    idle()
}

/** Signs in the way the login page ends: the sign-on server's code handed to the repository. */
fun signIn(profile: ProfileRepository) {
    val location = OkHttpClient.Builder().followRedirects(false).build().newCall(
        Request.Builder().url("http://localhost:8089/sso/services/oauth2/authorize").header("Authorization", "Basic eDp5")
            .post(FormBody.Builder().add("redirect_uri", profile.getRedirectUrl()).build()).build()
    ).execute().use { it.header("Location")!! }
    val done = profile.login(location.substringAfter("code=")).test()
    waitFor { done.isTerminated }
    done.assertNoErrors()
}
