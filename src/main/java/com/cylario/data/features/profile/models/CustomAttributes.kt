/*
 * Gson-mapped pair of nullable strings read from the Contact and Profile keys.
 */
package com.cylario.data.features.profile.models

import com.google.gson.annotations.SerializedName

data class CustomAttributes(
    @SerializedName("Contact")
    val contact: String?,
    @SerializedName("Profile")
    val profile: String?
)
