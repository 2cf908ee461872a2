package com.galvimex.coreui.utils

import android.content.Context
import com.cylario.core.repositories.kentico.PhotoEntity

/*
 * Extension forms of the HTML helpers of WebUtilsKt.kt.
 */

fun Context.readHtmlFromAssets(path: String): String? = readHtmlFromAssets(this, path)

fun List<PhotoEntity>?.getHtmlForGallery2(tag: String): String = getHtmlForGallery2(this, tag)
