/*
 * Gson model for a ticketing element block, filled from the ticketing_countdown and
 * ticketing_games keys; only the countdown is declared nullable.
 */
package com.cylario.data.features.config.models

import com.cylario.data.features.kentico.models.common.KenticoSimpleValueModel
import com.cylario.data.features.kentico.models.common.KenticoValuesStringArrayModel
import com.google.gson.annotations.SerializedName

data class KenticoTicketingElementsModel(
    @SerializedName("ticketing_countdown")
    val ticketingCountdown: KenticoSimpleValueModel?,
    @SerializedName("ticketing_games")
    val ticketingGames: KenticoValuesStringArrayModel
)
