/*
 * Home feed item that pairs exactly two news entries, both non-null.
 */
package com.cylario.core.repositories.home

import com.cylario.core.repositories.kentico.NewsEntity

data class DoubleNewsItemEntity(
        val first: NewsEntity,
        val second: NewsEntity
): HomeItemEntity
