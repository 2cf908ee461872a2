package com.cylario.data.features.home.models

import com.cylario.data.features.kentico.models.common.KenticoItemModel
import com.google.gson.annotations.SerializedName

/**
 * One page of the home feed: the top article, the layout sequence, the match of the day and the
 * matchbox games.
 */
class HomeResponse(
    @SerializedName("top_article")
    val topArticle: HomeItem?,
    @SerializedName("sequence")
    val sequence: List<SequenceItem>?,
    @SerializedName("match")
    val match: List<KenticoItemModel<MatchDescriptionElements>>?,
    @SerializedName("matchbox")
    val matchBox: List<KenticoItemModel<MatchDescriptionElements>>?,
    @SerializedName("match_day_enabled")
    val matchDayEnabled: Boolean
)
