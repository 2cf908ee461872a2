package com.cylario.squad.matchcenter.video.cells

import com.cylario.media.R
import com.cylario.media.video.common.VideoUI
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem

/**
 * A video about the match; a tap opens the playlist of the tab's videos.
 */
class MatchCenterVideoCell(data: VideoUI, clickListener: (ClickItem<VideoUI>) -> Unit) :
    Cell<VideoUI>(data.id, data, R.layout.match_center_video_list_item, clickListener)
