/*
 * Kinds of commentary event, such as corners, goals, cards and substitutions, plus OTHER.
 */
package com.galvimex.domainmodels.soccer.details.event

enum class SoccerEventCommentType {
    CORNER,
    GOAL,
    OFFSIDE,
    RED_CARD,
    SECOND_YELLOW_CARD,
    SUBSTITUTION,
    YELLOW_CARD,
    OTHER
}
