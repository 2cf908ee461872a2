package com.cylario.data.features.home

import com.cylario.data.features.home.models.HomeResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface HomeApiService {

    /**
     * One page of the home feed; pages count from 1.
     */
    @GET("feed")
    fun getHome(@Query("page") page: Int): Single<HomeResponse>
}
