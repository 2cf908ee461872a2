package com.cylario.media.gallery.cell

import com.cylario.media.R
import com.cylario.media.gallery.models.GalleryUI
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem

/**
 * A gallery card of a gallery list.
 */
class GalleryItemCell(gallery: GalleryUI, clickListener: (ClickItem<GalleryUI>) -> Unit) :
    Cell<GalleryUI>(gallery.id, gallery, R.layout.gallery_list_item, clickListener)
