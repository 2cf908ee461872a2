/*
 * Retrofit endpoints that list man-of-the-match candidates and post a vote, each returning a
 * Single.
 */
package com.cylario.data.features.man_of_match

import com.cylario.data.features.man_of_match.models.ManOfMatchResponse
import com.cylario.data.features.man_of_match.models.PlayerModel

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ManOfMatchApiService {

    @GET("motm")
    fun getPlayers(): Single<List<ManOfMatchResponse>>

    @POST("motm/{player_id}/vote")
    fun vote(@Path("player_id", encoded = true) id: String): Single<PlayerModel>
}
