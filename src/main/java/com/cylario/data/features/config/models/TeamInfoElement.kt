/*
 * Gson model for a team info element: the regular_name and team_opta_id keys land in name and
 * teamId, and every field is declared nullable.
 */
package com.cylario.data.features.config.models

import com.cylario.data.features.kentico.models.common.KenticoStringValue
import com.cylario.data.features.kentico.models.common.KenticoValuesArrayModel
import com.google.gson.annotations.SerializedName

data class TeamInfoElement(
    @SerializedName("shortname")
    val shortname: KenticoStringValue?,
    @SerializedName("regular_name")
    val name: KenticoStringValue?,
    @SerializedName("team_opta_id")
    val teamId: KenticoStringValue?,
    @SerializedName("teams")
    val teams: KenticoValuesArrayModel?
)
