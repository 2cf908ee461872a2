package com.cylario.data.features.home.models

import com.google.gson.annotations.SerializedName

/**
 * Linked match report; only whether it has an entry is read.
 */
class MatchReport(
    @SerializedName("value")
    val value: List<Any>?
)
