/*
 * Shows one category's galleries as a paged list and opens a tapped gallery in a dialog. The view
 * model is built from the category in the fragment arguments; it supplies the cells and emits taps
 * through onClicked. The fragment stores the tapped entity in photos. A premium gallery tapped
 * without an account sends the user to login instead, and the stored entity opens once
 * loginSucceeded reports true.
 */
package com.cylario.media.gallery.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.cylario.core.analytics.GallerySource
import com.cylario.core.repositories.kentico.KenticoCategoryEntity
import com.cylario.core.repositories.kentico.MediaEntity
import com.cylario.media.R
import com.cylario.media.gallery.details.GalleryDialogFragment
import com.cylario.media.gallery.models.GalleryUI
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.galvimex.coreui.utils.extensions.listenScroll
import com.galvimex.coreui.utils.extensions.nonNullObserve
import com.galvimex.coreui.utils.extensions.safeNavigate
import com.galvimex.coreui.utils.extensions.toPx

class GalleryListFragment : BaseRecyclerFragment() {

    override val viewModel get() = super.viewModel as GalleryListViewModel

    /**
     * Last tapped gallery, kept so that a login forced by its premium flag can still open it
     * afterwards; onDestroy clears it.
     */
    private var photos: MediaEntity? = null

    override fun initRecycler(contentView: IRecyclerContentView) {
        super.initRecycler(contentView)
        // Ties loadNextPage to the list's scrolling, passing the same PAGE_SIZE the view model
        // requests per page.
        contentView.contentRecyclerView.listenScroll(
            viewModel::loadNextPage,
            GalleryListViewModel.PAGE_SIZE
        )
        // Adds a space of 10, converted with toPx, on every side of each item.
        contentView.contentRecyclerView.addItemDecoration(
            SpaceItemDecoration(left = 10.toPx(), right = 10.toPx(), top = 10.toPx(), bottom = 10.toPx())
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onClicked.observe(viewLifecycleOwner) {
            photos = it.entity
            // Premium galleries require a signed-in account
            if (it.entity.isPremium) {
                // A free gallery, or a premium one with a signed-in account, falls through to
                // openGallery; otherwise photos stays set for the login result below.
                if (viewModel.profileRepository.account.value == null) {
                    findNavController().safeNavigate(R.id.action_galleryFragment_to_loginWebFragment)
                    return@observe
                }
            }
            photos?.let(::openGallery)
        }
        // Only true reopens the stored gallery; the false set on the view model's first account
        // emission is ignored.
        viewModel.loginSucceeded.nonNullObserve(this) {
            if (it) {
                photos?.let(::openGallery)
            }
        }
    }

    private fun openGallery(gallery: MediaEntity) {
        analytics.trackGalleryDetails(GallerySource.GALLERY, gallery)
        // Opens the dialog at index 0 and shows it through the child fragment manager under
        // GalleryDialogFragment.TAG.
        GalleryDialogFragment.newInstance(gallery, 0)
            .show(childFragmentManager.beginTransaction(), GalleryDialogFragment.TAG)
    }

    override fun onDestroy() {
        photos = null
        super.onDestroy()
    }

    override fun createViewModel(): GalleryListViewModel {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return GalleryListViewModel(
                    requireNotNull(arguments).getSerializable(EXTRA_CATEGORY) as KenticoCategoryEntity?
                ) as T
            }
        }
        return ViewModelProviders.of(this, factory)[GalleryListViewModel::class.java]
    }

    companion object {
        const val EXTRA_CATEGORY = "EXTRA_CATEGORY"

        fun newInstance(
            category: KenticoCategoryEntity
        ): GalleryListFragment = GalleryListFragment().apply {
            arguments = Bundle().apply {
                putSerializable(EXTRA_CATEGORY, category)
            }
        }
    }
}
