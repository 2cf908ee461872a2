/*
 * One home feed row, made of a nullable LayoutType and a nullable HomeItemEntity payload. Nothing
 * here ties a given layout to a particular item class, and LayoutType lists article, news, match,
 * banner and ad layouts.
 */
package com.cylario.core.repositories.home

class HomeEntity(
    val layoutType: LayoutType?,
    val homeItem: HomeItemEntity?
) {
    enum class LayoutType {
        TOP_ARTICLE,
        SINGLE_BIG,
        SINGLE_SMALL,
        SINGLE_BIG_SUB,
        BANNER,
        BIG_BOX,
        DOUBLE_SMALL_NEWS,
        TRIPLE_NEWS,
        PRE_MATCH,
        MATCH,
        MATCH_BOX,
        QUOTE,
        CTA,
        PHOTO_GALLERY,
        STANDINGS,
        SOCIAL,
        AD_BANNER,
        AD_BIGBOX
    }
}
