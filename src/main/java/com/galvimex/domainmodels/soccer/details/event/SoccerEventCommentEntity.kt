/*
 * A commentary line of a soccer match with its time, two optional player refs, optional text and a
 * type.
 */
package com.galvimex.domainmodels.soccer.details.event

import java.io.Serializable

data class SoccerEventCommentEntity(
        val id: String,
        val eventTime: SoccerEventTimeEntity,
        val playerRef1: String?,
        val playerRef2: String?,
        val comment: String?,
        val type: SoccerEventCommentType
) : Serializable
