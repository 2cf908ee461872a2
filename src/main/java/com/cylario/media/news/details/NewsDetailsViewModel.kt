/*
 * Loads one news item by codename, showing a loading state until it arrives. The item is then
 * published both as a one-shot event and as the content state, and a load error goes to
 * handleError. The model also watches the profile account for its whole lifetime and turns account
 * changes into a login event. That observer is removed in onCleared. Taps on next news are only
 * passed on as an event.
 */
package com.cylario.media.news.details

import androidx.lifecycle.Observer
import com.cylario.core.repositories.kentico.KenticoContentRepository
import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.core.repositories.profile.ProfileRepository
import com.cylario.core.repositories.profile.models.AccountEntity
import com.cylario.core.repositories.settings.SettingsRepository
import com.galvimex.coreui.utils.SingleLiveEvent
import com.galvimex.coreui.utils.extensions.handleError
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import io.reactivex.disposables.Disposable
import org.koin.core.inject

class NewsDetailsViewModel(val codename: String?) : BaseStateViewModel<NewsEntity>() {
    private val kenticoRepository: KenticoContentRepository by inject()
    val settingsRepository: SettingsRepository by inject()
    val newsDetails = SingleLiveEvent<NewsEntity>()
    val nextNewsEvent = SingleLiveEvent<Boolean>()
    val profileRepository: ProfileRepository by inject()
    val loginSucceeded = SingleLiveEvent<Boolean>()
    override fun subscribeData(force: Boolean): Disposable? = null

    private val tokenObserver = Observer<AccountEntity?> {
        // The first delivery finds loginSucceeded unset and writes false, so only a later non-null
        // account writes true: null, then an account, gives false, then true.
        loginSucceeded.value = (it != null) && (null != loginSucceeded.value)
    }

    init {
        // Without a codename nothing loads, which also keeps the non-null assertion in loadNews
        // from failing.
        if (null != codename) {
            baseDataState.showLoadingScene()
            loadNews()
        }

        profileRepository.account.observeForever(tokenObserver)
    }

    private fun loadNews() {
        disposable = (kenticoRepository.getNewsById(codename!!).observeOnMain().subscribe({
            newsDetails.value = it
            baseDataState.showContentScene(it)
        }, { baseDataState.handleError() }))
    }

    override fun onCleared() {
        profileRepository.account.removeObserver(tokenObserver)
        super.onCleared()
    }

    fun nextNewsClicked() {
        nextNewsEvent.value = true
    }
}
