/*
 * Declares the Retrofit calls for the Opta XML feeds; each fixes feed_type in the path and adds
 * its arguments as query parameters. Every call returns a Single that emits the parsed feed model
 * once, or fails with the request or parsing error.
 */
package com.galvimex.opta.service

import com.galvimex.models.opta.f1.F1SoccerFeed
import com.galvimex.models.opta.f13.F13Commentary
import com.galvimex.models.opta.f2.F2SoccerFeed
import com.galvimex.models.opta.f26.F26Results
import com.galvimex.models.opta.f3.F3SoccerFeed
import com.galvimex.models.opta.f30.F30SeasonStatistics
import com.galvimex.models.opta.f9.F9SoccerFeed
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The Opta XML feeds, all served by `competition.php` and told apart by `feed_type`. Ids are the
 * bare numbers ("21", not "c21"); a null query value leaves the parameter out.
 */
interface OptaApiServiceXml {

    @GET("competition.php?feed_type=F1")
    fun getCompetitionF1(
        @Query("competition") competitionId: String,
        @Query("season_id") seasonId: String
    ): Single<F1SoccerFeed>

    /**
     * Both parameters are nullable here, unlike in F1 and F26, so this call can go out with either
     * left off.
     */
    @GET("competition.php?feed_type=F3")
    fun getCompetitionF3(
        @Query("competition") competitionId: String?,
        @Query("season_id") seasonId: String?
    ): Single<F3SoccerFeed>

    @GET("competition.php?feed_type=F26")
    fun getCompetitionF26(
        @Query("competition") competitionId: String,
        @Query("season_id") seasonId: String
    ): Single<F26Results>

    @GET("competition.php?feed_type=F9")
    fun getMatchDetailsF9(@Query("game_id") matchId: String): Single<F9SoccerFeed>

    /**
     * The game id is nullable here, unlike in the F9 call.
     */
    @GET("competition.php?feed_type=F2")
    fun getPrematchInfoF2(@Query("game_id") matchId: String?): Single<F2SoccerFeed>

    @GET("competition.php?feed_type=F13")
    fun getCommentaryFeedF13(
        @Query("game_id") matchId: String,
        @Query("language") language: String
    ): Single<F13Commentary>

    /**
     * Takes the same parameters and returns the same model as F13; only feed_type differs.
     */
    @GET("competition.php?feed_type=F13M")
    fun getCommentaryFeedF13M(
        @Query("game_id") matchId: String,
        @Query("language") language: String
    ): Single<F13Commentary>

    /**
     * Only team_id is optional. The result's Team holds both the team's season Stat list and its
     * players.
     */
    @GET("competition.php?feed_type=F30")
    fun getTeamCompetitionF30(
        @Query("competition") competitionId: String,
        @Query("season_id") seasonId: String,
        @Query("team_id") teamId: String?
    ): Single<F30SeasonStatistics>
}
