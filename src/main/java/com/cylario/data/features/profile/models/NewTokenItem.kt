/*
 * Gson maps the JSON body of a token response onto these properties, using each @SerializedName to
 * match the snake_case keys.
 */
package com.cylario.data.features.profile.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key that is absent from the JSON leaves null instead of failing
 * the parse, and callers must null-check accessToken.
 */
data class NewTokenItem(
		@SerializedName("access_token")
		val accessToken: String?,
		@SerializedName("id")
		val id: String?,
		@SerializedName("instance_url")
		val instanceUrl: String?,
		@SerializedName("issued_at")
		val issuedAt: String?,
		@SerializedName("scope")
		val scope: String?,
		@SerializedName("sfdc_community_id")
		val sfdcCommunityId: String?,
		@SerializedName("sfdc_community_url")
		val sfdcCommunityUrl: String?,
		@SerializedName("signature")
		val signature: String?,
		@SerializedName("token_type")
		val tokenType: String?
)
