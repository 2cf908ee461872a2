/*
 * Fetches one news entity by its code name from the content repository and publishes it through a
 * single-shot live event, keeping one subscription at a time so a new request replaces the last.
 */
package com.cylario.media.news.details.item

import com.cylario.core.repositories.kentico.KenticoContentRepository
import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.core.repositories.settings.SettingsRepository
import com.galvimex.coreui.utils.SingleLiveEvent
import com.galvimex.coreui.viewmodel.BaseViewModel

import io.reactivex.disposables.Disposable

import org.koin.core.inject

class NewsItemsViewModel : BaseViewModel() {

    val settingsRepository: SettingsRepository by inject()

    private val kenticoRepository: KenticoContentRepository by inject()

    val newsDetails = SingleLiveEvent<NewsEntity>()

    private var newsDisposable: Disposable? = null

    fun loadNewsDetails(codeName: String) {
        // Disposing the earlier subscription first stops a late result for a previous code name
        // from overwriting the one asked for now.
        newsDisposable?.dispose()
        newsDisposable = kenticoRepository.getNewsById(codeName)
            .observeOnMain()
            .subscribe({ it ->
                newsDetails.value = it
            }, {})
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops a pending load from writing to newsDetails after the view model is
        // cleared.
        newsDisposable?.dispose()
    }
}
