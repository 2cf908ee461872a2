/*
 * Binds one video item into a recycler row. After the base Cell binding, it loads the horizontal
 * thumbnail with a news placeholder and wires the share button to share the item's entity. It also
 * shows the premium label and the live badge from the entity's flags.
 */
package com.cylario.media.video.playlist.cells

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.cylario.media.R
import com.cylario.media.video.common.VideoUI
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.BindableViewHolder
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.coreui.utils.ImageType
import com.galvimex.coreui.utils.ShareUtils
import com.galvimex.coreui.utils.getImageUrl
import com.galvimex.coreui.utils.loadCropImg

/**
 * The row's item id given to Cell is data.id, and the layout defaults to the playlist list-item
 * layout.
 */
class VideoPlaylistCell(data: VideoUI,
                        layoutId: Int = R.layout.video_playlist_list_item,
                        clickListener: ((ClickItem<VideoUI>) -> Unit)) :
    Cell<VideoUI>(data.id, data, layoutId, clickListener) {

    override fun onBind(holder: BindableViewHolder, position: Int) {
        super.onBind(holder, position)

        holder.itemView.apply {

            val image = findViewById<ImageView>(R.id.image)
            image.loadCropImg(data.thumbnail.getImageUrl(ImageType.HORISONTAL), R.drawable.placeholder_news)

            // The share, label and live lookups use safe calls, so a layout without one of these
            // views simply skips it.
            findViewById<View>(R.id.share)?.setOnClickListener {
                ShareUtils.shareVideo(it.context, data.entity)
            }

            findViewById<View>(R.id.label)?.apply {
                // Visibility is set in both directions on every bind, so a recycled row does not
                // keep a badge from its previous item.
                isVisible = data.entity.isPremium
            }
            findViewById<View>(R.id.live)?.apply {
                isVisible = data.entity.isLive
            }
        }
    }
}
