/*
 * Gson model for a match's description elements, set by reflection and read-only outside through
 * private setters. Most fields are Kentico wrappers rather than plain values: flags such as
 * tickets_active and tickets_popup arrive as value arrays, so callers must look inside them to
 * find the choice. The competition and player_to_watch entries are kept as raw JsonElement values,
 * which leaves their shape for the reader to interpret.
 */
package com.cylario.data.features.home.models

import com.cylario.data.features.kentico.models.common.KenticoSimpleValueModel
import com.cylario.data.features.kentico.models.common.KenticoStringValue
import com.cylario.data.features.kentico.models.common.KenticoTypedValues
import com.cylario.data.features.kentico.models.common.KenticoValuesArrayModel
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class MatchDescriptionElements {
    @SerializedName("competition")
    var competition: KenticoTypedValues<JsonElement>? = null
        private set

    @SerializedName("season")
    var season: KenticoValuesArrayModel? = null
        private set

    @SerializedName("game_opta_id")
    var gameOptaId: KenticoSimpleValueModel? = null
        private set

    @SerializedName("player_to_watch")
    var player: KenticoTypedValues<JsonElement>? = null
        private set

    @SerializedName("player_to_watch_stats")
    var stat: KenticoValuesArrayModel? = null
        private set

    @SerializedName("match_report")
    var matchReport: MatchReport? = null
        private set

    @SerializedName("match_program")
    var matchProgram: KenticoStringValue? = null
        private set

    /**
     * Despite the Url suffix, game_sponsor and mvp_sponsor are value arrays, not a single string.
     */
    @SerializedName("game_sponsor")
    var gameSponsorUrl: KenticoValuesArrayModel? = null
        private set

    @SerializedName("mvp_sponsor")
    var mvpSponsorUrl: KenticoValuesArrayModel? = null
        private set

    @SerializedName("tickets_active")
    var isTicketsButtonActive: KenticoValuesArrayModel? = null
        private set

    @SerializedName("tickets_popup")
    var showTicketsPopup: KenticoValuesArrayModel? = null
        private set

    /**
     * The ticket link and message each come in an Italian and an English variant; choosing between
     * them is left to callers.
     */
    @SerializedName("tickets_url")
    var ticketsUrl: KenticoStringValue? = null
        private set

    @SerializedName("tickets_url_english")
    var ticketsUrlEn: KenticoStringValue? = null
        private set

    @SerializedName("tickets_message_italian")
    var ticketsMessageIt: KenticoStringValue? = null
        private set

    @SerializedName("tickets_message_english")
    var ticketsMesageEn: KenticoStringValue? = null
        private set

    /**
     * Live audio comes as plain simple values, one field per language.
     */
    @SerializedName("live_audio_english")
    var liveAudioEn: KenticoSimpleValueModel? = null
        private set

    @SerializedName("live_audio_italian")
    var liveAudioIt: KenticoSimpleValueModel? = null
        private set
}
