/*
 * Turns the app's Analytics calls into Firebase Analytics events. Each override maps its arguments
 * (enums, content entities, match items, plain strings) to an event name from the companion object
 * and a Bundle of parameters. Every path ends in the private trackEvent, the only caller of
 * FirebaseAnalytics.logEvent. Some methods send nothing for certain input: other cart items or
 * login sources, settings items with no event, and unknown menu ids. Match dates are formatted by
 * one shared UTC formatter in the companion object, and the Firebase instance is the only other
 * state.
 */
package com.galvimex.coreui.analytics

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf

import com.cylario.core.analytics.Analytics
import com.cylario.core.analytics.CartItem
import com.cylario.core.analytics.GallerySource
import com.cylario.core.analytics.LoginSourceScreen
import com.cylario.core.analytics.MatchCenterSource
import com.cylario.core.analytics.MatchCenterType
import com.cylario.core.analytics.NewsSource
import com.cylario.core.analytics.PlayerDetailsTab
import com.cylario.core.analytics.PlayersTab
import com.cylario.core.analytics.RadioSource
import com.cylario.core.analytics.ShareType
import com.cylario.core.analytics.StreamType
import com.cylario.core.analytics.TicketSource
import com.cylario.core.analytics.UserTab
import com.cylario.core.analytics.VideoSource
import com.cylario.core.repositories.drawermenu.MenuId
import com.cylario.core.repositories.kentico.MediaEntity
import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.core.repositories.kentico.VideoEntity
import com.cylario.core.repositories.settings.SettingsItemEntity
import com.cylario.core.repositories.squad.MatchItem
import com.cylario.core.utils.logD
import com.google.firebase.analytics.FirebaseAnalytics

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class AnalyticsImpl(
        context: Context
) : Analytics {

    /**
     * Fetched once when the class is built and reused by every event. The Context is used only for
     * this call and is not stored.
     */
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Sends one buy_ticket event. The title is built as "Home vs Away" from the two team names.
     * The date is formatted in UTC as two-digit day, two-digit month and four-digit year,
     * separated by spaces. So an instant just after midnight local time, in a zone ahead of UTC,
     * is reported with the previous day.
     */
    override fun trackBuyTicket(source: TicketSource, match: MatchItem, isLoggedIn: Boolean, url: String) {
        // This when is an expression over the enum, so it must cover every value. A new
        // TicketSource value will not compile until it gets a label here.
        val sourceValue = when (source) {
            TicketSource.CALENDAR -> "Calendar"
            TicketSource.HOME -> "Home"
        }
        val title = "${match.homeTeam.name} vs ${match.awayTeam.name}"
        trackEvent(
                EVENT_BUY_TICKET,
                bundleOf(
                        SOURCE to sourceValue,
                        TITLE to title,
                        KEY_MATCH_ID to match.matchId,
                        KEY_IS_LOGGED_IN to isLoggedIn,
                        KEY_DATE to optaDateFormat.format(match.date),
                        KEY_URL to url
                )
        )
    }

    /**
     * The player name is passed through unchanged as the only parameter.
     */
    override fun trackPlayerStore(name: String) {
        trackEvent(EVENT_PLAYER_STORE, bundleOf(KEY_PLAYER_NAME to name))
    }

    /**
     * The enum values become fixed English labels sent under the "tab" key. Because the when is
     * exhaustive, a new PlayersTab value needs a label before the code compiles.
     */
    override fun trackPlayersTab(tab: PlayersTab) {
        val tabName = when (tab) {
            PlayersTab.ALL -> "All"
            PlayersTab.GOALKEEPERS -> "Goalkeepers"
            PlayersTab.DEFENDERS -> "Defenders"
            PlayersTab.MIDFIELDERS -> "Midfielders"
            PlayersTab.FORWARDS -> "Forwards"
        }
        trackEvent(EVENT_SQUAD_TAB, bundleOf(TAB to tabName))
    }

    /**
     * Carries both the player name and the selected details tab, so the two tabs of one player
     * appear as separate events.
     */
    override fun trackPlayerDetails(tab: PlayerDetailsTab, name: String) {
        val tabName = when (tab) {
            PlayerDetailsTab.BIOGRAPHY -> "Biography"
            PlayerDetailsTab.STATISTICS -> "Statistics"
        }
        trackEvent(EVENT_PLAYER_DETAILS, bundleOf(
                KEY_PLAYER_NAME to name,
                TAB to tabName
        ))
    }

    /**
     * The page number goes into the bundle as an Int, not a string.
     */
    override fun trackHomeScroll(page: Int) {
        trackEvent(EVENT_HOME_SCROLL, bundleOf(PAGE to page))
    }

    /**
     * Has no parameters; the default null bundle is passed on to logEvent.
     */
    override fun trackCartClick() {
        trackEvent(EVENT_HOME_CART)
    }

    /**
     * TICKETS and STORE build bundles that differ only in the "link" label. Any other value yields
     * null, so the let block is skipped and no event is sent.
     */
    override fun trackCartItemClick(cartItem: CartItem, url: String, isLoggedIn: Boolean) {
        when (cartItem) {
            CartItem.TICKETS -> bundleOf(
                    KEY_IS_LOGGED_IN to isLoggedIn,
                    KEY_URL to url,
                    KEY_LINK to "Tickets"
            )
            CartItem.STORE -> bundleOf(
                    KEY_IS_LOGGED_IN to isLoggedIn,
                    KEY_URL to url,
                    KEY_LINK to "Store"
            )
            else -> null
        }?.let { bundle ->
            trackEvent(EVENT_HOME_CART_ITEM, bundle)
        }
    }

    /**
     * Maps each source screen to a label under the "source" key. Any value not listed yields null,
     * and no login event is sent.
     */
    override fun trackLogin(source: LoginSourceScreen) {
        when (source) {
            LoginSourceScreen.ON_BOARDING -> bundleOf(KEY_LOGIN_SOURCE to "On-Boarding")
            LoginSourceScreen.MENU -> bundleOf(KEY_LOGIN_SOURCE to "Menu")
            LoginSourceScreen.OTHER -> bundleOf(KEY_LOGIN_SOURCE to "Other")
            else -> null
        }?.let { bundle ->
            trackEvent(EVENT_LOGIN, bundle)
        }
    }

    /**
     * ROSSONERO_HEART is labelled "Rossonero". The key string equals TAB, so this shows up as a
     * "tab" parameter.
     */
    override fun trackUserTab(tab: UserTab) {
        val bundle = when (tab) {
            UserTab.PROFILE -> bundleOf(KEY_USER_TAB to "Profile")
            UserTab.PREFERENCES -> bundleOf(KEY_USER_TAB to "Preferences")
            UserTab.ROSSONERO_HEART -> bundleOf(KEY_USER_TAB to "Rossonero")
        }
        trackEvent(EVENT_USER_TAB, bundle)
    }

    /**
     * Always reports "Menu" as the source, whatever screen the logout came from.
     */
    override fun trackLogout() {
        trackEvent(EVENT_LOGOUT, bundleOf(KEY_LOGIN_SOURCE to "Menu"))
    }

    /**
     * Has no parameters; the default null bundle is passed on to logEvent.
     */
    override fun trackUserAccount() {
        trackEvent(EVENT_USER_ACCOUNT)
    }

    /**
     * A null page still puts the "source" key into the bundle, with a null string value.
     */
    override fun trackOnboardingNext(page: String?) {
        trackEvent(EVENT_ONBOARDING_NEXT, bundleOf(SOURCE to page))
    }

    /**
     * Builds the same bundle as trackOnboardingNext and differs only in the event name.
     */
    override fun trackOnboardingSkip(page: String?) {
        trackEvent(EVENT_ONBOARDING_SKIP, bundleOf(SOURCE to page))
    }

    /**
     * The only place events reach Firebase. A null bundle logs the event with no parameters. Other
     * methods call it through a method reference or with the default argument.
     */
    private fun trackEvent(name: String, bundle: Bundle? = null) {
        firebaseAnalytics.logEvent(name, bundle)
    }

    /**
     * A null tab still puts the key into the bundle, with a null value.
     */
    override fun trackSeeMore(tab: String?) {
        trackEvent(EVENT_VIDEO_SEE_MORE, bundleOf(TAB to tab))
    }

    /**
     * Compares the raw id string with each MenuId key in order. The men and women entries share
     * one event name and differ only in team_name. An id that matches nothing is written to the
     * debug log and no event is sent.
     */
    override fun trackMenu(menuID: String) {
        when (menuID) {
            MenuId.HOME.key -> trackEvent(EVENT_HOME)
            MenuId.NEWS.key -> trackEvent(EVENT_NEWS)
            MenuId.VIDEOS.key -> trackEvent(EVENT_VIDEOS)
            MenuId.PODCASTS.key -> trackEvent(EVENT_PODCASTS)
            MenuId.GALLERY.key -> trackEvent(EVENT_GALLERY)
            MenuId.SETTINGS.key -> trackEvent(EVENT_SETTINGS)
            MenuId.MEN_TEAM.key -> trackEvent(EVENT_TEAM, bundleOf(KEY_TEAM_NAME to MEN_TEAM_NAME))
            MenuId.WOMEN_TEAM.key -> trackEvent(EVENT_TEAM, bundleOf(KEY_TEAM_NAME to WOMEN_TEAM_NAME))
            MenuId.MEN_CALENDAR_RESULTS.key -> trackEvent(EVENT_CALENDAR, bundleOf(KEY_TEAM_NAME to MEN_TEAM_NAME))
            MenuId.WOMEN_CALENDAR_RESULTS.key -> trackEvent(EVENT_CALENDAR, bundleOf(KEY_TEAM_NAME to WOMEN_TEAM_NAME))
            MenuId.MEN_STANDINGS.key -> trackEvent(EVENT_STANDINGS, bundleOf(KEY_TEAM_NAME to MEN_TEAM_NAME))
            MenuId.WOMEN_STANDINGS.key -> trackEvent(EVENT_STANDINGS, bundleOf(KEY_TEAM_NAME to WOMEN_TEAM_NAME))
            MenuId.MEN_SQUAD.key -> trackEvent(EVENT_SQUAD, bundleOf(KEY_TEAM_NAME to MEN_TEAM_NAME))
            MenuId.WOMEN_SQUAD.key -> trackEvent(EVENT_SQUAD, bundleOf(KEY_TEAM_NAME to WOMEN_TEAM_NAME))
            MenuId.MEN_STATS.key -> trackEvent(EVENT_STATS, bundleOf(KEY_TEAM_NAME to MEN_TEAM_NAME))
            MenuId.WOMEN_STATS.key -> trackEvent(EVENT_STATS, bundleOf(KEY_TEAM_NAME to WOMEN_TEAM_NAME))
            else -> logD("Unknown menuId = $menuID")
        }
    }

    /**
     * Has no parameters; the default null bundle is passed on to logEvent.
     */
    override fun trackBurgerClick() {
        trackEvent(EVENT_BURGER)
    }

    /**
     * Builds the same bundle as trackShop (login flag plus URL) and differs only in the event
     * name.
     */
    override fun trackTickets(isLoggedIn: Boolean, url: String) {
        trackEvent(EVENT_TICKETS, bundleOf(KEY_IS_LOGGED_IN to isLoggedIn, KEY_URL to url))
    }

    override fun trackShop(isLoggedIn: Boolean, url: String) {
        trackEvent(EVENT_SHOP, bundleOf(KEY_IS_LOGGED_IN to isLoggedIn, KEY_URL to url))
    }

    /**
     * Sends only the login flag.
     */
    override fun trackUser(isLoggedIn: Boolean) {
        trackEvent(EVENT_USER, bundleOf(KEY_IS_LOGGED_IN to isLoggedIn))
    }

    /**
     * The tab name is passed as given; a null name is stored as a null value.
     */
    override fun trackSettingsTab(tabName: String?) {
        trackEvent(EVENT_SETTINGS_TAB, bundleOf(TAB to tabName))
    }

    /**
     * Each item type picks an event name, or null for COOKIE_POLICY and TUTORIALS. The let runs
     * trackEvent only for a non-null name. That call uses the default argument, so these events
     * carry no parameters.
     */
    override fun trackSettingsItemClick(type: SettingsItemEntity.SettingsItemType) {
        when (type) {
            SettingsItemEntity.SettingsItemType.RATE -> EVENT_SETTINGS_RATE
            SettingsItemEntity.SettingsItemType.LANGUAGE -> EVENT_SETTINGS_LANGUAGE
            SettingsItemEntity.SettingsItemType.FEEDBACK -> EVENT_SETTINGS_FEEDBACK
            SettingsItemEntity.SettingsItemType.SHARE_APP -> EVENT_SETTINGS_SHARE_APP
            SettingsItemEntity.SettingsItemType.POLICY -> EVENT_SETTINGS_PRIVACY_POLICY
            SettingsItemEntity.SettingsItemType.TERMS -> EVENT_SETTINGS_TERMS
            SettingsItemEntity.SettingsItemType.COOKIE_POLICY -> null
            SettingsItemEntity.SettingsItemType.TUTORIALS -> null
        }?.let(this::trackEvent)
    }

    /**
     * The language parameter key is the same string as the event name itself.
     */
    override fun trackSettingsChangeLanguage(language: String?) {
        trackEvent(EVENT_LANGUAGE, bundleOf(LANGUAGE to language))
    }

    /**
     * The boolean becomes the word "enabled" or "disabled" under "action", so a toggle off is
     * still logged as an event.
     */
    override fun trackNotificationsChanged(tag: String?, enabled: Boolean) {
        trackEvent(EVENT_NOTIFICATION_SUBSCRIPTION, bundleOf(
                KEY_TAG to tag,
                KEY_ACTION to if (enabled) "enabled" else "disabled"
        ))
    }

    /**
     * The source label comes from the ShareType value. The id, title and language may each be null
     * and are stored as null values.
     */
    override fun trackShare(shareType: ShareType, id: String?, title: String?, language: String?) {
        trackEvent(EVENT_SHARE, bundleOf(
                SOURCE to shareType.source,
                ID to id,
                TITLE to title,
                LANGUAGE to language
        ))
    }

    /**
     * Builds the same five-key shape as the news and gallery detail events: source, category, id,
     * title and language. Here the category comes from the entity's categoryName.
     */
    override fun trackVideoDetails(videoSource: VideoSource, videoEntity: VideoEntity) {
        trackEvent(EVENT_VIDEO_DETAILS, bundleOf(
                SOURCE to videoSource.source,
                CATEGORY to videoEntity.categoryName,
                ID to videoEntity.id,
                TITLE to videoEntity.title,
                LANGUAGE to videoEntity.language
        ))
    }

    /**
     * Has no parameters; the default null bundle is passed on to logEvent.
     */
    override fun trackNextVideo() {
        trackEvent(EVENT_VIDEO_NEXT)
    }

    /**
     * A null tab still puts the key into the bundle, with a null value.
     */
    override fun trackNewsTab(tab: String?) {
        trackEvent(EVENT_NEWS_TAB, bundleOf(TAB to tab))
    }

    /**
     * The category is stored under the "tab" key, the same key trackNewsTab uses, and next to the
     * page as an Int.
     */
    override fun trackNewsScroll(category: String?, page: Int) {
        trackEvent(EVENT_NEWS_SCROLL, bundleOf(
                TAB to category,
                PAGE to page
        ))
    }

    /**
     * Same parameter shape as trackVideoDetails, but the category comes from the entity's category
     * field.
     */
    override fun trackNewsDetails(newsEntity: NewsEntity, source: NewsSource) {
        trackEvent(EVENT_NEWS_DETAILS, bundleOf(
                SOURCE to source.source,
                CATEGORY to newsEntity.category,
                ID to newsEntity.id,
                TITLE to newsEntity.title,
                LANGUAGE to newsEntity.language
        ))
    }

    /**
     * Has no parameters; the default null bundle is passed on to logEvent.
     */
    override fun trackNextNews() {
        trackEvent(EVENT_NEWS_NEXT)
    }

    /**
     * The tab and an Int page go into the bundle, mirroring trackNewsScroll.
     */
    override fun trackPhotoGalleryScroll(tab: String?, page: Int) {
        trackEvent(EVENT_PHOTOGALLERY_SCROLL, bundleOf(
                TAB to tab,
                PAGE to page
        ))
    }

    /**
     * A null tab still puts the key into the bundle, with a null value.
     */
    override fun trackPhotoGalleryTab(tab: String?) {
        trackEvent(EVENT_PHOTOGALLERY_TAB, bundleOf(TAB to tab))
    }

    /**
     * Same parameter shape as the news and video detail events, filled from a MediaEntity.
     */
    override fun trackGalleryDetails(source: GallerySource, entity: MediaEntity) {
        trackEvent(EVENT_PHOTOGALLERY_DETAILS, bundleOf(
                SOURCE to source.source,
                CATEGORY to entity.category,
                ID to entity.id,
                TITLE to entity.title,
                LANGUAGE to entity.language
        ))
    }

    /**
     * The caller's tab string is used as the event name itself, not as a parameter. Callers
     * therefore decide which event is logged, and the only parameter is the filter.
     */
    override fun trackCalendarAndStandings(tab: String, filter: String?) {
        trackEvent(tab, bundleOf(FILTER to filter))
    }

    /**
     * The content type may be null; the layout is required and sent under "layout_type".
     */
    override fun trackHomeContent(type: String?, layout: String) {
        trackEvent(EVENT_HOME_CONTENT, bundleOf(
                TYPE to type,
                KEY_LAYOUT_TYPE to layout
        ))
    }

    /**
     * The event name comes from the MatchCenterType value. The title and UTC-formatted date are
     * built exactly as in trackBuyTicket, so the same match gives matching values in both events.
     */
    override fun trackMatchCenter(type: MatchCenterType, source: MatchCenterSource, match: MatchItem) {
        trackEvent(type.type, bundleOf(
                SOURCE to source.source,
                TITLE to "${match.homeTeam.name} vs ${match.awayTeam.name}",
                KEY_MATCH_ID to match.matchId,
                KEY_DATE to optaDateFormat.format(match.date)
        ))
    }

    /**
     * A null tab still puts the key into the bundle, with a null value.
     */
    override fun trackMatchCenterTab(tab: String?) {
        trackEvent(EVENT_MATCH_CENTER_TAB, bundleOf(TAB to tab))
    }

    /**
     * The four live-audio methods build identical bundles and differ only in event name. The
     * source is always MATCHDAY, and the date string is sent as given, not reformatted. The stream
     * argument is compared with the English language code: "en" gives the English stream type, and
     * any other value, including null, gives the Italian one.
     */
    override fun trackLiveAudioStart(matchTitle: String, matchId: String, matchDate: String, stream: String) {
        trackEvent(EVENT_LIVE_AUDIO_START, bundleOf(
                SOURCE to RadioSource.MATCHDAY.source,
                TITLE to matchTitle,
                KEY_MATCH_ID to matchId,
                KEY_DATE to matchDate,
                KEY_STREAM to getStreamType(stream)
        ))
    }

    /**
     * Builds the same bundle as trackLiveAudioStart; only the event name differs.
     */
    override fun trackLiveAudioStop(matchTitle: String, matchId: String, matchDate: String, stream: String) {
        trackEvent(EVENT_LIVE_AUDIO_STOP, bundleOf(
                SOURCE to RadioSource.MATCHDAY.source,
                TITLE to matchTitle,
                KEY_MATCH_ID to matchId,
                KEY_DATE to matchDate,
                KEY_STREAM to getStreamType(stream)
        ))
    }

    /**
     * Builds the same bundle as trackLiveAudioStart; only the event name differs.
     */
    override fun trackLiveAudioPlayAgain(matchTitle: String, matchId: String, matchDate: String, stream: String) {
        trackEvent(EVENT_LIVE_AUDIO_PLAY_AGAIN, bundleOf(
                SOURCE to RadioSource.MATCHDAY.source,
                TITLE to matchTitle,
                KEY_MATCH_ID to matchId,
                KEY_DATE to matchDate,
                KEY_STREAM to getStreamType(stream)
        ))
    }

    /**
     * Builds the same bundle as trackLiveAudioStart; only the event name differs.
     */
    override fun trackLiveAudioPause(matchTitle: String, matchId: String, matchDate: String, stream: String) {
        trackEvent(EVENT_LIVE_AUDIO_PAUSE, bundleOf(
                SOURCE to RadioSource.MATCHDAY.source,
                TITLE to matchTitle,
                KEY_MATCH_ID to matchId,
                KEY_DATE to matchDate,
                KEY_STREAM to getStreamType(stream)
        ))
    }

    // English stream for the English language, Italian stream for anything else
    private fun getStreamType(currentLanguage: String?): String =
        if (currentLanguage == Locale.ENGLISH.language) StreamType.ENGLISH.type else StreamType.ITALIAN.type

    /**
     * Holds event names and parameter keys. Some share a string: SOURCE and KEY_LOGIN_SOURCE are
     * both "source", TAB and KEY_USER_TAB are both "tab", and LANGUAGE equals the EVENT_LANGUAGE
     * name. Changing one does not change its twin.
     */
    companion object {
        private const val EVENT_HOME = "menu_home"
        private const val EVENT_NEWS = "menu_news"
        private const val EVENT_VIDEOS = "menu_videos"
        private const val EVENT_PODCASTS = "menu_podcast"
        private const val EVENT_GALLERY = "menu_photogallery"
        private const val EVENT_SETTINGS = "menu_settings"
        private const val EVENT_CALENDAR = "menu_calendar"
        private const val EVENT_STANDINGS = "menu_standings"
        private const val EVENT_SQUAD = "menu_squad"
        private const val EVENT_STATS = "menu_stats"
        private const val EVENT_TEAM = "menu_team"
        private const val EVENT_BURGER = "menu_burger"
        private const val EVENT_TICKETS = "menu_tickets"
        private const val EVENT_SHOP = "menu_shop"
        private const val EVENT_USER = "menu_user"
        private const val EVENT_HOME_SCROLL = "home_scroll"
        private const val EVENT_HOME_CART = "home_cart"
        private const val EVENT_HOME_CART_ITEM = "home_cart_click"
        private const val EVENT_USER_ACCOUNT = "user_account"
        private const val EVENT_LOGIN = "login"
        private const val EVENT_LOGOUT = "logout"
        private const val EVENT_USER_TAB = "user_tab"
        private const val EVENT_SETTINGS_TAB = "settings_tab"
        private const val EVENT_SETTINGS_FEEDBACK = "settings_feedback"
        private const val EVENT_SETTINGS_LANGUAGE = "settings_language"
        private const val EVENT_SETTINGS_PRIVACY_POLICY = "settings_privacy"
        private const val EVENT_SETTINGS_RATE = "settings_rate"
        private const val EVENT_SETTINGS_SHARE_APP = "settings_share_app"
        private const val EVENT_SETTINGS_TERMS = "settings_terms"
        private const val EVENT_NEWS_TAB = "news_tab"
        private const val EVENT_PHOTOGALLERY_TAB = "photogallery_tab"
        private const val EVENT_LANGUAGE = "language"
        private const val EVENT_NOTIFICATION_SUBSCRIPTION = "notification_subscription"
        private const val EVENT_SHARE = "share"
        private const val EVENT_VIDEO_DETAILS = "video_details"
        private const val EVENT_VIDEO_NEXT = "video_next"
        private const val EVENT_VIDEO_SEE_MORE = "video_see_more"
        private const val EVENT_NEWS_DETAILS = "news_details"
        private const val EVENT_NEWS_SCROLL = "news_scroll"
        private const val EVENT_NEWS_NEXT = "news_next"
        private const val EVENT_PHOTOGALLERY_SCROLL = "photogallery_scroll"
        private const val EVENT_PHOTOGALLERY_DETAILS = "photogallery_details"
        private const val EVENT_HOME_CONTENT = "home_content"
        private const val EVENT_MATCH_CENTER_TAB = "match_center_tab"
        private const val EVENT_BUY_TICKET = "buy_ticket"
        private const val EVENT_PLAYER_STORE = "player_store"
        private const val EVENT_SQUAD_TAB = "squad_tab"
        private const val EVENT_PLAYER_DETAILS = "player_details"
        private const val EVENT_LIVE_AUDIO_START = "live_audio_start"
        private const val EVENT_LIVE_AUDIO_STOP = "live_audio_stop"
        private const val EVENT_LIVE_AUDIO_PLAY_AGAIN = "live_audio_play_again"
        private const val EVENT_LIVE_AUDIO_PAUSE = "live_audio_pause"
        private const val EVENT_ONBOARDING_SKIP = "onboarding_skip"
        private const val EVENT_ONBOARDING_NEXT = "onboarding_next"
        private const val KEY_ACTION = "action"
        private const val KEY_TAG = "tag"
        private const val ID = "id"
        private const val KEY_LINK = "link"
        private const val KEY_IS_LOGGED_IN = "logged_in"
        private const val KEY_TEAM_NAME = "team_name"
        /**
         * Sent as the team_name value by trackMenu for the men's entries; WOMEN_TEAM_NAME is its
         * counterpart.
         */
        private const val MEN_TEAM_NAME = "men_squad"
        private const val WOMEN_TEAM_NAME = "women_squad"
        private const val CATEGORY = "category"
        private const val TAB = "tab"
        private const val PAGE = "page"
        private const val TYPE = "type"
        private const val FILTER = "filter"
        private const val KEY_PLAYER_NAME = "player_name"
        private const val TITLE = "title"
        private const val LANGUAGE = "language"
        private const val SOURCE = "source"
        /**
         * The only key here in upper case.
         */
        private const val KEY_URL = "URL"
        private const val KEY_LOGIN_SOURCE = "source"
        private const val KEY_USER_TAB = "tab"
        private const val KEY_MATCH_ID = "match_id"
        private const val KEY_LAYOUT_TYPE = "layout_type"
        private const val KEY_DATE = "date"
        private const val KEY_STREAM = "stream"

        /**
         * One instance serves every call that formats a match date. The English locale and UTC
         * zone keep the output independent of the device's settings.
         */
        private val optaDateFormat = SimpleDateFormat("dd MM yyyy", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }
}
