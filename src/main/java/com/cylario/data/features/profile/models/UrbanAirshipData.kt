/*
 * A Gson-mapped payload of two optional IDs, with deviceTtype defaulting to "android" when omitted
 * in Kotlin.
 */
package com.cylario.data.features.profile.models

import com.google.gson.annotations.SerializedName

data class UrbanAirshipData(
		@SerializedName("named_user_id")
		val namedUserId: String? = null,
		@SerializedName("channel_id")
		val channelId: String? = null,
		@SerializedName("device_type")
		val deviceTtype: String = "android"
)
