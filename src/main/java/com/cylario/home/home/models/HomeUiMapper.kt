/*
 * Turns the home feed's entities into UI models and then into recycler cells, in two separate
 * passes. mapHome picks one UI model per entity from its layout type and drops entities that yield
 * null. mapCells then turns each UI model into a cell and wires in the click callbacks. A team
 * counts as "home" when its id matches a configured home team id. That check decides which
 * standings row is highlighted, which standings window is shown and how past head-to-head results
 * are split into wins and losses. Media, match, gallery and standings details are delegated to the
 * injected mappers.
 */
package com.cylario.home.home.models

import android.content.Context
import com.cylario.core.SquadType
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.repositories.home.AdItemEntity
import com.cylario.core.repositories.home.CtaEntity
import com.cylario.core.repositories.home.DoubleNewsItemEntity
import com.cylario.core.repositories.home.GoogleAdItemEntity
import com.cylario.core.repositories.home.HomeEntity
import com.cylario.core.repositories.home.HomeItemEntity
import com.cylario.core.repositories.home.HomeMatchBoxEntity
import com.cylario.core.repositories.home.HomeStandingsEntity
import com.cylario.core.repositories.home.PlayerStatKey
import com.cylario.core.repositories.home.QuoteEntity
import com.cylario.core.repositories.home.TripleNewsItemEntity
import com.cylario.core.repositories.kentico.MediaEntity
import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.core.repositories.kentico.SocialEntity
import com.cylario.core.repositories.kentico.VideoEntity
import com.cylario.core.utils.ResourceProvider
import com.cylario.home.R
import com.cylario.home.home.cells.DoubleNewsCell
import com.cylario.home.home.cells.HomeAdBannerCell
import com.cylario.home.home.cells.HomeAdBigboxCell
import com.cylario.home.home.cells.HomeBannerCell
import com.cylario.home.home.cells.HomeBigboxCell
import com.cylario.home.home.cells.HomeCells
import com.cylario.home.home.cells.HomeCtaCell
import com.cylario.home.home.cells.HomeGalleryCell
import com.cylario.home.home.cells.HomeMatchCell
import com.cylario.home.home.cells.HomeMatchboxCell
import com.cylario.home.home.cells.HomeMediaDescriptionCell
import com.cylario.home.home.cells.HomeNewsBigCell
import com.cylario.home.home.cells.HomeNewsCell
import com.cylario.home.home.cells.HomePreMatchCell
import com.cylario.home.home.cells.HomeQuoteCell
import com.cylario.home.home.cells.HomeSocialCell
import com.cylario.home.home.cells.HomeStandingsCell
import com.cylario.home.home.cells.HomeVideoCell
import com.cylario.home.home.cells.TopHomeCell
import com.cylario.home.home.cells.TripleNewsCell
import com.cylario.home.home.interactors.models.HomeMatchEntity
import com.cylario.home.home.interactors.models.HomePreMatchEntity
import com.cylario.media.news.models.NewsUIMapper
import com.cylario.media.video.category.models.VideoUIMapper
import com.cylario.media.video.common.ThumbnailType
import com.cylario.media.gallery.models.GalleryUIMapper
import com.cylario.media.video.common.MediaInfoUi
import com.cylario.squad.matchcenter.flow.mapper.MatchCenterStandingsMapper
import com.cylario.squad.matchcenter.flow.mapper.MatchUiMapper
import com.cylario.squad.matchcenter.flow.models.ActiveMatchUi
import com.cylario.squad.rankings.calendar.models.RankingsMatchUI
import com.cylario.squad.rankings.standings.models.StandingsUI
import com.cylario.squad.views.chart.ChartValue
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.kotlin.extensions.getColorInt

