/*
 * Turns a tap on a match's tickets button into either a confirmation dialog or a direct URL to
 * open, and publishes the result through one of two single-fire events for the screen to observe.
 * The link is chosen by the current language, tagged with campaign parameters and passed through
 * the profile repository. It is also reported to analytics before it is emitted.
 */
package com.cylario.squad.rankings.calendar

import android.net.Uri
import com.cylario.core.analytics.Analytics
import com.cylario.core.analytics.TicketSource
import com.cylario.core.repositories.profile.ProfileRepository
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.core.repositories.squad.MatchItemWithTicketsInfo
import com.galvimex.coreui.utils.SingleLiveEvent

class TicketsActionState(
    private val settingsRepository: SettingsRepository,
    private val profileRepository: ProfileRepository,
    private val analytics: Analytics
) {

    val openUrl = SingleLiveEvent<String>()
    val showDialogMessage = SingleLiveEvent<DialogMessage>()

    fun onTicketsButtonClick(match: MatchItemWithTicketsInfo, source: TicketSource) {
        // Falls back to the Italian link when the current-language one is missing or empty; if
        // there is no link at all, url becomes an empty string.
        var url = match.ticketsUrl?.getValue(settingsRepository.currentLanguage)
        if (url.isNullOrEmpty()) {
            url = match.ticketsUrl?.italian.orEmpty()
        }
        // The campaign value is the home team name directly followed by the away team name, with
        // no separator; the parameters join a query the link already has with "&".
        val finalUrl = url + (if (url.contains('?')) "&" else "?") + "utm_source=acm_app&utm_medium=app&utm_campaign=" +
                match.matchItem.homeTeam.name + match.matchItem.awayTeam.name
        val formattedUrl = profileRepository.formatUrl(finalUrl)
        analytics.trackBuyTicket(
            source, match.matchItem, profileRepository.isLoggedIn(), Uri.decode(
                finalUrl
            )
        )

        if (match.showPopupBeforeUrlOpen) {
            showDialogMessage.value =
                DialogMessage(match.popupMessage?.getValue(settingsRepository.currentLanguage) ?: "", formattedUrl)
        } else {
            openUrl.setValue(formattedUrl)
        }
    }
}
