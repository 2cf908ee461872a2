/*
 * Displays a vote result as three photos. The player from playerToDisplay goes in the centre in
 * colour, and the two highest-voted other players go on the left and right in grayscale.
 * setManOfMatch chooses a player for each slot and passes each one to loadImage. loadImage waits
 * until that ImageView has been measured, then uses Glide to load a top-cropped image sized to the
 * view.
 */
package com.cylario.home.home.views

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.doOnPreDraw
import com.cylario.home.R
import com.cylario.home.home.models.ManOfMatchHomeUi
import com.cylario.home.utils.CropTransformation
import com.cylario.home.utils.GrayscaleTransformation
import com.cylario.squad.manofthematch.models.ManOfMatchHomePlayerUi
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions

class PlayerVoteResultPhotoView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
	
	// Inflate before the views below are looked up
	init {
		LayoutInflater.from(context).inflate(R.layout.player_vote_result_photo_view, this, true)
	}
	
	private val playerCenter: ImageView = findViewById(R.id.playerCenter)
	private val playerLeft: ImageView = findViewById(R.id.playerLeft)
	private val playerRight: ImageView = findViewById(R.id.playerRight)
	
	fun setManOfMatch(item: ManOfMatchHomeUi?) {
		// If the item or its playerToDisplay is null, the method returns without changes, so any
		// photos from an earlier call stay on screen.
		if (item?.playerToDisplay == null) {
			return
		}
		val centerPlayer = item.playerToDisplay
		// The centre player is removed by id and the rest are sorted by votes, highest first. For
		// example, with votes 10 (centre), 3 and 7, the left slot gets 7 and the right slot gets
		// 3. If players is null, both side slots receive null.
		val loosingPlayers = item.players?.filter { it.id != centerPlayer?.id }?.sortedByDescending { it.votes }
		loadImage(playerCenter, item.playerToDisplay, false)
		loadImage(playerLeft, loosingPlayers?.getOrNull(0), true)
		loadImage(playerRight, loosingPlayers?.getOrNull(1), true)
	}
	
	private fun loadImage(
		imageView: ImageView,
		player: ManOfMatchHomePlayerUi?,
		isBlackWhite: Boolean
	) {
		// A null player skips loading entirely, so that slot keeps whatever image it already had.
		player?.let {
			// Inside this lambda, it is the measured view, which gives the crop its real width and
			// height.
			imageView.doOnPreDraw {
				val transformations = mutableListOf<Transformation<Bitmap>>()
				transformations.add(
					CropTransformation(
						it.measuredWidth,
						it.measuredHeight,
						CropTransformation.CropType.TOP
					)
				)
				if (isBlackWhite) {
					transformations.add(GrayscaleTransformation())
				}
				val options = RequestOptions().optionalTransform(MultiTransformation(transformations))
				Glide.with(imageView)
					.load(player.player.mediumImage)
					.apply(options)
					.thumbnail(Glide.with(imageView).load(player.placeholder).apply(options))
					.into(imageView)
			}
		}
	}
}
