package com.cylario.data.features.config

import com.cylario.data.features.config.models.KenticoDataModel
import com.cylario.data.features.config.models.KenticoTeamsConfigModel
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Both calls take full URLs. The CMS config comes with its Response, whose Date header gives the
 * server time.
 */
interface ConfigService {

    @GET
    fun getKenticoConfig(@Url url: String): Single<Response<KenticoDataModel>>

    @GET
    fun getTeamsConfig(@Url url: String): Single<KenticoTeamsConfigModel>
}
