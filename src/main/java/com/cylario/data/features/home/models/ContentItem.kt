/*
 * Gson model for a social post's body, picture and title; like is kept as a string, and every
 * field defaults to null.
 */
package com.cylario.data.features.home.models

import com.google.gson.annotations.SerializedName

class ContentItem(
    @SerializedName("content_body")
    val contentBody: String? = null,
    @SerializedName("content_picture")
    val contentPicture: String? = null,
    @SerializedName("content_title")
    val contentTitle: String? = null,
    @SerializedName("like")
    val like: String? = null
)
