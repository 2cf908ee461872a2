package com.cylario.core.repositories.home

import io.reactivex.Single

interface HomeRepository {

    /**
     * One page of the home feed.
     */
    fun getHomeContent(page: Int): Single<HomeResponseEntity>
}
