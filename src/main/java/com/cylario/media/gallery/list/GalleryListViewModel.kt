/*
 * Loads a category's galleries page by page, turns each one into a clickable cell, and reports
 * taps and sign-ins to the list screen. A PaginationHandler calls loadGallery with a page number,
 * and each cell's click puts its item into onClicked. Construction loads the first page and starts
 * observing the profile account forever, so onCleared must remove that observer.
 */
package com.cylario.media.gallery.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.cylario.core.repositories.kentico.KenticoCategoryEntity
import com.cylario.core.repositories.kentico.KenticoContentRepository
import com.cylario.core.repositories.profile.ProfileRepository
import com.cylario.core.repositories.profile.models.AccountEntity
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.media.gallery.cell.GalleryItemCell
import com.cylario.media.gallery.models.GalleryUI
import com.cylario.media.gallery.models.GalleryUIMapper
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.pagination.PaginationHandler
import com.galvimex.coreui.pagination.PaginationHandlerImpl
import com.galvimex.coreui.utils.SingleLiveEvent
import com.galvimex.coreui.utils.extensions.handleError
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.koin.core.get
import org.koin.core.inject

class GalleryListViewModel(val category: KenticoCategoryEntity?) :
    BaseStateViewModel<List<Cell<*>>>() {

    private val kenticoRepository: KenticoContentRepository by inject()

    private val galleryUiMapper: GalleryUIMapper by inject()

    var settingsRepository: SettingsRepository? = get()

    val loginSucceeded = MutableLiveData<Boolean>()

    val profileRepository: ProfileRepository by inject()

    val onClicked = SingleLiveEvent<GalleryUI>()

    private val paginationHandler: PaginationHandler<Cell<*>> =
        PaginationHandlerImpl(baseDataState, ::loadGallery, observerUI)

    // The first emission only initializes the value; later sign-ins report success
    private val tokenObserver = Observer<AccountEntity?> {
        // While the value is still null, the first emission always yields false, even for an
        // existing account. After that, a non-null account gives true and null gives false.
        loginSucceeded.value = it != null && loginSucceeded.value != null
    }

    init {
        loadNextPage()
        profileRepository.account.observeForever(tokenObserver)
    }

    fun loadNextPage() {
        paginationHandler.loadNextPage()
    }

    override fun reloadData(force: Boolean) {
        paginationHandler.reloadData()
    }

    private fun loadGallery(page: Int): Single<List<Cell<*>>> {
        if (page > 0) {
            // Every page above zero is reported, with the category name in the current language.
            // requireNotNull throws if settingsRepository or its language is null.
            analytics.trackPhotoGalleryScroll(
                category?.localizedString?.getValue(requireNotNull(settingsRepository?.currentLanguage)),
                page
            )
        }
        // Pages start at 1. With PAGE_SIZE 5, page 1 gives offset 0 and page 3 gives offset 10.
        val offset = (page - 1) * PAGE_SIZE
        return kenticoRepository
            .getGalleryByCategory(category?.api, offset, PAGE_SIZE)
            .doOnError { baseDataState.handleError() }
            .map {
                it.map { gallery ->
                    GalleryItemCell(galleryUiMapper.mapGallery(gallery)) { onClicked.value = it.item }
                }
            }
    }

    override fun onCleared() {
        // Removes the forever observer added in init, so the repository no longer references this
        // view model.
        profileRepository.account.removeObserver(tokenObserver)
        super.onCleared()
        paginationHandler.clear()
    }


    /**
     * Returns null because all loading goes through the pagination handler.
     */
    override fun subscribeData(force: Boolean): Disposable? = null

    companion object {
        const val PAGE_SIZE = 5
    }
}
