/*
 * Shows a media entity's photos in a full-screen dialog with a swipeable pager, a "current of
 * total" indicator, a per-photo description, and close and share buttons. The fragment reads the
 * entity and start index from its arguments, gives the photo list to the inner pager adapter, and
 * refreshes the indicator and description on every page change. Tapping a page toggles a zoom mode
 * that hides the overlays and enables pinch zoom on the pages. Landscape forces zoom mode on and
 * blocks toggling. While the dialog exists the activity follows the sensor orientation; on destroy
 * it is reset to portrait.
 */
package com.cylario.media.gallery.details

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.cylario.core.repositories.kentico.MediaEntity
import com.cylario.core.repositories.kentico.PhotoEntity
import com.cylario.media.R
import com.github.chrisbanes.photoview.PhotoView
import com.galvimex.coreui.utils.ImageType
import com.galvimex.coreui.utils.ShareUtils
import com.galvimex.coreui.utils.getImageUrl
import com.galvimex.coreui.utils.loadImage
import com.galvimex.coreui.views.HackyViewPager
import com.galvimex.kotlin.extensions.withArguments

class GalleryDialogFragment : DialogFragment() {

    companion object {

        private const val EXTRA_ENTITY = "entity"
        private const val EXTRA_POSITION = "position"

        var TAG: String = "FullScreenDialog"

        /**
         * The entity goes into the arguments bundle by serialization, and the getters below read
         * it back from there on every access.
         */
        fun newInstance(galleryEntity: MediaEntity, position: Int) = GalleryDialogFragment().withArguments {
            putSerializable(EXTRA_ENTITY, galleryEntity)
            putInt(EXTRA_POSITION, position)
        }
    }

    private lateinit var pager: HackyViewPager
    private var textIndicator: TextView? = null
    private var description: TextView? = null
    private var indicatorContainer: FrameLayout? = null

    /**
     * Casting a null result throws, so the fragment must be built with newInstance before this is
     * read.
     */
    private val galleryEntity: MediaEntity
        get() = arguments?.getSerializable(EXTRA_ENTITY) as MediaEntity

    /**
     * Throws if the fragment has no arguments; a missing key gives 0.
     */
    private val position: Int
        get() = arguments?.getInt(EXTRA_POSITION)!!

    /**
     * When false, the overlays are visible and pages cannot be zoomed.
     */
    private var isInZoomingMode = false

    private val adapter = GalleryDetailsPagerAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    private fun setInZoomingMode(isZoomable: Boolean) {
        // Acts only on a real change, so repeated landscape configuration changes do nothing after
        // the first.
        if (isInZoomingMode != isZoomable) {
            isInZoomingMode = isZoomable

            // The indicator reappears only with more than one photo; a null list counts as zero
            // photos.
            indicatorContainer?.isVisible = !isZoomable && (galleryEntity.photos?.size
                ?: 0) > 1
            description?.isVisible = !isZoomable
            updateZoomingModeForPager(isZoomable)
        }
    }

    /**
     * Setting zoomMode covers pages created later, and the loop covers pages the pager already
     * holds. Each child must contain a PhotoView with id image, or the cast fails.
     */
    private fun updateZoomingModeForPager(isZoomable: Boolean) {
        adapter.zoomMode = isZoomable
        for (i in 0 until pager.childCount) {
            val container = pager.getChildAt(i)
            val childImage = container.findViewById<View>(R.id.image)
            (childImage as PhotoView).setZoomable(isZoomable)
        }
    }

    internal fun onImageClicked() {
        if (currentOrientation != Configuration.ORIENTATION_LANDSCAPE) {
            setInZoomingMode(!isInZoomingMode)
        }
    }

    /**
     * Starts as portrait and changes only in onConfigurationChanged. Returning to portrait does
     * not leave zoom mode, so the user taps to bring the overlays back.
     */
    private var currentOrientation = Configuration.ORIENTATION_PORTRAIT
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        currentOrientation = newConfig.orientation
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setInZoomingMode(true)
        }
    }

    override fun onDestroy() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Done after super.onStart so that the dialog's window fills the screen in both
        // directions.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.news_gallery_dialog, container, false)
        pager = view.findViewById(R.id.pager)
        textIndicator = view.findViewById<TextView>(R.id.textIndicator)
        description = view.findViewById<TextView>(R.id.description)
        indicatorContainer = view.findViewById<FrameLayout>(R.id.indicatorContainer)
        view.findViewById<ImageView>(R.id.close).setOnClickListener { dialog?.dismiss() }
        view.findViewById<ImageView>(R.id.share).setOnClickListener {
            ShareUtils.shareImageElement(requireContext(), adapter.getImageElement(pager.currentItem), galleryEntity.title)
        }
        // With a null photo list, the pager gets no adapter and the indicator text is never set.
        // The adapter is attached before data is assigned so its notifyDataSetChanged reaches the
        // pager, and currentItem is set only after the data exists.
        if (galleryEntity.photos != null) {
            indicatorContainer?.isVisible = (galleryEntity.photos?.size ?: 0) > 1
            pager.adapter = adapter
            adapter.data = galleryEntity.photos!!
            pager.currentItem = position
            updateIndicators(position)
        }
        // The listener is added after the start page is chosen, which is why updateIndicators is
        // called by hand above for the first page.
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateIndicators(position)
            }
        })
        return view
    }

    fun updateIndicators(position: Int) {
        // For position 2 in a five-photo list, the arguments are "3" and "5". Html turns the
        // formatted resource into plain text, using the flagged overload from API N onward.
        val gallery = requireContext().getString(R.string.news_photo_gallery, (position + 1).toString(), adapter.count.toString())
        textIndicator?.setText(
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) Html.fromHtml(gallery, Html.FROM_HTML_MODE_LEGACY).toString()
            else Html.fromHtml(gallery).toString())
        // Falls back to the entity title when the photo has no description or the position lies
        // past the list.
        description?.setText(if ((galleryEntity.photos?.size ?: 0) > position)
            galleryEntity.photos?.get(position)?.description ?: galleryEntity.title
        else galleryEntity.title)
    }

    /**
     * Declared inner so that its pages can call onImageClicked.
     */
    inner class GalleryDetailsPagerAdapter : PagerAdapter() {

        var data: List<PhotoEntity> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        var zoomMode = false

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val galleryItemContainer = LayoutInflater.from(container.context)
                .inflate(R.layout.gallery_details_item, container, false)
            val image = galleryItemContainer.findViewById<PhotoView>(R.id.image)
            image.setZoomable(zoomMode)
            // Throws if position is outside data; a null photo yields a null url.
            val photo: PhotoEntity? = data[position]
            image.loadImage(photo?.url.getImageUrl(ImageType.GALLERY_DIALOG))
            image.setOnClickListener {
                onImageClicked()
            }
            // The container listens as well, so taps outside the image bounds also toggle zoom
            // mode.
            galleryItemContainer.setOnClickListener { onImageClicked() }
            container.addView(galleryItemContainer)
            return galleryItemContainer
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as? View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun getCount(): Int {
            return data.size
        }

        /**
         * Returns null when the index is out of range, for example with an empty list, and the
         * share call then receives null.
         */
        fun getImageElement(position: Int): PhotoEntity? {
            return data.getOrNull(position)
        }

        /**
         * POSITION_NONE marks every page stale, so notifyDataSetChanged recreates all pages from
         * the new data.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }
}
