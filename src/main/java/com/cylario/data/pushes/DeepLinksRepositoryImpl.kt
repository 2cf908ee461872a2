package com.cylario.data.pushes

import com.cylario.core.repositories.deepLinks.DeepLinkEntity
import com.cylario.core.repositories.deepLinks.DeepLinksRepository

/**
 * Holds the one deep link waiting to be handled, in memory.
 */
class DeepLinksRepositoryImpl : DeepLinksRepository {

    private var item: DeepLinkEntity? = null

    override fun getItem(): DeepLinkEntity? = item

    override fun setItem(item: DeepLinkEntity?) {
        this.item = item
    }
}
