package com.cylario.media.video.main.cells

import com.cylario.media.video.main.models.MainVideoUI
import com.galvimex.components.adapter.recycler.data.Cell

/**
 * A row of the videos home: the top video or a category carousel.
 */
open class MainVideoCell(data: MainVideoUI, layoutId: Int) : Cell<MainVideoUI>(data.id, data, layoutId)
