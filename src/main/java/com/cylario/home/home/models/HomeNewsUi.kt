/*
 * Pairs a news item with the layout the home feed renders it in.
 */
package com.cylario.home.home.models

import com.cylario.media.news.models.NewsUI

data class HomeNewsUi(
        val layoutType: LayoutType,
        val news: NewsUI
) : HomeUI(news.entity) {
    enum class LayoutType { SMALL, BIG,  WITH_DESCRIPTION }
}
