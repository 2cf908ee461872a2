/*
 * Fills a pooled bitmap of the configured size by drawing the source scaled up or down until it
 * covers that size, then offsetting it so the overflow is cut evenly left and right and,
 * vertically, by the crop type. The cache key, equals and hashCode all use width, height and crop
 * type, so two instances with the same settings count as one transformation.
 */
package com.cylario.home.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.max

/**
 * Scales the image to cover width x height and crops it there, keeping its top, centre or bottom.
 */
class CropTransformation(
    private val width: Int,
    private val height: Int,
    private val cropType: CropType = CropType.CENTER
) : BitmapTransformation() {

    enum class CropType { TOP, CENTER, BOTTOM }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A zero width or height keeps the source size on that axis; outWidth and outHeight are
        // not read.
        val targetWidth = if (width == 0) toTransform.width else width
        val targetHeight = if (height == 0) toTransform.height else height
        // A source that reports no config gets ARGB_8888.
        val bitmap = pool.get(targetWidth, targetHeight, toTransform.config ?: Bitmap.Config.ARGB_8888)
        bitmap.setHasAlpha(true)
        // The larger ratio makes the scaled image at least as big as the target on both axes; e.g.
        // 200x100 into 100x100 gives ratios 0.5 and 1.0, so scale 1.0 and scaled size 200x100.
        val scale = max(targetWidth.toFloat() / toTransform.width, targetHeight.toFloat() / toTransform.height)
        val scaledWidth = scale * toTransform.width
        val scaledHeight = scale * toTransform.height
        // Always centred horizontally: in that example left = (100 - 200) / 2 = -50, cutting 50 px
        // from each side.
        val left = (targetWidth - scaledWidth) / 2
        // e.g. 100x200 into 100x100 gives scale 1 and scaled height 200, so the top is 0 for TOP,
        // -50 for CENTER and -100 for BOTTOM.
        val top = when (cropType) {
            CropType.TOP -> 0f
            CropType.CENTER -> (targetHeight - scaledHeight) / 2
            CropType.BOTTOM -> targetHeight - scaledHeight
        }
        // A null source rect draws the whole source into the destination rectangle; whatever falls
        // outside the canvas is cut off.
        Canvas(bitmap).drawBitmap(toTransform, null, RectF(left, top, left + scaledWidth, top + scaledHeight), Paint(Paint.FILTER_BITMAP_FLAG))
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The name of the crop type is appended after both sizes, so settings that differ give
        // different keys.
        messageDigest.update("$ID$width$height$cropType".toByteArray(CHARSET))
    }

    override fun equals(other: Any?) =
        other is CropTransformation && other.width == width && other.height == height && other.cropType == cropType

    override fun hashCode() = ID.hashCode() + width * 100000 + height * 1000 + cropType.ordinal * 10

    companion object {
        private const val ID = "com.cylario.home.utils.CropTransformation"
    }
}
