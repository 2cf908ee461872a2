/*
 * Runs the web login flow. It hands the web view the login URL and watches each navigation for the
 * redirect URL. When the redirect arrives, it takes the "code" parameter and exchanges it through
 * ProfileRepository. While that runs it shows the loader, and afterwards it routes through the
 * drawer repository or asks for a retry. loadToken and logout share one disposable, so starting
 * either one cancels whichever request is still in flight.
 */
package com.cylario.profile.login

import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.cylario.core.repositories.drawermenu.DrawerMenuRepository
import com.cylario.core.repositories.drawermenu.MenuId
import com.cylario.core.repositories.profile.ProfileRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galvimex.coreui.navigation.LoginType
import com.galvimex.coreui.utils.SingleLiveEvent
import com.galvimex.coreui.viewmodel.BaseViewModel

import kotlin.LazyThreadSafetyMode.NONE

/**
 * tag is only compared with LoginType.FIRST.name after a successful login; null or any other value
 * takes the close-drawer path.
 */
class LoginWebViewModel(private val tag: String?) : BaseViewModel() {

    /**
     * Resolved from Koin on first use with no locking, so access is expected from a single thread.
     */
    private val profileRepository by lazy(NONE) {
        getKoin().get<ProfileRepository>()
    }

    private val drawerRepository by lazy(NONE) {
        getKoin().get<DrawerMenuRepository>()
    }

    /**
     * Starts false so an observer hides the loader before any request has run.
     */
    val isLoaderVisible = MutableLiveData<Boolean>().apply { value = false }
    val showRetryDialog = SingleLiveEvent<Unit>()
    val reloadWebView = SingleLiveEvent<Unit>()

    /**
     * Read from the repository on every access, not cached.
     */
    val loadUrl: String
        get() = profileRepository.getLoginUrl()

    fun openDrawer() {
        drawerRepository.openDrawer()
    }

    fun openHome() {
        drawerRepository.openMenuItem(MenuId.HOME)
    }

    private fun loadToken(code: String) {
        // Cancels any earlier login or logout, so only the newest request drives the loader and
        // the dialogs.
        disposable?.dispose()
        disposable = profileRepository.login(code)
                .observeOnMain()
                .doOnSubscribe { isLoaderVisible.value = true }
                .doAfterTerminate { isLoaderVisible.value = false }
                .subscribe({
                    // When opened as the first login (LoginType.FIRST, from onboarding), a
                    // successful login goes to home; from anywhere else it only closes the drawer.
                    if (LoginType.FIRST.name == tag) {
                        drawerRepository.openMenuItem(MenuId.HOME)
                    } else {
                        drawerRepository.closeDrawer()
                    }
                }, { e ->
                    FirebaseCrashlytics.getInstance().recordException(e)
                    // Triggers a one-shot retry dialog after a failed code exchange; the error is
                    // also recorded first.
                    showRetryDialog.value = Unit
                })
    }

    // Intercepts the login redirect and exchanges its "code" parameter for a token
    fun handleRedirect(url: String): Boolean {
        // Example: with a URL that starts with the redirect URL and carries ?code=abc,
        // loadToken("abc") runs and true tells the caller the navigation was handled. A missing
        // code is sent as an empty string. Any other URL returns false and is left to the web
        // view.
        return if (url.startsWith(profileRepository.getRedirectUrl())) {
            loadToken(Uri.parse(url).getQueryParameter("code") ?: "")
            true
        } else {
            false
        }
    }

    fun logout() {
        disposable?.dispose()
        // onErrorComplete turns a failed logout into completion, so the web view still reloads.
        disposable = profileRepository.logout()
                .observeOnMain()
                .onErrorComplete()
                .doOnSubscribe { isLoaderVisible.value = true }
                .doAfterTerminate { isLoaderVisible.value = false }
                .subscribe({
                    reloadWebView.value = Unit
                }, { e ->
                    FirebaseCrashlytics.getInstance().recordException(e)
                })
    }
}
