package com.cylario.profile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.cylario.core.repositories.config.ExactTime
import com.cylario.core.repositories.profile.ProfileRepository
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Observes the process lifecycle: each time the app comes to the foreground, the sign-on token is
 * refreshed if the last refresh is older than the token's lifetime. A logged-out user is left
 * alone by the repository.
 */
class TokenRefreshHandler(
    private val profileRepository: ProfileRepository,
    private val exactTime: ExactTime
) : LifecycleObserver {

    private var disposable: Disposable? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        val refreshDate = (profileRepository.getTokenRefreshDate() ?: 0L) + TOKEN_LIFETIME
        if (exactTime.time >= refreshDate && disposable?.isDisposed != false) {
            disposable = profileRepository.updateToken().subscribe({}, {})
        }
    }

    private companion object {
        val TOKEN_LIFETIME = TimeUnit.HOURS.toMillis(1)
    }
}
