/*
 * Gson model holding only a nickname, read from the nickname key.
 */
package com.cylario.data.features.home.models

import com.google.gson.annotations.SerializedName

class FctItem(
    @SerializedName("nickname")
    val nickname: String? = null
)
