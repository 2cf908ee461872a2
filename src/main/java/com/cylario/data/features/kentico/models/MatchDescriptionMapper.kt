/*
 * Builds a MatchDescriptionEntity in a single expression from a match's content elements, one
 * player element and a competition. Competition fields come from the injected CompetitionMapper,
 * and the private lookup below turns the match's stat string into a PlayerStatKey. Id strings pass
 * through SportsUtils.extractId before being stored. Image URLs take the first entry of each photo
 * list, in the order small, medium, large. Nothing is kept between calls.
 */
package com.cylario.data.features.kentico.models

import com.cylario.core.repositories.config.CompetitionEntity
import com.cylario.core.repositories.config.LocalizedString
import com.cylario.core.repositories.home.PlayerStatKey
import com.cylario.core.repositories.kentico.MatchDescriptionEntity
import com.cylario.core.repositories.squad.players.PlayerImageEntity
import com.cylario.core.repositories.squad.players.PlayerToWatchEntity
import com.cylario.data.features.config.models.CompetitionMapper
import com.cylario.data.features.config.models.KenticoCompetition
import com.cylario.data.features.home.models.MatchDescriptionElements
import com.cylario.data.features.kentico.models.common.toBooleanValue
import com.cylario.data.features.kentico.models.common.toStringValue
import com.cylario.data.features.kentico.models.players.PlayerElement
import com.galvimex.utils.SportsUtils

/**
 * Holds only the competition mapper, so one instance can serve any number of mapFrom calls.
 */
class MatchDescriptionMapper(private val  competitionMapper: CompetitionMapper) {

    /**
     * Any input may be null and the entity is still built, with null or empty fields. The season
     * id from the match replaces the mapped competition's seasonId. Flags such as
     * showMatchReport are true when the first list entry is non-null. Each LocalizedString
     * takes the Italian-named value first and the English one second.
     */
    fun mapFrom(match: MatchDescriptionElements?,
        player: PlayerElement?,
        competition: KenticoCompetition?) = MatchDescriptionEntity(
        matchId = SportsUtils.extractId(match?.gameOptaId?.value.orEmpty()),
        gameSponsorUrl = match?.gameSponsorUrl?.value?.firstOrNull()?.url,
        mvpSponsorUrl = match?.mvpSponsorUrl?.value?.firstOrNull()?.url,
        showMatchReport = match?.matchReport?.value?.firstOrNull() != null,
        competitionEntity = competitionMapper.mapCompetition(competition).copy(seasonId = SportsUtils.extractId(match?.season.toStringValue())),
        playerToWatch = PlayerToWatchEntity(
            player?.firstName.toStringValue(),
            player?.lastName.toStringValue(),
            SportsUtils.extractId(player?.id.toStringValue()),
            mapPlayerStatKey(match?.stat.toStringValue()),
            PlayerImageEntity(
                player?.photoSmall?.value?.firstOrNull()?.url,
                player?.photoMedium?.value?.firstOrNull()?.url,
                player?.photoLarge?.value?.firstOrNull()?.url
            )
        ),
        matchProgramUrl = match?.matchProgram?.value,
        isTicketsButtonActive = match?.isTicketsButtonActive.toBooleanValue(),
        ticketsUrl = LocalizedString(match?.ticketsUrl?.value.orEmpty(), match?.ticketsUrlEn?.value.orEmpty()),
        ticketsMessage = LocalizedString(match?.ticketsMessageIt?.value.orEmpty(), match?.ticketsMesageEn?.value.orEmpty()),
        showTicketsPopup = match?.showTicketsPopup.toBooleanValue(),
        liveAudioUrl = LocalizedString(
            match?.liveAudioIt.toStringValue(),
            match?.liveAudioEn.toStringValue()
        )
    )

    /**
     * Matches the stat identifier exactly, so a case difference or an unknown or null key yields
     * null rather than a default stat. For example, "saves_made" gives SAVES_MADE while "assists"
     * gives null. The result fills the stat slot of playerToWatch, which can therefore be null.
     */
    private fun mapPlayerStatKey(key: String?) = when(key) {
        "goals" -> PlayerStatKey.GOALS
        "total_shots" -> PlayerStatKey.TOTAL_SHOTS
        "goal_assist" -> PlayerStatKey.GOAL_ASSISTS
        "saves_made" -> PlayerStatKey.SAVES_MADE
        "duels_won" -> PlayerStatKey.DUELS_WON
        else -> null
    }

}
