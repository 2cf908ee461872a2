/*
 * Shot figures for one side: made, fields and percentage as given.
 */
package com.galvimex.domainmodels.basket

import java.io.Serializable

data class BasketGoalsStatsEntity(
        val made: Int,
        val fields: Int,
        val percentage: Float
) : Serializable
