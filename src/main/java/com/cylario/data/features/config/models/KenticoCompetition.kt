/*
 * Gson target for one competition's raw content fields, read by CompetitionMapper; each JSON key
 * is bound through @SerializedName, and any key missing from the payload leaves its property null.
 */
package com.cylario.data.features.config.models

import com.cylario.data.features.kentico.models.common.KenticoSimpleValueModel
import com.cylario.data.features.kentico.models.common.KenticoValuesArrayModel
import com.google.gson.annotations.SerializedName

class KenticoCompetition {
    @SerializedName("competition_name")
    val competitionName: KenticoSimpleValueModel? = null

    @SerializedName("competition_opta_id")
    val competitionOptaId: KenticoSimpleValueModel? = null

    @SerializedName("competition_type")
    val competitionType: KenticoValuesArrayModel? = null

    /**
     * Only the first entry's codename is read, and it counts as true only when it equals "true",
     * ignoring case.
     */
    @SerializedName("is_active")
    val isActive: KenticoValuesArrayModel? = null

    @SerializedName("live_text_feed")
    val liveTextFeed: KenticoValuesArrayModel? = null

    @SerializedName("qualifiers_mode")
    val qualifiersMode: KenticoValuesArrayModel? = null

    @SerializedName("season_opta_id")
    val seasonOptaId: KenticoSimpleValueModel? = null

    @SerializedName("tags")
    val tags: KenticoValuesArrayModel? = null
}
