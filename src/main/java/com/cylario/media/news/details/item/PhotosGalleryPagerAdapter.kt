/*
 * Pages the photos of an article header, one ImageView per photo, and sends every tap to the same
 * listener. The page view itself is the key object returned by instantiateItem, which is how
 * destroyItem and isViewFromObject find it.
 */
package com.cylario.media.news.details.item

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.cylario.core.repositories.kentico.PhotoEntity
import com.cylario.media.R
import com.galvimex.coreui.utils.ImageType
import com.galvimex.coreui.utils.getImageUrl
import com.galvimex.coreui.utils.loadCropImg

/**
 * The photos of an article's header gallery, one per page; a tap on a photo goes to [click].
 */
class PhotosGalleryPagerAdapter(
    private val photos: List<PhotoEntity>?,
    private val click: View.OnClickListener
) : PagerAdapter() {

    /**
     * A null photo list gives zero pages.
     */
    override fun getCount(): Int = photos?.size ?: 0

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        ImageView(container.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            // The photo URL is turned into a VERTICAL image URL, and the large news placeholder is
            // used while loading or when there is none.
            loadCropImg(photos?.get(position)?.url.getImageUrl(ImageType.VERTICAL), R.drawable.placeholder_news_large)
            setOnClickListener(click)
            container.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Because instantiateItem returns the ImageView itself, a page matches only its own view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`
}
