/*
 * Sets up the application process. Koin starts first, and its container supplies the profile
 * repository and exact-time source to a token-refresh observer attached to the process lifecycle.
 * The time-zone and push libraries and the Rx error handler are set up before that observer is
 * added. Link shortening, a per-process WebView data directory and mobile ads are initialised
 * last.
 */
package com.cylario.app

import android.app.Application
import android.os.Build
import android.webkit.WebView
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.cylario.app.di.interactorsModule
import com.cylario.app.di.radioModule
import com.cylario.app.di.repositoriesModule
import com.cylario.app.di.uiModule
import com.cylario.core.di.coreModule
import com.cylario.core.repositories.config.ExactTime
import com.cylario.core.repositories.profile.ProfileRepository
import com.cylario.core.utils.RxUtils
import com.cylario.profile.TokenRefreshHandler
import com.bitly.Bitly
import com.google.android.gms.ads.MobileAds
import com.jakewharton.threetenabp.AndroidThreeTen
import com.galvimex.coreui.di.coreUIModule
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MilanApp : Application(), LifecycleObserver {

    override fun onCreate() {
        super.onCreate()
        // Koin has to be running before the koin.get calls below, because they resolve
        // ProfileRepository and ExactTime from this container.
        val koinApplication = initDependencies()

        initLibraries()
        RxUtils.initErrorHandler()

        // registers a handler that refreshes the profile token
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            TokenRefreshHandler(
                koinApplication.koin.get<ProfileRepository>(),
                koinApplication.koin.get<ExactTime>()
            )
        )

        // The application object itself also observes the process lifecycle, after the token
        // handler.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        Bitly.initialize(this, getString(R.string.accessToken))

        // each extra process needs its own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Application.getProcessName and WebView.setDataDirectorySuffix both need API 28,
            // which is why this block checks for P.
            val processName = Application.getProcessName()
            // The main process's name equals the package name, so it keeps the default WebView
            // directory and only secondary processes get a suffix.
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        // The empty callback means nothing waits for the ads initialisation to finish.
        MobileAds.initialize(this) {}

    }

    private fun isUrbanAirshipInitialized() = UAirship.isFlying() || UAirship.isTakingOff()

    private fun initLibraries() {
        AndroidThreeTen.init(this)
        Autopilot.automaticTakeOff(this)
    }

    /**
     * startKoin returns the KoinApplication that onCreate keeps for direct lookups, and
     * repositoriesModule is spread with * because it holds several modules.
     */
    private fun initDependencies() = startKoin {
        androidContext(this@MilanApp)
        modules(
            listOf(
                coreModule,
                coreUIModule,
                *repositoriesModule,
                interactorsModule,
                uiModule,
                radioModule
            )
        )
    }

}
