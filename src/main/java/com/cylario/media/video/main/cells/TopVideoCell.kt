/*
 * Binds the large top video row: it runs the shared MainVideoCell binding, sends taps on the image
 * to an optional listener with the video's entity, and loads the cropped top-size thumbnail with a
 * placeholder.
 */
package com.cylario.media.video.main.cells

import android.view.View
import com.cylario.core.repositories.kentico.VideoEntity
import com.cylario.media.R
import com.cylario.media.databinding.MainVideoListItemTopBinding
import com.cylario.media.video.main.models.TopVideo
import com.galvimex.components.adapter.recycler.holder.BindableViewHolder
import com.galvimex.coreui.utils.ImageType
import com.galvimex.coreui.utils.getImageUrl
import com.galvimex.coreui.utils.loadCropImg

class TopVideoCell(val video: TopVideo) :
    MainVideoCell(video, R.layout.main_video_list_item_top) {
    /**
     * Stays null until a caller sets it, and taps do nothing until then.
     */
    var clickListener: ((VideoEntity) -> Unit)? = null
    override fun onBind(holder: BindableViewHolder, position: Int) {
        super.onBind(holder, position)
        holder.itemView.findViewById<View>(R.id.image).setOnClickListener {
            // The listener is read at tap time, so setting it after binding still takes effect.
            clickListener?.invoke(video.video.entity)
        }
        loadCropImg(
            (holder.bindings as MainVideoListItemTopBinding).image,
            video.video.thumbnail.getImageUrl(ImageType.HOME_TOP),
            R.drawable.placeholder_news_large
        )
    }
}
