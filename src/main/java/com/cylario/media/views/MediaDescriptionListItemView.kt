/*
 * Shows one media entry as a thumbnail, a subtitle and an included footer whose title and date
 * views are filled by data binding. The constructor inflates the layout, binds the footer
 * container, applies XML attributes for text sizes, the player button and margins, and then paints
 * title and date white. Setting media loads the thumbnail, passes the item to the footer binding
 * as BR.item and copies its subtitle into the description. The footer binding is nullable, so each
 * footer step is skipped when it is null.
 */
package com.cylario.media.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.cylario.media.BR
import com.cylario.media.R
import com.cylario.media.databinding.MediaFooterIncludeBinding
import com.cylario.media.video.common.MediaInfoUi
import com.galvimex.coreui.utils.loadCropImg
import com.galvimex.coreui.utils.extensions.spToPx
import com.galvimex.coreui.utils.extensions.toPx
import com.galvimex.kotlin.extensions.getColorInt

class MediaDescriptionListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mediaBindings: MediaFooterIncludeBinding?
    private val description: TextView

    init {
        inflate(context, R.layout.media_description_list_item_view, this)
        // Must come after the inflate call, because the container exists only once the layout is
        // attached to this view.
        mediaBindings = DataBindingUtil.bind(findViewById(R.id.mediaInfoContainer))
        description = findViewById(R.id.description)
        // A view built in code has no attributes, so none of the sizes, margins or player button
        // settings below are applied and the layout's own values remain.
        attrs?.let { handleAttrs(it) }

        mediaBindings?.title?.setTextColor(context.getColorInt(R.color.app_white))
        mediaBindings?.date?.setTextColor(context.getColorInt(R.color.app_white))
    }

    var media: MediaInfoUi? = null
        set(value) {
            field = value
            // A null value only clears the stored field; the image, footer and description keep
            // the previous item's content.
            value?.let {
                val imageView: ImageView = findViewById(R.id.image)
                imageView.loadCropImg(it.thumbnail, R.drawable.placeholder_news_large)
                mediaBindings?.setVariable(BR.item, value)
                description.text = it.subtitle
            }
        }

    private fun handleAttrs(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.MediaDescriptionListItemView).also {
            // getDimension returns pixels, hence COMPLEX_UNIT_PX; absent attributes fall back to
            // 22sp for the title and 12sp for the date and description.
            mediaBindings?.title?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                it.getDimension(R.styleable.MediaDescriptionListItemView_mediaTitleTextSize, 22f.spToPx())
            )
            mediaBindings?.date?.let { date ->
                date.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    it.getDimension(R.styleable.MediaDescriptionListItemView_mediaDateTextSize, 12f.spToPx())
                )
            }
            description.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                it.getDimension(R.styleable.MediaDescriptionListItemView_mediaDescriptionTextSize, 12f.spToPx())
            )

            // The play overlay stays hidden unless hasPlayerButton is true.
            findViewById<ImageView>(R.id.playerButton).visibility = if (it.getBoolean(
                    R.styleable.MediaDescriptionListItemView_hasPlayerButton,
                    false
                )
            ) View.VISIBLE else View.GONE

            // One value, 15 through toPx by default, sets the date's start and top margins and the
            // title's top and bottom margins; the end margins and the title's start margin keep
            // their current values.
            val titleMargin = it.getDimensionPixelSize(R.styleable.MediaDescriptionListItemView_mediaTitleMargin, 15.toPx())
                (mediaBindings?.date?.layoutParams as? LayoutParams)?.apply {
                    val end = marginEnd
                    this.marginStart = titleMargin
                    topMargin = titleMargin
                    marginEnd = end
                }
                (mediaBindings?.title?.layoutParams as? LayoutParams)?.apply {
                    val s = marginStart
                    val e = marginEnd
                    marginStart = s
                    topMargin = titleMargin
                    marginEnd = e
                    bottomMargin = titleMargin
                }
        }.recycle()
    }
}
