/*
 * Holds an access token string together with its refresh token.
 */
package com.cylario.core.repositories.profile.models

data class TokenEntity(val token: String, val refreshToken: String)
