/*
 * Immutable data holder that gathers one match's sponsor links, report and tickets flags,
 * competition, featured player, programme link and live audio link into a single value.
 */
package com.cylario.core.repositories.kentico

import com.cylario.core.repositories.config.CompetitionEntity
import com.cylario.core.repositories.config.LocalizedString
import com.cylario.core.repositories.squad.players.PlayerToWatchEntity

/**
 * Only matchId, the three URL strings and ticketsUrl may be null; competitionEntity,
 * playerToWatch, ticketsMessage and liveAudioUrl must always be supplied.
 */
data class MatchDescriptionEntity(
    val matchId: String?,
    val gameSponsorUrl: String?,
    val mvpSponsorUrl: String?,
    val showMatchReport: Boolean,
    val competitionEntity: CompetitionEntity,
    val playerToWatch: PlayerToWatchEntity,
    val matchProgramUrl: String?,
    val isTicketsButtonActive: Boolean,
    val ticketsUrl: LocalizedString?,
    val showTicketsPopup: Boolean,
    val ticketsMessage: LocalizedString,
    val liveAudioUrl: LocalizedString
)
