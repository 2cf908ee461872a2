package com.cylario.squad.matchcenter.news.cells

import com.cylario.media.news.models.NewsUI
import com.cylario.squad.R
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem

/**
 * A news item about the match; a tap opens it in the news details.
 */
class MatchCenterNewsCell(data: NewsUI, clickListener: (ClickItem<NewsUI>) -> Unit) :
    Cell<NewsUI>(data.id, data, R.layout.match_center_news_list_item, clickListener)
