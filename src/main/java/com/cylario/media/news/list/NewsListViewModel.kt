/*
 * Loads a category's news one page at a time and turns each entry into a clickable list cell. The
 * pagination handler calls loadNews with a page number and pushes the resulting cells into the
 * shared base state. The parent NewsViewModel supplies the header and main news, which are
 * filtered out of the list. Clicks go out through onClicked, and account changes drive
 * loginSucceeded.
 */
package com.cylario.media.news.list

import androidx.lifecycle.Observer
import com.cylario.core.repositories.kentico.KenticoCategoryEntity
import com.cylario.core.repositories.kentico.KenticoContentRepository
import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.core.repositories.profile.ProfileRepository
import com.cylario.core.repositories.profile.models.AccountEntity
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.media.news.cells.NewsItemCell
import com.cylario.media.news.flow.NewsViewModel
import com.cylario.media.news.models.NewsUI
import com.cylario.media.news.models.NewsUIMapper
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.coreui.pagination.PaginationHandler
import com.galvimex.coreui.pagination.PaginationHandlerImpl
import com.galvimex.coreui.utils.SingleLiveEvent
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.koin.core.get
import org.koin.core.inject

class NewsListViewModel(
    val category: KenticoCategoryEntity?,
    private val newsViewModel: NewsViewModel
) : BaseStateViewModel<List<Cell<*>>>() {

    companion object {
        /**
         * Entries requested per page, and also the stride used to compute the skip offset.
         */
        const val PAGE_SIZE = 10
    }

    private val kenticoRepository: KenticoContentRepository by inject()
    private val newsUiMapper: NewsUIMapper by inject()
    var settingsRepository: SettingsRepository? = get()
    private val paginationHandler: PaginationHandler<Cell<*>> =
        PaginationHandlerImpl(baseDataState, ::loadNews, observerUI)
    val loginSucceeded = SingleLiveEvent<Boolean>()
    val profileRepository: ProfileRepository by inject()
    val onClicked = SingleLiveEvent<ClickItem<NewsUI>>()

    private val tokenObserver = Observer<AccountEntity?> {
        // The value starts null, so the first account emission always sets false. Only later
        // emissions with a non-null account set true, for example a login after the screen opened.
        loginSucceeded.value = it != null && loginSucceeded.value != null
    }

    init {
        loadNextPage()
        // observeForever is not tied to a lifecycle, so onCleared has to remove this observer.
        profileRepository.account.observeForever(tokenObserver)

    }

    fun loadNextPage() {
        paginationHandler.loadNextPage()
    }

    override fun reloadData(force: Boolean) {
        paginationHandler.reloadData()
    }

    /**
     * Returns no subscription, because loading goes only through the pagination handler.
     */
    override fun subscribeData(force: Boolean): Disposable? = null

    private fun loadNews(page: Int): Single<List<Cell<*>>> {
        // requireNotNull throws if the settings repository or its current language is null.
        if (page > 0) analytics.trackNewsScroll(category?.localizedString?.getValue(requireNotNull(settingsRepository?.currentLanguage)), page)
        // Pages are 1-based here: page 1 gives skip 0, and page 3 gives skip 20.
        val skip = (page - 1) * PAGE_SIZE
        return kenticoRepository.getNewsByCategory(category?.api, skip, PAGE_SIZE)
            .map {

                // On the first page, drop the item already shown as the header news
                val news = if (skip == 0 && it.isNotEmpty() && newsViewModel.baseDataState.contentData.value?.title == it.firstOrNull()?.title)
                    it.subList(1, it.size)
                else it

                news
                    .filter { newsEntity -> newsEntity.id != newsViewModel.mainNews.value?.id }
                    .map { item: NewsEntity -> NewsItemCell(newsUiMapper.mapNews(item)) { onClicked.value = it} }
            }
    }

    override fun onCleared() {
        profileRepository.account.removeObserver(tokenObserver)
        super.onCleared()
        paginationHandler.clear()
    }
}
