package com.cylario.media.video.category.cells

import com.cylario.media.R
import com.cylario.media.video.common.VideoUI
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem

/**
 * A video card of a video category list.
 */
class VideoCell(video: VideoUI, clickListener: (ClickItem<VideoUI>) -> Unit) :
    Cell<VideoUI>(video.id, video, R.layout.match_center_video_list_item, clickListener)
