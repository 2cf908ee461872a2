/*
 * Binds a category carousel row: after the shared MainVideoCell binding, it hands the whole
 * VideoByCategory to the carousel view in the row's binding.
 */
package com.cylario.media.video.main.cells

import com.cylario.media.R
import com.cylario.media.databinding.MainVideoListItemCarouselBinding
import com.cylario.media.video.main.models.VideoByCategory
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.BindableViewHolder

class CarouselVideoCell(val video: VideoByCategory) :
    MainVideoCell(video, R.layout.main_video_list_item_carousel) {
    override fun onBind(holder: BindableViewHolder, position: Int) {
        super.onBind(holder, position)
        (holder.bindings as MainVideoListItemCarouselBinding).view.videoByCategory = video
    }

    override fun getChangePayload(newItem: Cell<*>): Any = "super.getChangePayload(newItem)"
}
