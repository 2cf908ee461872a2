/*
 * Bundles MatchDescriptionEntity items with a tickets countdown expressed as whole hours.
 */
package com.cylario.core.repositories.config

import com.cylario.core.repositories.kentico.MatchDescriptionEntity

data class TicketsInfo(
        val matchDescriptionList: List<MatchDescriptionEntity>,
        val ticketsCountDownInHours: Int
)
