/*
 * Lays out man-of-the-match candidates in a centred horizontal row, one inflated data-bound item
 * per player. Each call to setPlayers rebuilds the row from scratch.
 */
package com.cylario.home.home.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cylario.home.databinding.MotmPlayerVoteItemBinding
import com.cylario.home.utils.loadSmallPlayerImage
import com.cylario.squad.manofthematch.models.ManOfMatchHomePlayerUi

class ManOfTheMatchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setPlayers(players: List<ManOfMatchHomePlayerUi>?) {
        // Clearing first stops repeated calls from stacking items, and a null or empty list leaves
        // the row empty.
        removeAllViews()
        players?.forEach { player ->
            MotmPlayerVoteItemBinding.inflate(LayoutInflater.from(context), this, true).apply {
                item = player
                loadSmallPlayerImage(image, player.player.smallImage)
                // Applies the bound item at once, instead of on the next frame.
                executePendingBindings()
            }
        }
    }
}
