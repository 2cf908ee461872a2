/*
 * Runs the splash startup work each time the observed lifecycle starts. It loads the config,
 * refreshes the profile token and waits a fixed delay in parallel, then sets up notifications. It
 * posts OPEN_HOME_SCREEN on success and on failure alike. ON_STOP disposes the pending chain, so a
 * later start repeats everything, including the full delay.
 */
package com.cylario.home.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.cylario.core.repositories.config.ConfigRepository
import com.cylario.core.repositories.profile.ProfileRepository
import com.cylario.core.repositories.settings.NotificationsRepository
import com.galvimex.coreui.utils.SingleLiveEvent
import com.galvimex.coreui.viewmodel.BaseViewModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import org.koin.core.get
import org.koin.core.inject
import java.util.concurrent.TimeUnit

class SplashViewModel : BaseViewModel(), LifecycleObserver {

    companion object {
        /**
         * zip waits for the slowest source: a config loaded in 1 s still gives 3 s, while one
         * taking 5 s gives 5 s.
         */
        private const val SPLASH_MIN_DELAY_IN_SECONDS = 3L
    }

    enum class Command {
        OPEN_HOME_SCREEN
    }

    val navigateLiveData = SingleLiveEvent<Command>()

    private val configRepository = get<ConfigRepository>()
    private val profileRepository = get<ProfileRepository>()
    private val notificationsRepository by inject<NotificationsRepository>()

    private fun loadData() {
        // Disposing first keeps repeated ON_START events from running two chains at once.
        disposable?.dispose()
        val config = configRepository.loadConfig().toSafeSingle()
        // Unlike the config, a token failure is not swallowed, so it fails the whole zip and skips
        // notification setup.
        val profile = profileRepository.updateToken().toSingleDefault(true)
        val delay = Single.timer(SPLASH_MIN_DELAY_IN_SECONDS, TimeUnit.SECONDS)
        val common = Singles.zip(config, profile, delay)
            .flatMapCompletable { notificationsRepository.setupNotificationsIfNeeded() }
        disposable = common
            .observeOnMain()
            .subscribe({ navigateLiveData.value = Command.OPEN_HOME_SCREEN }, { navigateLiveData.value = Command.OPEN_HOME_SCREEN })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        loadData()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        disposable?.dispose()
    }

    private fun Completable.toSafeSingle(): Single<Boolean> {
        // Any error becomes true, so a config failure never fails the zip.
        return toSingleDefault(true).onErrorReturn { true }
    }
}
