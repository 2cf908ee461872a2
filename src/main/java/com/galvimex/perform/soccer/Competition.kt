/*
 * Soccer feed competition. Gson fills the id and name that the shared AbstractCompetition view
 * exposes.
 */
package com.galvimex.perform.soccer

import com.galvimex.perform.AbstractCompetition
import com.google.gson.annotations.SerializedName

class Competition : AbstractCompetition {
    @SerializedName("id")
    override val id: String? = null

    @SerializedName("name")
    override val name: String? = null
}
