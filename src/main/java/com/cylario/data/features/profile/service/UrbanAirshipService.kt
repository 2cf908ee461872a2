package com.cylario.data.features.profile.service

import com.cylario.data.features.profile.models.UrbanAirshipData
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The push service's named users: ties the device channel to the signed-in account and unties it
 * on sign-out.
 */
interface UrbanAirshipService {

    @POST("api/named_users/associate")
    fun associateUrbanAirship(@Body data: UrbanAirshipData): Completable

    @POST("api/named_users/disassociate")
    fun disassociateUrbanAirship(@Body data: UrbanAirshipData): Completable
}
