/*
 * Gives the Gson shape of a home match entry's elements: the ticket active and popup values are
 * value arrays, and the game id, ticket link and ticket message are simple values. Any key missing
 * from the JSON leaves its field null.
 */
package com.cylario.data.features.config.models

import com.cylario.data.features.kentico.models.common.KenticoSimpleValueModel
import com.cylario.data.features.kentico.models.common.KenticoValuesArrayModel
import com.google.gson.annotations.SerializedName

data class KenticoHomeMatch(
    @SerializedName("game_opta_id")
    val gameOptaId: KenticoSimpleValueModel?,
    @SerializedName("tickets_active")
    val ticketsActive: KenticoValuesArrayModel?,
    @SerializedName("tickets_url")
    val ticketsUrl: KenticoSimpleValueModel?,
    @SerializedName("tickets_popup")
    val ticketsPopup: KenticoValuesArrayModel?,
    @SerializedName("tickets_message")
    val ticketsMessage: KenticoSimpleValueModel?,
)
