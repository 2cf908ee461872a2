/*
 * Pairs the session's token data with its user data.
 */
package com.cylario.core.repositories.profile.models

data class AccountEntity(val token: TokenEntity, val user: UserEntity)
