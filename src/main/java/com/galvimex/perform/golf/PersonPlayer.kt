/*
 * Holds one player's entry as Gson decodes it from JSON. It carries identity, nationality, overall
 * score, total strokes and position, plus a strokes count and a status string for each of four
 * rounds, held as separate fields rather than a list.
 */
package com.galvimex.perform.golf

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON yields null rather than an error, and
 * callers must null-check each value, including each round's strokes and status.
 */
data class PersonPlayer(
    @SerializedName("id")
    val id: String?,
    @SerializedName("matchName")
    val matchName: String?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("nationalityId")
    val nationalityId: String?,
    @SerializedName("nationality")
    val nationality: String?,
    @SerializedName("score")
    val score: Int?,
    @SerializedName("strokesTotal")
    val strokesTotal: Int?,
    @SerializedName("position")
    val position: Int?,
    @SerializedName("strokesRound1")
    val strokesRound1: Int?,
    @SerializedName("statusRound1")
    val statusRound1: String?,
    @SerializedName("strokesRound2")
    val strokesRound2: Int?,
    @SerializedName("statusRound2")
    val statusRound2: String?,
    @SerializedName("strokesRound3")
    val strokesRound3: Int?,
    @SerializedName("statusRound3")
    val statusRound3: String?,
    @SerializedName("strokesRound4")
    val strokesRound4: Int?,
    @SerializedName("statusRound4")
    val statusRound4: String?
)
