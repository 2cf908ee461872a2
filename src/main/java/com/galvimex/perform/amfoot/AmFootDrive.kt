/*
 * Gson model of one drive in an American football match. The number, yards, time, plays and score
 * values are kept as nullable strings, not numbers. The message list holds the AmFootMessage
 * entries recorded for the drive.
 */
package com.galvimex.perform.amfoot

import com.google.gson.annotations.SerializedName

data class AmFootDrive(
    @SerializedName("number")
    val number: String?,
    @SerializedName("yards")
    val yards: String?,
    @SerializedName("time")
    val time: String?,
    @SerializedName("plays")
    val plays: String?,
    @SerializedName("contestantId")
    val contestantId: String?,
    @SerializedName("contestantCode")
    val contestantCode: String?,
    @SerializedName("homeScore")
    val homeScore: String?,
    @SerializedName("awayScore")
    val awayScore: String?,
    @SerializedName("driveOutcome")
    val driveOutcome: String?,
    @SerializedName("scoringDrive")
    val scoringDrive: String?,
    @SerializedName("message")
    val message: List<AmFootMessage>?
)
