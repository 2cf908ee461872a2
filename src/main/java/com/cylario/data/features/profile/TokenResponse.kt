/*
 * Gson model of a token response that maps snake_case JSON keys onto camelCase properties. Every
 * property is nullable and stays null when its key is missing, so callers must handle any field
 * the response omits.
 */
package com.cylario.data.features.profile

import com.google.gson.annotations.SerializedName

internal class TokenResponse(
    @SerializedName("access_token")
    val accessToken: String?,

    @SerializedName("id")
    val id: String?,

    @SerializedName("id_token")
    val idToken: String?,

    @SerializedName("instance_url")
    val instanceUrl: String?,

    @SerializedName("issued_at")
    val issuedAt: String?,

    @SerializedName("refresh_token")
    val refreshToken: String?,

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
