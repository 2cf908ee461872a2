/*
 * Fetches one page of home content from the API service and turns the raw response into the core
 * entity through HomeMapper.
 */
package com.cylario.data.features.home

import com.cylario.core.repositories.home.HomeRepository
import com.cylario.core.repositories.home.HomeResponseEntity
import com.cylario.data.features.home.models.HomeMapper
import com.cylario.data.features.home.models.HomeResponse

import io.reactivex.Single

class HomeRepositoryImpl(
    private val apiService: HomeApiService,
    private val homeMapper: HomeMapper
) : HomeRepository {
    /**
     * Nothing is requested until the Single is subscribed, and an error from getHome skips the
     * mapper and goes straight to the subscriber.
     */
    override fun getHomeContent(page: Int): Single<HomeResponseEntity> =
        apiService.getHome(page).map(homeMapper::mapHomeData)
}
