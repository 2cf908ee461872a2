/*
 * A horizontal video carousel with a title, a "see more" button and a custom scroll indicator.
 * Assigning videoByCategory fills the title and button, then submits one cell per video to the
 * adapter. After the list is applied, and again on every scroll, the visible fraction and offset
 * fraction of the scroll range are pushed to the indicator. Item taps are turned into playlist
 * arguments for the row's video listener.
 */
package com.cylario.media.video.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylario.core.repositories.kentico.VideoPlaylistArgs
import com.cylario.media.R
import com.cylario.media.video.category.cells.MainVideoCarouselCell
import com.cylario.media.video.common.VideoUI
import com.cylario.media.video.main.models.VideoByCategory
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.coreui.utils.extensions.toPx

class MainVideoCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val seeMore: View
    private val scrollIndicator: VideoScrollIndicatorView
    private val title: TextView
    private val recyclerView: RecyclerView

    /**
     * The setter stores the value first and refills only for non-null values, so assigning null
     * keeps the old content on screen.
     */
    var videoByCategory: VideoByCategory? = null
        set(value) {
            field = value
            value?.run {
                fillVideo(value)
            }
        }

    /**
     * Reads videoByCategory at tap time and ignores negative positions. Tapping the third of five
     * videos passes all five entities and index 2.
     */
    private val itemClickListener: (ClickItem<VideoUI>) -> Unit = {
        videoByCategory?.apply {
            if (it.position >= 0) {
                videoClickListener(
                    VideoPlaylistArgs(
                        videos.map { it.entity },
                        it.position
                    )
                )
            }
        }
    }

    private fun fillVideo(videoByCategory: VideoByCategory) {
        title.text = videoByCategory.category.name
        seeMore.setOnClickListener { videoByCategory.categoryClickListener(videoByCategory.category) }
        // The commit callback runs once the list has been applied, so the scroll measures reflect
        // the new items.
        compositeAdapter.submitList(
            videoByCategory.videos.map {
                MainVideoCarouselCell(it, itemClickListener)
            },
            Runnable {
                val extent = recyclerView.computeHorizontalScrollExtent()
                val range = recyclerView.computeHorizontalScrollRange()
                val offset = recyclerView.computeHorizontalScrollOffset()
                // Both values are fractions of the full range: with extent 300, range 1200 and
                // offset 600, the width is 0.25 and the offset is 0.5.
                val computeWidth = extent.toFloat() / range.toFloat()
                val computeOffset = offset.toFloat() / range.toFloat()
                scrollIndicator.updateScroll(computeWidth, computeOffset)
            }
        )
    }

    /**
     * This must stay above init, because property initializers run in declaration order and init
     * assigns it to the RecyclerView.
     */
    private val compositeAdapter = CompositeAdapter(true)

    init {
        // Inflates the layout into this view, so the findViewById calls below can find its
        // children.
        inflate(context, R.layout.main_video_carousel_view, this)
        seeMore = findViewById(R.id.see_more)
        scrollIndicator = findViewById(R.id.scrollIndicator)
        title = findViewById(R.id.title)
        recyclerView = findViewById<RecyclerView>(R.id.carouselRecycler).apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            adapter = compositeAdapter
            // Sets a 4dp gap, converted to pixels, on the item sides.
            val space = 4f.toPx().toInt()
            addItemDecoration(
                SpaceItemDecoration(
                    space,
                    0,
                    space,
                    0,
                    space,
                    0,
                    space,
                    0
                )
            )
            // Repeats the fraction math from fillVideo so the indicator follows the user's
            // scrolling.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val extent = recyclerView.computeHorizontalScrollExtent()
                    val range = recyclerView.computeHorizontalScrollRange()
                    val offset = recyclerView.computeHorizontalScrollOffset()
                    val computeWidth = extent.toFloat() / range.toFloat()
                    val computeOffset = offset.toFloat() / range.toFloat()
                    scrollIndicator.updateScroll(computeWidth, computeOffset)
                }
            })
        }
    }
}