class HomeUiMapper(
        private val context: Context,
        private val videoUIMapper: VideoUIMapper,
        private val newsUIMapper: NewsUIMapper,
        private val resourceProvider: ResourceProvider,
        private val configProvider: ConfigProvider,
        private val standingsMapper: MatchCenterStandingsMapper,
        private val matchUiMapper: MatchUiMapper,
        private val galleryUIMapper: GalleryUIMapper
) {

    /**
     * True when the id equals the configured home team id of any of the three squads. The config
     * is read again on every call, so results follow the current config.
     */
    private fun isHomeMatch(teamId: String) = configProvider.config.getHomeTeamId(SquadType.MEN) == teamId
            || configProvider.config.getHomeTeamId(SquadType.WOMEN) == teamId
            || configProvider.config.getHomeTeamId(SquadType.YOUTH) == teamId

    /**
     * Keeps the input order. Entities with no home item, and entities whose mapping returns null,
     * are skipped. The result is a read-only copy of the list being built.
     */
    fun mapHome(entities: List<HomeEntity>): List<HomeUI> =
            mutableListOf<HomeUI>().apply {
                entities.forEach { entity ->
                    mapEntity(entity)?.let { add(it) }
                }
            }.toList()

    /**
     * Produces exactly one cell per UI model, in the same order. newsClickListener reaches only
     * the double and triple news cells. The match, pre-match and match box cells receive no
     * listener at all.
     */
    fun mapCells(viewStates: List<HomeUI>, newsClickListener: (NewsEntity) -> Unit,
                 clickListener: (ClickItem<*>) -> Unit) : List<Cell<*>> =
            viewStates.mapTo(mutableListOf()) { mapCell(it, newsClickListener, clickListener) }

    /**
     * Returns null when the entity has no home item. A missing layout type falls back to a generic
     * model. Each branch below casts with "as", so a layout type paired with an item of a
     * different class throws ClassCastException instead of being skipped.
     */
    private fun mapEntity(entity: HomeEntity): HomeUI? = entity.homeItem?.let { homeItem ->
        val layoutType = entity.layoutType ?: return GenericHomeUi(homeItem)

        fun mapHomeMatch(item: HomeMatchEntity): HomeMatchDataUi {
            // The home flag is decided by the match's home team only.
            val homeMatch = with(item.match) { isHomeMatch(homeTeam.teamId) }
            val ad = getAdd(item.sponsorLogo)

            return HomeMatchDataUi(
                    with(item) {
                        ActiveMatchUi(
                                matchUiMapper.mapFrom(match),
                                match,
                                standingsMapper.mapStandings(homeStanding),
                                standingsMapper.mapStandings(awayStanding)
                        )
                    },
                    homeMatch,
                    ad,
                    item.motmLogo,
                    item.isMatchReportVisible,
                    item.liveAudioUrl,
                    item.manOfMatch
            )
        }

        fun mapHomePreMatch(item: HomePreMatchEntity): HomePreMatchDataUi {
            // A missing home team id is passed to the check as an empty string.
            val homeMatch = isHomeMatch(item.prematch.homeTeamId ?: "")
            // Wins and losses are counted from the home flag's side. For example, with homeTeamWin
            // 3 and awayTeamWin 1 and a flag of false, prevWins is 1 and prevLosses is 3.
            val prevWins = if(homeMatch)
                item.prematch.previousMeetingResults.homeTeamWin
            else
                item.prematch.previousMeetingResults.awayTeamWin
            val prevLosses = if(homeMatch)
                item.prematch.previousMeetingResults.awayTeamWin
            else
                item.prematch.previousMeetingResults.homeTeamWin
            val ad = getAdd(item.sponsorLogo)

            return HomePreMatchDataUi(
                    PreMatchUi(
                            matchUiMapper.mapFrom(item.prematch),
                            item,
                            standingsMapper.mapStandings(item.homeStandings),
                            standingsMapper.mapStandings(item.awayStanding)
                    ),
                    ad,
                    mapTeamRecentMatches(item.prematch.homeForm),
                    mapTeamRecentMatches(item.prematch.awayForm),
                    HomePrematchStatUi(
                            ChartValue(prevWins.toFloat(), resourceProvider.getColor(R.color.app_red)),
                            ChartValue(prevLosses.toFloat(), resourceProvider.getColor(R.color.app_gold)),
                            ChartValue(item.prematch.previousMeetingResults.draw.toFloat(), resourceProvider.getColor(R.color.app_warm_grey)),
                            "${item.prematch.previousMeetingResults.totalMatches}",
                            item.player.name,
                            "${item.player.statValue}",
                            mapStatName(item.player.statKey),
                            "${item.player.totalMatches}",
                            item.player.playerImage
                    ),
                    item.matchProgramUrl,
                    homeMatch,
                    item.isContentEnabled
            )
        }

        fun mapHomeStanding(item: HomeStandingsEntity): HomeStandingsUi? {
            // indexOfFirst gives -1 when no row belongs to a home team, so the top five rows are
            // used.
            val homeTeamPosition = item.standings.indexOfFirst { isHomeMatch(it.team.teamId) }

            // Show the five rows ending at the home team, or the top five
            val standings = when {
                // Example: with the home team at index 7, subList(3, 8) returns rows 3 to 7,
                // ending at the home team. At index 4 or lower, take(5) already includes it. Lists
                // with fewer than five rows are returned whole.
                homeTeamPosition >= 5 -> item.standings.subList(homeTeamPosition - 5 + 1, homeTeamPosition + 1)
                else -> item.standings.take(5)
            }
            // An empty standings table yields null, so mapHome leaves this entry out.
            if (standings.isEmpty()) {
                return null
            }
            return HomeStandingsUi(
                    item,
                    item.contentState,
                    standings.map { StandingsUI(item.competition.id, it, isHomeMatch(it.team.teamId)) }
            )
        }

        // The layout type chosen by the feed, not the item's class, selects the UI model. Only
        // TOP_ARTICLE, SINGLE_SMALL and the double and triple layouts check the class first.
        return@let when (layoutType) {
            HomeEntity.LayoutType.PRE_MATCH -> mapHomePreMatch(homeItem as HomePreMatchEntity)
            HomeEntity.LayoutType.SINGLE_SMALL -> mapSingleItem(homeItem)
            HomeEntity.LayoutType.PHOTO_GALLERY -> HomeGalleryUi(galleryUIMapper.mapGallery(homeItem as MediaEntity))
            HomeEntity.LayoutType.TOP_ARTICLE -> {
                // A top article that is neither a video nor a news item maps to null and is
                // dropped from the feed.
                val item: MediaInfoUi? = when (homeItem) {
                    is VideoEntity -> videoUIMapper.mapVideo(homeItem, ThumbnailType.HOME)
                    is NewsEntity -> newsUIMapper.mapNews(homeItem, ThumbnailType.HOME)
                    else -> null
                }
                item?.let { TopHomeUi(it, homeItem) }
            }
            HomeEntity.LayoutType.STANDINGS -> mapHomeStanding(homeItem as HomeStandingsEntity)
            HomeEntity.LayoutType.SINGLE_BIG -> HomeNewsUi(HomeNewsUi.LayoutType.BIG, newsUIMapper.mapNews(homeItem as NewsEntity, ThumbnailType.VERTICAL))
            HomeEntity.LayoutType.SINGLE_BIG_SUB -> HomeNewsUi(HomeNewsUi.LayoutType.WITH_DESCRIPTION, newsUIMapper.mapNews(homeItem as NewsEntity, ThumbnailType.VERTICAL))
            HomeEntity.LayoutType.DOUBLE_SMALL_NEWS -> mapDoubleItem(homeItem)
            HomeEntity.LayoutType.TRIPLE_NEWS -> mapTripleItem(homeItem)
            HomeEntity.LayoutType.MATCH -> mapHomeMatch(homeItem as HomeMatchEntity)
            HomeEntity.LayoutType.SOCIAL -> HomeSocialUi(homeItem as SocialEntity)
            HomeEntity.LayoutType.MATCH_BOX -> {
                homeItem as HomeMatchBoxEntity
                // Counts the matches that are not pre-match and subtracts one. For example, 4
                // matches with 2 played give 1. A null list, or no played matches, gives -1.
                val position = (homeItem.matches?.count { !it.matchItem.isPreMatch } ?: 0) - 1
                // A null match list becomes an empty list, so the match box is still shown.
                val matches = homeItem.matches?.map {
                    RankingsMatchUI(
                            matchUiMapper.mapFrom(it.matchItem),
                            it
                    )
                } ?: emptyList()

                HomeMatchBoxUi(position, homeItem, matches)
            }
            // BANNER and BIG_BOX share one model type. The boolean decides in mapCell whether a
            // banner cell or a big box cell is built. AD_BANNER and AD_BIGBOX do the same for
            // Google ads.
            HomeEntity.LayoutType.BANNER -> HomeAdUI(true, homeItem as AdItemEntity)
            HomeEntity.LayoutType.AD_BANNER -> HomeGoogleAdUI(true, homeItem as GoogleAdItemEntity)
            HomeEntity.LayoutType.BIG_BOX -> HomeAdUI(false, homeItem as AdItemEntity)
            HomeEntity.LayoutType.AD_BIGBOX -> HomeGoogleAdUI(false, homeItem as GoogleAdItemEntity)
            // Only the quote's image URL is carried into the UI model.
            HomeEntity.LayoutType.QUOTE -> HomeQuoteUi((homeItem as QuoteEntity).imageUrl)
            HomeEntity.LayoutType.CTA -> HomeCtaUi(homeItem as CtaEntity)
            else -> GenericHomeUi(homeItem)
        }
    }

    /**
     * A null or unlisted stat key gives an empty label instead of failing.
     */
    private fun mapStatName(playerStat: PlayerStatKey?): String {
        return when(playerStat) {
            PlayerStatKey.TOTAL_SHOTS -> resourceProvider.getString(R.string.home_match_total_shots)
            PlayerStatKey.GOALS -> resourceProvider.getString(R.string.home_match_playertowatch_goals)
            PlayerStatKey.GOAL_ASSISTS -> resourceProvider.getString(R.string.home_match_playertowatch_goalassists)
            PlayerStatKey.DUELS_WON -> resourceProvider.getString(R.string.home_match_playertowatch_duelswon)
            PlayerStatKey.SAVES_MADE -> resourceProvider.getString(R.string.home_match_playertowatch_savesmade)
            else -> ""
        }
    }

    /**
     * A null or empty sponsor logo means no sponsor block. Otherwise the localized sponsor label
     * is paired with the logo.
     */
    private fun getAdd(logo: String?): HomePreMatchAdUi? {
        return if(logo.isNullOrEmpty()) {
            null
        } else {
            HomePreMatchAdUi(resourceProvider.getString(R.string.home_match_sponsor), logo)
        }
    }

    private fun mapTeamRecentMatches(recent: String?): TeamRecentMatches {
        // Only the last five characters of the form string are used, and unknown letters are
        // dropped. For example, "WWDLLXW" keeps "DLLXW" and yields four entries: D, L, L, W. A
        // null string yields an empty list.
        return recent.orEmpty().takeLast(5).mapNotNull { mapTeamForm(it) }.let(::TeamRecentMatches)
    }

    /**
     * Maps 'W', 'D' and 'L' (case-sensitive) to color resources, which are resolved through the
     * context. Any other character gives null.
     */
    private fun mapTeamForm(result: Char): RecentMatch? {
        val drawable = when (result) {
            'W' -> R.color.match_win
            'D' -> R.color.match_draw
            'L' -> R.color.match_lose
            else -> null
        }
        return drawable?.let { RecentMatch(context.getColorInt(it)) }
    }

    /**
     * Videos use the video mapper's default thumbnail, and news uses the small horizontal layout.
     * Any other item type becomes a generic model.
     */
    private fun mapSingleItem(homeItem: HomeItemEntity) = when (homeItem) {
        is VideoEntity -> HomeVideoUi(videoUIMapper.mapVideo(homeItem))
        is NewsEntity -> HomeNewsUi(HomeNewsUi.LayoutType.SMALL, newsUIMapper.mapNews(homeItem, ThumbnailType.HORIZONTAL))
        else -> GenericHomeUi(homeItem)
    }

    /**
     * Returns null, and so drops the entry, when the item is not a two-news entity.
     */
    private fun mapDoubleItem(homeItem: HomeItemEntity): HomeUI? {
        if (homeItem is DoubleNewsItemEntity) {
            return DoubleNewsUI(
                    newsUIMapper.mapNews(homeItem.first, ThumbnailType.DOUBLE_NEWS),
                    newsUIMapper.mapNews(homeItem.second, ThumbnailType.DOUBLE_NEWS), homeItem)
        }
        return null
    }

    /**
     * The first story gets a horizontal thumbnail and the other two get the double-news thumbnail.
     * Any item that is not a three-news entity yields null.
     */
    private fun mapTripleItem(homeItem: HomeItemEntity): HomeUI? {
        if (homeItem is TripleNewsItemEntity) {
            return TripleNewsUI(
                    newsUIMapper.mapNews(homeItem.first, ThumbnailType.HORIZONTAL),
                    newsUIMapper.mapNews(homeItem.second, ThumbnailType.DOUBLE_NEWS),
                    newsUIMapper.mapNews(homeItem.third, ThumbnailType.DOUBLE_NEWS), homeItem
            )
        }
        return null;
    }

    /**
     * This when-expression has no else branch. Adding a new HomeUI subtype will therefore fail to
     * compile until a cell is mapped for it here.
     */
    private fun mapCell(homeUI: HomeUI, newsClickListener: (NewsEntity) -> Unit,
                        clickListener: (ClickItem<*>) -> Unit): Cell<*> =
            when (homeUI) {
                is TopHomeUi -> TopHomeCell(homeUI, clickListener)
                is HomeQuoteUi -> HomeQuoteCell(homeUI, clickListener)
                is HomeCtaUi -> HomeCtaCell(homeUI, clickListener)
                is GenericHomeUi -> HomeCells(homeUI, clickListener)
                is HomeStandingsUi -> HomeStandingsCell(homeUI, clickListener)
                is HomeVideoUi -> HomeVideoCell(homeUI, clickListener)
                is HomeAdUI -> {
                    // Uses the same flag that mapEntity set from BANNER versus BIG_BOX.
                    when (homeUI.isBanner) {
                        true -> HomeBannerCell(homeUI, clickListener)
                        false -> HomeBigboxCell(homeUI, clickListener)
                    }
                }
                is HomeGoogleAdUI -> {
                    // Uses the same flag that mapEntity set from AD_BANNER versus AD_BIGBOX.
                    when (homeUI.isBanner) {
                        true -> HomeAdBannerCell(homeUI, clickListener)
                        false -> HomeAdBigboxCell(homeUI, clickListener)
                    }
                }
                is HomeNewsUi -> when (homeUI.layoutType) {
                    HomeNewsUi.LayoutType.BIG -> HomeNewsBigCell(homeUI, clickListener)
                    HomeNewsUi.LayoutType.WITH_DESCRIPTION -> HomeMediaDescriptionCell(homeUI, clickListener)
                    HomeNewsUi.LayoutType.SMALL -> HomeNewsCell(homeUI, clickListener)
                }
                is DoubleNewsUI -> DoubleNewsCell(homeUI).apply { this.clickListener = newsClickListener }
                is TripleNewsUI -> TripleNewsCell(homeUI).apply { this.clickListener = newsClickListener }
                is HomePreMatchDataUi -> HomePreMatchCell(homeUI)
                is HomeMatchDataUi -> HomeMatchCell(homeUI)
                is HomeMatchBoxUi -> HomeMatchboxCell(homeUI)
                is HomeGalleryUi -> HomeGalleryCell(homeUI, clickListener)
                is HomeSocialUi -> HomeSocialCell(homeUI, clickListener)
            }
}
