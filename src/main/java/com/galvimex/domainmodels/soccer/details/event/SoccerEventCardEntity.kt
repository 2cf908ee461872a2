/*
 * A card event timed by SoccerEventTimeEntity; player and contestant are referenced by id and may
 * be null.
 */
package com.galvimex.domainmodels.soccer.details.event

import java.io.Serializable

data class SoccerEventCardEntity(
        val id: String,
        val playerId: String?,
        val contestantId: String?,
        val timeMin: SoccerEventTimeEntity,
        val cardType: CardType,
        val playerName: String?
) : Serializable
