/*
 * Data-binding adapters that load player images into an ImageView.
 */
package com.cylario.squad.utils

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.cylario.squad.R
import com.galvimex.coreui.utils.loadImageWithPlaceholder
import com.galvimex.coreui.utils.loadRoundImg

/**
 * Both attributes must be set in the layout for this adapter to apply.
 */
@BindingAdapter("loadPlayerImage", "placeholder")
fun loadLargePlayerImage(view: ImageView, url: String?, placeholder: Int) =
    view.loadImageWithPlaceholder(url, placeholder)

/**
 * Always falls back to the fixed home placeholder.
 */
@BindingAdapter("loadRoundPlayerImage")
fun loadRoundPlayerImage(view: ImageView, url: String?) =
    view.loadRoundImg(url, R.drawable.home_player_placeholder)
