/*
 * Home item holding exactly three news entities, none of them nullable.
 */
package com.cylario.core.repositories.home

import com.cylario.core.repositories.kentico.NewsEntity

data class TripleNewsItemEntity(
    val first: NewsEntity,
    val second: NewsEntity,
    val third: NewsEntity
) : HomeItemEntity
