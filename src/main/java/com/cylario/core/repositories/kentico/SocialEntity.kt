/*
 * Holds one social post with its author details and source as a serializable home item, and maps
 * the raw type string to a fixed platform enum.
 */
package com.cylario.core.repositories.kentico

import com.cylario.core.repositories.home.HomeItemEntity
import java.io.Serializable

data class SocialEntity(val id: String?,
                        val contentBody: String?,
                        val contentPicture: String?,
                        val authorName: String?,
                        val authorId: String?,
                        val authorImage: String?,
                        val source: String?,
                        val type: String?,
                        val authorNickname: String?,
                        val layoutType: String? = null) : Serializable, HomeItemEntity {

    /**
     * Only the exact lowercase "twitter" yields TWITTER; null, "Twitter" or any other string falls
     * back to INSTAGRAM.
     */
    fun getType(): SocialType {
        return when (type) {
            "twitter" -> SocialType.TWITTER
            "instagram" -> SocialType.INSTAGRAM
            else -> SocialType.INSTAGRAM
        }
    }

    enum class SocialType {
        TWITTER,
        INSTAGRAM
    }

}
