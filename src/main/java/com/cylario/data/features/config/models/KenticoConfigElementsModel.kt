/*
 * Holds the configuration elements parsed from a JSON payload, mapping each snake_case key onto a
 * Kotlin property through Gson's SerializedName annotation. Values come in two shapes: list
 * entries wrapped in KenticoValuesStringArrayModel and single entries wrapped in
 * KenticoSimpleValueModel. Every URL key except android_update_url comes as an _it and _en pair,
 * giving one property per language.
 */
package com.cylario.data.features.config.models

import com.cylario.data.features.kentico.models.common.KenticoSimpleValueModel
import com.cylario.data.features.kentico.models.common.KenticoValuesStringArrayModel
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves a property null when its key is missing from the
 * JSON, and it does not enforce Kotlin's non-null types, so readers must handle null. Property
 * names need not match the keys: squad_primavera_competitions fills squadYouthCompetitions,
 * email_share_feedback fills supportEmail, and store_landing_url_it fills shopUrlIt. A property
 * can therefore be renamed without changing which key it reads, as long as its SerializedName
 * stays the same.
 */
data class KenticoConfigElementsModel (
    @SerializedName("menu_items")
    val menuItems: KenticoValuesStringArrayModel?,

    @SerializedName("squad_men_competitions")
    val squadMenCompetitions: KenticoValuesStringArrayModel?,

    @SerializedName("squad_women_competitions")
    val squadWomenCompetitions: KenticoValuesStringArrayModel?,

    @SerializedName("squad_primavera_competitions")
    val squadYouthCompetitions: KenticoValuesStringArrayModel?,

    @SerializedName("ticketing_countdown")
    val ticketingCountdown: KenticoSimpleValueModel?,

    @SerializedName("ticketing_games")
    val ticketingGames: KenticoValuesStringArrayModel?,

    @SerializedName("privacy_url_it")
    val privacyUrlIt: KenticoSimpleValueModel?,

    @SerializedName("privacy_url_en")
    val privacyUrlEn: KenticoSimpleValueModel?,

    @SerializedName("cookie_policy_url_it")
    val cookiePolicyIt: KenticoSimpleValueModel?,

    @SerializedName("cookie_policy_url_en")
    val cookiePolicyEn: KenticoSimpleValueModel?,

    @SerializedName("fondazione_policy_url_it")
    val fondazionePolicyIt: KenticoSimpleValueModel?,

    @SerializedName("fondazione_policy_url_en")
    val fondazionePolicyEn: KenticoSimpleValueModel?,

    @SerializedName("terms_url_it")
    val termsUrlIt: KenticoSimpleValueModel?,

    @SerializedName("terms_url_en")
    val termsUrlEn: KenticoSimpleValueModel?,

    @SerializedName("ticketing_landing_url_it")
    val ticketsUrlIt: KenticoSimpleValueModel?,

    @SerializedName("ticketing_landing_url_en")
    val ticketsUrlEn: KenticoSimpleValueModel?,

    @SerializedName("store_landing_url_it")
    val shopUrlIt: KenticoSimpleValueModel?,

    @SerializedName("store_landing_url_en")
    val shopUrlEn: KenticoSimpleValueModel?,

    @SerializedName("email_share_feedback")
    val supportEmail: KenticoSimpleValueModel?,

    @SerializedName("android_current_version")
    val androidCurrentVersion: KenticoSimpleValueModel?,

    @SerializedName("android_min_version")
    val androidMinVersion: KenticoSimpleValueModel?,

    @SerializedName("android_update_url")
    val androidUpdateUrl: KenticoSimpleValueModel?,

    @SerializedName("cuore_rossonero_url_it")
    val cuoreRossoneroUrlIt: KenticoSimpleValueModel?,

    @SerializedName("cuore_rossonero_url_en")
    val cuoreRossoneroUrlEn: KenticoSimpleValueModel?
)
