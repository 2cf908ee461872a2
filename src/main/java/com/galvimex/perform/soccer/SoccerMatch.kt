/*
 * Root Gson model for one soccer match, giving AbstractMatch's matchInfo, liveData and timeline
 * soccer types and adding previous-meeting and form data. Equality and hashing rest on matchInfo
 * alone.
 */
package com.galvimex.perform.soccer

import com.google.gson.annotations.SerializedName
import com.galvimex.perform.AbstractMatch

class SoccerMatch : AbstractMatch() {
    @SerializedName("matchInfo")
    override val matchInfo: MatchInfo? = null
    @SerializedName("liveData")
    override val liveData: LiveData? = null
    @SerializedName("previousMeetings")
    val previousMeetings: PreviousMatchData? = null
    @SerializedName("previousMeetingsAnyComp")
    val previousMeetingsAnyComp: PreviousMatchData? = null
    @SerializedName("formAnyComp")
    private var formAnyComps: List<Form>? = null
    @SerializedName("message")
    override val timeline: List<Message>? = null

    /**
     * Without a home team id the lookup compares against null, so only a form entry with a null
     * contestantId could match.
     */
    fun getHomeFormAnyComp(): Form? = formAnyComps?.firstOrNull { it.contestantId == matchInfo?.homeTeam?.id }

    fun getAwayFormAnyComp(): Form? = formAnyComps?.firstOrNull { it.contestantId == matchInfo?.awayTeam?.id }

    override fun toString(): String {
        return matchInfo?.description ?: "-"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SoccerMatch

        return matchInfo == other.matchInfo
    }

    override fun hashCode(): Int {
        // A null matchInfo hashes to 0, which agrees with equals treating two null values as
        // equal.
        return matchInfo.hashCode()
    }
}
