/*
 * Venue of an American football match; name and audience may be null.
 */
package com.galvimex.domainmodels.amfoot

import java.io.Serializable

data class AmFootVenueEntity(
        val id: String,
        val name: String?,
        val audience: Int?
) : Serializable
