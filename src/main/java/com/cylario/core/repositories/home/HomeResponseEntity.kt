/*
 * Whole home payload. It holds a match-enabled flag, an optional top article, an optional single
 * match, an optional match box list and the ordered list of feed rows.
 */
package com.cylario.core.repositories.home

import com.cylario.core.repositories.kentico.MatchDescriptionEntity

class HomeResponseEntity(
        val isMatchEnabled : Boolean,
        val topArticle: HomeItemEntity?,
        val homeMatchEntity: MatchDescriptionEntity?,
        val matchBox: List<MatchDescriptionEntity>?,
        val data: List<HomeEntity>
)
