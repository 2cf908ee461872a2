/*
 * Pairs a match item with its ticket link, match-report button flag and optional popup message
 * shown before the link opens.
 */
package com.cylario.core.repositories.squad

import com.cylario.core.repositories.config.LocalizedString

data class MatchItemWithTicketsInfo(
    val matchItem: MatchItem,
    val hasTickets: Boolean,
    val hasMatchReportButton: Boolean,
    val ticketsUrl: LocalizedString?,
    val popupMessage: LocalizedString?,
    val showPopupBeforeUrlOpen: Boolean
)
