/*
 * Logs the user out through the profile repository when the view model is created, showing the
 * loading scene while the call runs and the content scene once it finishes.
 */
package com.cylario.profile.account.reset

import com.cylario.core.repositories.profile.ProfileRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import io.reactivex.disposables.Disposable
import org.koin.core.inject

class ResetPasswordViewModel : BaseStateViewModel<Unit>() {

    private val profileRepository by inject<ProfileRepository>()

    init {
        firstLoad()
    }

    /**
     * doAfterTerminate fires on both completion and error, so the content scene appears either
     * way; a failure is only reported to Crashlytics and is not shown to the user.
     */
    override fun subscribeData(force: Boolean): Disposable =
        profileRepository.logout()
            .observeOnMain()
            .doOnSubscribe { baseDataState.showLoadingScene() }
            .doAfterTerminate { baseDataState.showContentScene(Unit) }
            .subscribe({
                // nothing
            }, {
                FirebaseCrashlytics.getInstance().recordException(it)
            })
}
