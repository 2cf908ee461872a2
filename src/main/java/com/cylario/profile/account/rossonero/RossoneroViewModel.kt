/*
 * Drives a card screen from the profile held by a shared AccountViewModel. It shows a loading
 * state until that model publishes a user, then mirrors each user as content. Adding and removing
 * a card both go through ProfileRepository.updateCard, and a non-empty string it returns is
 * treated as an error text.
 */
package com.cylario.profile.account.rossonero

import androidx.lifecycle.Observer
import com.cylario.core.repositories.profile.ProfileRepository
import com.cylario.core.repositories.profile.models.UserEntity
import com.cylario.profile.account.AccountViewModel
import com.galvimex.coreui.utils.SingleLiveEvent
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import io.reactivex.disposables.Disposable
import org.koin.core.inject

class RossoneroViewModel(private val accountViewModel: AccountViewModel) :
    BaseStateViewModel<UserEntity>() {

    var userInfo: UserEntity? = null

    val toastMessage = SingleLiveEvent<Boolean>()
    val errorMessage = SingleLiveEvent<String?>()
    val cardAdded = SingleLiveEvent<Boolean>()

    private val profileObserver = Observer<UserEntity> {
        userInfo = it
        baseDataState.showContentScene(it)
    }
    private val profileRepository: ProfileRepository by inject()

    init {
        baseDataState.showLoadingScene()

        // observeForever has no lifecycle owner, so this observer stays attached until onCleared
        // removes it. If the account model already holds data, the observer fires at once.
        accountViewModel.baseDataState.contentData.observeForever(profileObserver)
    }

    fun addCard(cardId: String?, birthdate: String?) {
        val single = profileRepository.updateCard(cardId, birthdate)
        single.observeOnMain().subscribe({
            // A null or empty reply counts as success, and any text is passed on as the error to
            // show.
            if (it.isNullOrEmpty()) {
                cardAdded.value = true
            } else {
                errorMessage.value = it
            }
        }, {
            // A failed request only raises the generic toast flag and carries no error text.
            toastMessage.value = true
        })
    }

    fun removeCard() {
        // Passing null for both values clears the card. Unlike addCard, success here emits no
        // event.
        val single = profileRepository.updateCard(null, null)
        single.observeOnMain().subscribe({
            if (it.isNullOrEmpty().not()) {
                errorMessage.value = it
            }
        }, {
            toastMessage.value = true
        })
    }

    /**
     * Nothing is loaded here, because content arrives only through profileObserver.
     */
    override fun subscribeData(force: Boolean): Disposable? = null

    override fun onCleared() {
        accountViewModel.baseDataState.contentData.removeObserver(profileObserver)
        super.onCleared()
    }
}
