/*
 * Declares Retrofit endpoints for soccer data. Each endpoint returns an RxJava Single that emits
 * the parsed response or an error. Paths resolve against the client's base URL, and every method's
 * sportId defaults to soccerdata.
 */
package com.synedor.performservice

import com.galvimex.perform.MatchResponse
import com.galvimex.perform.soccer.SoccerMatch
import com.galvimex.perform.soccer.standing.StandingResponse
import com.galvimex.perform.soccer.topperfromer.TopPerformersResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PerformSoccerApiService {

    /**
     * The fixed query requests matches of every status, including live ones, with a page size of
     * 1000. Retrofit omits range and teamId when they are null.
     */
    @GET("{sportId}/match?status=all&live=yes&_pgSz=1000")
    fun getMatches(
        @Path("sportId") sportId: String = "soccerdata",
        @Query("tmcl") seasonId: String,
        @Query("mt.mDt") range: String? = null,
        @Query("ctst") teamId: String? = null
    ): Single<MatchResponse>

    /**
     * detailed has no default, so every caller must supply it, and it is sent exactly as given.
     */
    @GET("{sportId}/matchstats/{matchId}")
    fun getSoccerMatchStats(
        @Path("sportId") sportId: String = "soccerdata",
        @Path("matchId") matchId: String,
        @Query("detailed") detailed: String
    ): Single<SoccerMatch>

    @GET("{sportId}/matchpreview/{matchId}")
    fun getMatchPreview(
        @Path("sportId") sportId: String = "soccerdata",
        @Path("matchId") matchId: String
    ): Single<SoccerMatch>

    @GET("{sportId}/topperformers/{seasonId}")
    fun getTopPerformers(
        @Path("sportId") sportId: String = "soccerdata",
        @Path("seasonId") seasonId: String
    ): Single<TopPerformersResponse>

    @GET("{sportId}/standings?type=total")
    fun getStandings(
        @Path("sportId") sportId: String = "soccerdata",
        @Query("tmcl") seasonId: String
    ): Single<StandingResponse>
}
