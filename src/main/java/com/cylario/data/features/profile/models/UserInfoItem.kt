/*
 * A Gson model of the userinfo reply, where the JSON key user_id becomes the property id.
 */
package com.cylario.data.features.profile.models

import com.google.gson.annotations.SerializedName

data class UserInfoItem(
    @SerializedName("custom_attributes") val customAttributes: CustomAttributes?,
    @SerializedName("user_id") val id: String?,
    @SerializedName("email") val email: String?
)
