/*
 * Gson model of a standings reply: a competition plus stages, each stage holding divisions whose
 * ranking lists hold Standing rows. getStandings and getDivisions both read only the first stage
 * and select its divisions by type, so later stages are never consulted.
 */
package com.galvimex.perform.soccer.standing

import com.google.gson.annotations.SerializedName
import com.galvimex.perform.soccer.Competition

class StandingResponse {
    @SerializedName("competition") val competition: Competition? = null

    @SerializedName("stage")
    val stage: List<Stage>? = null

    class Stage {
        @SerializedName("horizontal")
        val horizontal: Int = 0

        @SerializedName("startDate")
        val startDate: String? = null

        @SerializedName("endDate")
        val endDate: String? = null

        @SerializedName("id")
        val id: String? = null

        @SerializedName("name")
        val name: String? = null

        @SerializedName("formatId")
        val formatId: String? = null

        @SerializedName("vertical")
        val vertical: Int = 0

        @SerializedName("division")
        val division: List<Division>? = null
    }

    class Division {
        @SerializedName("type")
        val type: String? = null

        @SerializedName("groupId")
        val groupId: String? = null

        @SerializedName("groupName")
        val groupName: String? = null

        @SerializedName("ranking")
        val ranking: List<Standing>? = null

        /**
         * Divisions compare by type and groupName only, ignoring groupId and ranking.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other is Division) {
                return type == other.type && groupName == other.groupName
            }
            return false
        }

        /**
         * Combines the same two fields as equals, with a null field counting as 0.
         */
        override fun hashCode(): Int {
            return 31 * (type?.hashCode() ?: 0) + (groupName?.hashCode() ?: 0)
        }
    }

    /**
     * Returns the ranking of the first division in the first stage whose type equals the argument,
     * or null when there is no stage, no division list or no match; a null type matches only a
     * division whose type is null.
     */
    fun getStandings(type: String?): List<Standing>? {
        val stage = stage?.firstOrNull() ?: return null
        val division = stage.division ?: return null
        return division.firstOrNull {
            it.type == type
        }?.ranking
    }

    /**
     * Unlike getStandings, this keeps every division of that type, and an empty list means none
     * matched.
     */
    fun getDivisions(type: String?): List<Division>? {
        val stage = stage?.firstOrNull() ?: return null
        val divisions = stage.division ?: return null
        return divisions.filter {
            it.type == type
        }
    }
}
