/*
 * Describes one person's standing in a ranking table as Gson reads it from JSON: current and
 * previous position, events played, tournaments won, and money earned.
 */
package com.galvimex.perform.golf

import com.google.gson.annotations.SerializedName

/**
 * moneyEarned is a whole Int whose unit is given only by the separate currency string, so amounts
 * in different currencies cannot be compared directly.
 */
data class Ranking(
    @SerializedName("personId")
    val personId: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("matchName")
    val matchName: String,
    @SerializedName("nationalityId")
    val nationalityId: String,
    @SerializedName("nationality")
    val nationality: String,
    @SerializedName("position")
    val position: Int,
    @SerializedName("previousPosition")
    val previousPosition: Int,
    @SerializedName("eventsPlayed")
    val eventsPlayed: Int,
    @SerializedName("tournamentsWon")
    val tournamentsWon: Int,
    @SerializedName("moneyEarned")
    val moneyEarned: Int,
    @SerializedName("currency")
    val currency: String
)
