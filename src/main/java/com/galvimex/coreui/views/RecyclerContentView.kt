package com.galvimex.coreui.views

import android.content.Context
import com.galvimex.components.views2.content.BaseRecyclerContentView
import com.galvimex.coreui.utils.extensions.initColor

/**
 * List content of the app's screens: the refresh spinner takes the accent colour.
 */
class RecyclerContentView(context: Context) : BaseRecyclerContentView(context) {
    init {
        contentRefreshLayout.initColor()
    }
}
