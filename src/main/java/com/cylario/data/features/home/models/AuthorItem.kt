/*
 * Gson model for a social post's author; picture_url is read into picture, and every field
 * defaults to null.
 */
package com.cylario.data.features.home.models

import com.google.gson.annotations.SerializedName

class AuthorItem(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("picture_url")
    val picture: String? = null,
    @SerializedName("id")
    val id: String? = null
)
