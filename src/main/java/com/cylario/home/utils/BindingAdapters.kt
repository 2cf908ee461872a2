/*
 * Data binding adapters that route the loadMediaBigImage and loadSmallPlayerImage XML attributes
 * to the core UI crop and round image helpers, each with its own placeholder; the nullable URL is
 * passed straight through.
 */
package com.cylario.home.utils

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.cylario.home.R
import com.galvimex.coreui.utils.loadCropImg
import com.galvimex.coreui.utils.loadRoundImg

@BindingAdapter("loadMediaBigImage")
fun loadQuotesImage(imageView: ImageView, imageUrl: String?) {
    loadCropImg(
        imageView,
        imageUrl,
        R.drawable.placeholder_news_large
    )
}

@BindingAdapter("loadSmallPlayerImage")
fun loadSmallPlayerImage(view: ImageView, url: String?) {
    loadRoundImg(view, url, R.drawable.home_player_placeholder)
}
