/*
 * Describes a match clock by status, optional title, main and added minutes and optional period,
 * with custom equality for live clocks.
 */
package com.galvimex.domainmodels.soccer

import java.io.Serializable

data class SoccerMatchTimeEntity(
        val status: SoccerMatchTimeStatus,
        val title: String?,
        val mainMinutesValue: Int,
        val additionalMinutesValue: Int,
        val period: SoccerMatchPeriod? = null
) : Serializable {

    // Non-live times compare by status only; live times match on the title or on the minutes.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is SoccerMatchTimeEntity && status == other.status) {
            if (status != SoccerMatchTimeStatus.LIVE) {
                return true
            }

            if (title == other.title) {
                return true
            }

            // For example, two LIVE clocks at 45+2 are equal even when their titles differ.
            if (mainMinutesValue == other.mainMinutesValue &&
                    additionalMinutesValue == other.additionalMinutesValue) {
                return true
            }
        }

        return false
    }

    /**
     * Hashing on status alone keeps equal objects hashing alike, since every equal pair shares a
     * status.
     */
    override fun hashCode(): Int = status.hashCode()
}
