/*
 * Declares the Retrofit endpoints for obtaining, refreshing and revoking OAuth tokens, and for
 * reading and updating user, contact and card data as RxJava Single or Completable. Authenticated
 * calls take the complete Authorization header value, so callers build it themselves.
 */
package com.cylario.data.features.profile.service

import com.cylario.data.features.profile.TokenResponse
import com.cylario.data.features.profile.models.CardInfoItem
import com.cylario.data.features.profile.models.ContactItem
import com.cylario.data.features.profile.models.NewTokenItem
import com.cylario.data.features.profile.models.UserInfoItem

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ProfileService {
	@POST("services/oauth2/token?&grant_type=authorization_code")
	fun getToken(
			@Query("client_id") consumerKey: String,
			@Query("code") code: String,
			@Query("client_secret") clientSecret: String,
			@Query("redirect_uri") redirectUrl: String): Single<TokenResponse>

	/**
	 * Wrapping the result in Response makes HTTP error codes arrive as values, not as Single
	 * errors.
	 */
	@GET("services/oauth2/userinfo")
	fun getUserInfo(
			@Header("Authorization") authorization: String
	): Single<Response<UserInfoItem>>

	@GET("services/apexrest/Contact/{contactId}")
	fun getContact(
			@Header("Authorization") authorization: String,
			@Path("contactId") contactId: String
	): Single<Response<ContactItem>>

	/**
	 * The Completable ignores the reply body, so only success or failure reaches the caller.
	 */
	@PATCH("services/apexrest/Contact/{contactId}")
	fun setUserInfo(
			@Header("Authorization") authorization: String,
			@Path("contactId") contactId: String,
			@Body contact: ContactItem
	): Completable

	/**
	 * Retrofit leaves out a query parameter whose value is null, so a null cardId or birthdate is
	 * simply not sent.
	 */
	@GET("services/apexrest/AssociaCarta")
	fun updateCard(
			@Header("Authorization") authorization: String,
			@Query("cardid") cardId: String?,
			@Query("birthdate") birthdate: String?,
			@Query("language") language: String
	): Single<Response<CardInfoItem>>

	/**
	 * The token is sent as a query parameter, and no Authorization header is required.
	 */
	@GET("services/oauth2/revoke")
	fun logout(
        @Query("token") token: String
    ): Completable

	@POST("services/oauth2/token?grant_type=refresh_token")
	fun updateToken(
			@Query("client_id") clientId: String,
			@Query("client_secret") clientSecret: String,
			@Query("refresh_token") refreshToken: String
	): Single<Response<NewTokenItem>>

}
