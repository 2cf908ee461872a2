/*
 * One basketball team stat as a home value and an away value.
 */
package com.galvimex.domainmodels.basket

import java.io.Serializable

data class BasketCommonStatsEntity(
        val homeValue: Int,
        val awayValue: Int
) : Serializable
