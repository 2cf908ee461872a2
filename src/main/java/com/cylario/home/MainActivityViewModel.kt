/*
 * Drives the main screen's onboarding flag and its floating radio button. On creation it shows
 * onboarding only on the first launch, then subscribes to the radio manager's player state for the
 * life of the view model. Each state change updates the button's visibility, sends a playback
 * analytics event and finally stores the new state in radioButtonState. That stored value is the
 * previous state for the next change, which is what lets start, resume and stop be told apart. The
 * subscription is removed in onCleared.
 */
package com.cylario.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.cylario.core.prefs.PrefsUtils
import com.cylario.core.radio.PlayerState
import com.cylario.core.radio.RadioManager
import com.cylario.core.radio.getMatchDate
import com.cylario.core.radio.getMatchId
import com.cylario.core.radio.getMatchTitle
import com.cylario.core.repositories.deepLinks.DeepLinksRepository
import com.cylario.core.repositories.settings.SettingsRepository
import com.galvimex.coreui.utils.SingleLiveEvent
import com.galvimex.coreui.viewmodel.BaseViewModel
import org.koin.core.inject

class MainActivityViewModel : BaseViewModel() {

    private val prefs: PrefsUtils by inject()
    val showOnboarding = SingleLiveEvent<Boolean>()
    val isRadioButtonVisible = MutableLiveData<Boolean>()
    val radioButtonState = MutableLiveData<PlayerState>()
    val showRadioDialog = SingleLiveEvent<Unit>()
    private val radioManager by inject<RadioManager>()
    private val settingsRepository by inject<SettingsRepository>()
    val deepLinksRepository by inject<DeepLinksRepository>()

    // Keeps the radio button in sync with the player and reports playback changes to analytics.
    private val radioStateObserver = Observer<PlayerState> {
        // Read fresh on every state change; with no current track, each analytics field falls back
        // to an empty string.
        val track = radioManager.currentTrack.value
        when (it) {
            PlayerState.STATE_PLAYING -> {
                isRadioButtonVisible.value = true
                // radioButtonState still holds the previous state here, because it is only updated
                // at the end. So paused then playing counts as a resume, while buffering then
                // playing counts as a start.
                if (radioButtonState.value == PlayerState.STATE_PAUSED) {
                    analytics.trackLiveAudioPlayAgain(
                        track?.getMatchTitle() ?: "",
                        track?.getMatchId() ?: "",
                        track?.getMatchDate() ?: "",
                        settingsRepository.currentLanguage
                    )
                } else {
                    analytics.trackLiveAudioStart(
                        track?.getMatchTitle() ?: "",
                        track?.getMatchId() ?: "",
                        track?.getMatchDate() ?: "",
                        settingsRepository.currentLanguage
                    )
                }
            }
            PlayerState.STATE_BUFFERING -> {
                isRadioButtonVisible.value = true
            }
            PlayerState.STATE_ERROR -> isRadioButtonVisible.value = true
            PlayerState.STATE_STOPPED, PlayerState.STATE_NONE -> {
                isRadioButtonVisible.value = false
                // A stop is only reported when the player was previously active (playing, paused,
                // buffering or error). A null previous state means this is the first update, so no
                // stop event is sent at startup.
                if (radioButtonState.value != null && radioButtonState.value != PlayerState.STATE_NONE && radioButtonState.value != PlayerState.STATE_STOPPED) {
                    analytics.trackLiveAudioStop(
                        track?.getMatchTitle() ?: "",
                        track?.getMatchId() ?: "",
                        track?.getMatchDate() ?: "",
                        settingsRepository.currentLanguage
                    )
                }
            }
            PlayerState.STATE_PAUSED -> {
                isRadioButtonVisible.value = true
                analytics.trackLiveAudioPause(
                    track?.getMatchTitle() ?: "",
                    track?.getMatchId() ?: "",
                    track?.getMatchDate() ?: "",
                    settingsRepository.currentLanguage
                )
            }
            null -> isRadioButtonVisible.value = false
            else -> isRadioButtonVisible.value = false
        }
        // This must stay last, or the comparisons above would see the new state instead of the
        // previous one.
        radioButtonState.value = it
    }

    init {
        // The flag is saved before the event is posted, so onboarding is requested at most once
        // across launches.
        if (!prefs.isOnboardingShown) {
            prefs.setOnBoardingShown(true)
            showOnboarding.value = true
        } else {
            showOnboarding.value = false
        }
        // observeForever has no lifecycle owner, so this subscription lasts until the matching
        // removeObserver call in onCleared.
        radioManager.playerState.observeForever(radioStateObserver)
    }

    fun showRadioDialog() {
        // A null visibility counts as hidden, so no dialog is requested before the first player
        // state arrives.
        if (isRadioButtonVisible.value == true) showRadioDialog.value = Unit
    }

    override fun onCleared() {
        super.onCleared()
        radioManager.playerState.removeObserver(radioStateObserver)
    }
}
