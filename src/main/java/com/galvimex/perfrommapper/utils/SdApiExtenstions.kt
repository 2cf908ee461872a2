/*
 * Returns the stage's divisions of a given type, or null without a division list.
 */
package com.galvimex.perfrommapper.utils

import com.galvimex.perform.soccer.standing.StandingResponse

fun StandingResponse.Stage.getDivisionsByType(type: String?): List<StandingResponse.Division>? {
    return division?.filter { it.type == type }
}
