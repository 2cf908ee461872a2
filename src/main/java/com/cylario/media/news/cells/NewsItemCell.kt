package com.cylario.media.news.cells

import com.cylario.media.R
import com.cylario.media.news.models.NewsUI
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem

/**
 * A news card of a news list.
 */
class NewsItemCell(news: NewsUI, clickListener: (ClickItem<NewsUI>) -> Unit) :
    Cell<NewsUI>(news.id, news, R.layout.news_list_item, clickListener)
