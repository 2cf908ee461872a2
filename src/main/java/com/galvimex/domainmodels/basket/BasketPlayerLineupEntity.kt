/*
 * A basketball player in a lineup; number is a string and may be null.
 */
package com.galvimex.domainmodels.basket

import java.io.Serializable

data class BasketPlayerLineupEntity(
        val id: String,
        val number: String?,
        val firstName: String?,
        val lastName: String?
) : Serializable
