/*
 * Wraps one VideoUI as a recycler cell, using its id as the cell id and the carousel item layout,
 * and forwards clicks to the given listener.
 */
package com.cylario.media.video.category.cells

import com.cylario.media.R
import com.cylario.media.video.common.VideoUI
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem

class MainVideoCarouselCell(
    val video: VideoUI,
    itemClickListener: ((ClickItem<VideoUI>) -> Unit)
) : Cell<VideoUI>(
    id = video.id,
    data = video,
    layoutRes = R.layout.video_carousel_list_item,
    clickListener = itemClickListener
)
