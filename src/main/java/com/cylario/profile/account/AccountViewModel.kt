/*
 * Backs the account screen: it shows the user from the repository's account data and runs loading,
 * logout and profile update requests. Screen content comes only from accountObserver, which
 * follows every account change for the view model's lifetime, while the request callbacks only
 * drive the loader and errors. Each request sets isLoaderVisible true on subscribe and false when
 * it ends. Failures are sent to Crashlytics, then shown as a snackbar, or as an error dialog for
 * profile updates.
 */
package com.cylario.profile.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.cylario.core.repositories.drawermenu.DrawerMenuRepository
import com.cylario.core.repositories.drawermenu.MenuId
import com.cylario.core.repositories.profile.ProfileRepository
import com.cylario.core.repositories.profile.models.AccountEntity
import com.cylario.core.repositories.profile.models.ProfileUpdateEntity
import com.cylario.core.repositories.profile.models.UserEntity
import com.cylario.core.utils.ResourceProvider
import com.cylario.core.utils.UIMessenger
import com.cylario.profile.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galvimex.coreui.navigation.NavigationCommand
import com.galvimex.coreui.utils.SingleLiveEvent
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import com.galvimex.coreui.viewmodel.BaseDataState
import io.reactivex.disposables.Disposable
import org.koin.core.get
import org.koin.core.inject

class AccountViewModel : BaseStateViewModel<UserEntity>() {

    private val profileRepository: ProfileRepository by inject()
    private val drawerMenuRepository: DrawerMenuRepository = get()

    private var logoutDisposable: Disposable? = null
    private var profileUpdateDisposable: Disposable? = null

    private val resourceProvider: ResourceProvider by inject()

    private val uiMessenger: UIMessenger by inject()
    val showErrorDialog = SingleLiveEvent<Unit>()

    private var crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    private val drawerRepository: DrawerMenuRepository by inject()

    private val accountObserver = Observer<AccountEntity?> {
        // The cast to a nullable type lets a null account, or one without a user, pass null into
        // the content scene.
        @Suppress("UNCHECKED_CAST") (baseDataState as BaseDataState<UserEntity?>).showContentScene(it?.user)
    }

    val isLoaderVisible = MutableLiveData<Boolean>().apply { value = false }

    init {
        // LiveData delivers its current value on registration, so an account already present is
        // shown right away.
        profileRepository.account.observeForever(accountObserver)
        firstLoad()
    }

    override fun subscribeData(force: Boolean): Disposable {
        return profileRepository.loadUserInfo()
                .observeOnMain()
                .doOnSubscribe { isLoaderVisible.value = true }
                .doAfterTerminate { isLoaderVisible.value = false }
                .subscribe({
                }) { error ->
                    crashlytics.recordException(error)
                    uiMessenger.showSnack(resourceProvider.getString(R.string.common_error))
                }
    }

    fun onLogoutClick() {
        analytics.trackLogout()
        // Disposing first keeps a repeated tap from leaving an earlier logout running alongside
        // the new one.
        logoutDisposable?.dispose()
        logoutDisposable = profileRepository.logout()
                .observeOnMain()
                .doOnSubscribe {
                    isLoaderVisible.value = true
                    // Home opens as soon as logout starts, not when it finishes, so it opens even
                    // if logout fails.
                    drawerRepository.openMenuItem(MenuId.HOME)
                }
                .doAfterTerminate { isLoaderVisible.value = false }
                .subscribe({}, { error ->
                    crashlytics.recordException(error)
                    uiMessenger.showSnack(resourceProvider.getString(R.string.common_error))
                })
    }

    fun updateUserInfo(
            profile: ProfileUpdateEntity
    ) {
        profileUpdateDisposable = profileRepository.updateProfile(profile)
                .observeOnMain()
                .doOnSubscribe { isLoaderVisible.value = true }
                .doAfterTerminate { isLoaderVisible.value = false }
                .subscribe({
                    }, { error ->
                        crashlytics.recordException(error)
                        // Profile update failures show a dialog rather than the snackbar used by
                        // the other requests.
                        showErrorDialog.value = Unit
                    })
    }

    fun openDrawer() {
        drawerMenuRepository.openDrawer()
    }

    fun resetPassword() {
        navigate(NavigationCommand.To(R.id.action_loginFragment_to_resetPasswordFragment, null))
    }

    override fun onCleared() {
        super.onCleared()
        profileUpdateDisposable?.dispose()
        // The forever observer has to be removed here, or the repository's LiveData would keep
        // referencing this view model after it is cleared.
        profileRepository.account.removeObserver(accountObserver)
    }
}
