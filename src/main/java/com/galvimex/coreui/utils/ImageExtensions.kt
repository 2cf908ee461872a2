package com.galvimex.coreui.utils

import android.widget.ImageView

/*
 * Extension forms of the image helpers of BindingFunctions.kt and ImageUtils.kt, for Kotlin
 * callers; data binding calls the plain forms.
 */

fun ImageView.loadImage(url: String?) = loadImage(this, url)

fun ImageView.loadImageWithPlaceholder(url: String?, placeholder: Int) = loadImageWithPlaceholder(this, url, placeholder)

fun ImageView.loadRoundImg(url: String?, placeholder: Int) = loadRoundImg(this, url, placeholder)

fun ImageView.loadCropImg(url: String?, placeholder: Int) = loadCropImg(this, url, placeholder)

fun String?.getImageUrl(type: ImageType): String? = getImageUrl(this, type)
