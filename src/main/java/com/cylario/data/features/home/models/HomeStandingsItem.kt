/*
 * Standings home item that names only a competition, through the competition_opta_id Kentico
 * string value.
 */
package com.cylario.data.features.home.models

import com.cylario.data.features.kentico.models.common.KenticoStringValue
import com.google.gson.annotations.SerializedName

class HomeStandingsItem(
    @SerializedName("competition_opta_id")
    val competitionOptaId: KenticoStringValue?
) : HomeItem()
