/*
 * Data-binding adapters that let layout XML set images, text and visibility. The image adapters
 * hand a possibly null URL to Glide with a scale mode (circle crop, center crop, center inside or
 * fit center) and an optional placeholder, or set a resource or colour tint. Text adapters resolve
 * string resources, and two adapters map a Boolean to a visibility.
 */
package com.galvimex.coreui.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.galvimex.coreui.R
import com.galvimex.kotlin.extensions.getColorInt

@BindingAdapter("loadImage")
fun loadImage(view: ImageView, url: String?) {
    Glide.with(view.context)
        .load(url)
        .into(view)
}

/**
 * Also bound to loadImage; data binding picks this overload when the layout sets placeholder too,
 * which must be a drawable resource id.
 */
@BindingAdapter("loadImage", "placeholder")
fun loadImageWithPlaceholder(view: ImageView, url: String?, placeholder: Int) {
    Glide.with(view.context)
        .load(url)
        .apply(RequestOptions().placeholder(placeholder))
        .into(view)
}

@BindingAdapter("tintImageResource")
fun tintImageResource(view: ImageView, color: Int) {
    view.setColorFilter(view.context.getColorInt(color))
}

@BindingAdapter("loadResource")
fun loadResource(view: ImageView, resId: Int) {
    view.setImageResource(resId)
}

@BindingAdapter(
    "loadRoundImg:url",
    "loadRoundImg:placeholder"
)
fun loadRoundImg(imageView: ImageView, url: String?, placeholder: Int) {
    Glide.with(imageView.context)
        .load(url)
        .apply(
            RequestOptions()
                .optionalCircleCrop()
                .placeholder(placeholder)
        )
        .into(imageView)
}

@BindingAdapter("loadCropImg")
fun loadCropImg(imageView: ImageView, url: String?) {
    Glide.with(imageView.context)
        .load(url)
        .apply(RequestOptions().centerCrop())
        .into(imageView)
}

@BindingAdapter("loadCropImg", "placeholder")
fun loadCropImg(imageView: ImageView, url: String?, placeholder: Int) {

    // The placeholder is loaded as a center-cropped thumbnail request rather than through
    // RequestOptions.placeholder, so it shows while the URL loads and then cross-fades into the
    // full image.
    Glide.with(imageView.context)
        .load(url)
        .thumbnail(
            Glide.with(imageView.context)
                .load(placeholder)
                .apply(RequestOptions().centerCrop())
        )
        .apply(RequestOptions().centerCrop())
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(imageView)
}

@BindingAdapter("loadCenterImg")
fun loadCenterImg(imageView: ImageView, url: String?) {
    Glide.with(imageView.context)
        .load(url)
        .apply(RequestOptions().centerInside())
        .into(imageView)
}

@BindingAdapter("loadFitImg")
fun loadFitImg(imageView: ImageView, url: String?) {
    // Without a placeholder attribute the app logo drawable is used.
    Glide.with(imageView.context)
        .load(url)
        .apply(RequestOptions().fitCenter().placeholder(R.drawable.ic_logo_toolbar))
        .into(imageView)
}

@BindingAdapter(
    "loadFitImg:url",
    "loadFitImg:placeholder"
)
fun loadFitImg(imageView: ImageView, url: String?, placeholder: Int) {
    Glide.with(imageView.context)
        .load(url)
        .apply(RequestOptions().fitCenter().placeholder(placeholder))
        .into(imageView)
}

@BindingAdapter("textResId")
fun bindTextResId(textView: TextView, textId: Int?) {
    // Both null and the text_not_specified resource clear the text instead of showing a string.
    if (textId == null || textId == R.string.text_not_specified) {
        textView.text = null
    } else {
        textView.text = textView.context.getString(textId)
    }
}

/**
 * The count goes into motm_votes_android as text, so 12 is passed as "12".
 */
@BindingAdapter("bind:setTextVotes")
fun setTextVotes(textView: TextView, votes: Int) {
    textView.text =
        textView.resources.getString(R.string.motm_votes_android, votes.toString())
}

@BindingAdapter("underlineText")
fun underlineText(view: TextView, text: String?) {
    // Null is treated as an empty string before underline() is applied.
    view.text = (text ?: "").underline()
}

@BindingAdapter("viewVisibility")
fun viewVisibility(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * Unlike viewVisibility, hiding keeps the view's layout space because INVISIBLE is used instead of
 * GONE.
 */
@BindingAdapter("bindIsInvisible")
fun bindIsInvisible(view: View, isInvisible: Boolean) {
    view.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
}
