/*
 * Contract for recording user-interaction events across onboarding, menu, news, galleries, videos,
 * players, match center, live audio, tickets, settings, the user area and sharing. Callers pass
 * enum values from this package to say where an event came from, such as NewsSource or
 * MatchCenterSource, and implementations decide how those values are recorded. Many string
 * parameters are nullable, so implementations must accept a null tab, page, id or title.
 */
package com.cylario.core.analytics

import com.cylario.core.repositories.kentico.MediaEntity
import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.core.repositories.kentico.VideoEntity
import com.cylario.core.repositories.settings.SettingsItemEntity
import com.cylario.core.repositories.squad.MatchItem

interface Analytics {
  fun trackOnboardingNext(page: String?)
  fun trackOnboardingSkip(page: String?)
  fun trackUser(isLoggedIn: Boolean)
  fun trackLogin(source: LoginSourceScreen)
  fun trackLogout()
  fun trackBurgerClick()
  fun trackCartClick()
  fun trackMenu(menuID: String)
  fun trackSeeMore(tab: String?)
  fun trackShop(isLoggedIn: Boolean, url: String)
  fun trackTickets(isLoggedIn: Boolean, url: String)
  /**
   * cartItem tells ticket entries from store entries and is paired with the target url and the
   * login state.
   */
  fun trackCartItemClick(cartItem: CartItem, url: String, isLoggedIn: Boolean)
  fun trackNewsTab(tab: String?)
  fun trackNewsDetails(newsEntity: NewsEntity, source: NewsSource)
  fun trackNextNews()
  fun trackNewsScroll(category: String?, page: Int)
  fun trackPhotoGalleryTab(tab: String?)
  fun trackGalleryDetails(source: GallerySource, entity: MediaEntity)
  fun trackPhotoGalleryScroll(tab: String?, page: Int)
  fun trackNextVideo()
  fun trackHomeContent(type: String?, layout: String)
  fun trackHomeScroll(page: Int)
  fun trackVideoDetails(videoSource: VideoSource, videoEntity: VideoEntity)
  fun trackPlayersTab(tab: PlayersTab)
  fun trackPlayerDetails(tab: PlayerDetailsTab, name: String)
  fun trackPlayerStore(name: String)
  fun trackMatchCenter(type: MatchCenterType, source: MatchCenterSource, match: MatchItem)
  fun trackCalendarAndStandings(tab: String, filter: String?)
  fun trackMatchCenterTab(tab: String?)
  /**
   * The four live-audio events take the same parameter list, so one description of a match and
   * stream can feed start, play-again, stop and pause.
   */
  fun trackLiveAudioStart(matchTitle: String, matchId: String, matchDate: String, stream: String)
  fun trackLiveAudioPlayAgain(matchTitle: String, matchId: String, matchDate: String, stream: String)
  fun trackLiveAudioStop(matchTitle: String, matchId: String, matchDate: String, stream: String)
  fun trackLiveAudioPause(matchTitle: String, matchId: String, matchDate: String, stream: String)
  fun trackBuyTicket(source: TicketSource, match: MatchItem, isLoggedIn: Boolean, url: String)
  fun trackSettingsTab(tabName: String?)
  fun trackSettingsChangeLanguage(language: String?)
  /**
   * Takes only the nested SettingsItemType, not a whole SettingsItemEntity.
   */
  fun trackSettingsItemClick(type: SettingsItemEntity.SettingsItemType)
  fun trackUserAccount()
  fun trackUserTab(tab: UserTab)
  fun trackNotificationsChanged(tag: String?, enabled: Boolean)
  fun trackShare(shareType: ShareType, id: String?, title: String?, language: String?)
}
