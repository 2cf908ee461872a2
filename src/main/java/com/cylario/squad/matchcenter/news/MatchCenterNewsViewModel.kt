/*
 * Loads news for the current match from the content repository and turns each item into a
 * clickable cell for the fragment. From init until onCleared it observes the parent view model's
 * match, and only the first non-null match starts loading. The news query is re-run 60 seconds
 * after each completion and 60 seconds after each error, so the list keeps refreshing. Clicks on
 * cells are passed out through a single-shot event that the fragment observes.
 */
package com.cylario.squad.matchcenter.news

import androidx.lifecycle.Observer
import com.cylario.core.repositories.kentico.KenticoContentRepository
import com.cylario.core.repositories.squad.MatchItem
import com.cylario.media.news.models.NewsUI
import com.cylario.media.news.models.NewsUIMapper
import com.cylario.squad.matchcenter.flow.MatchCenterViewModel
import com.cylario.squad.matchcenter.news.cells.MatchCenterNewsCell
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.coreui.utils.SingleLiveEvent
import com.galvimex.coreui.utils.extensions.handleError
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import io.reactivex.disposables.Disposable
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.util.Locale
import java.util.concurrent.TimeUnit

class MatchCenterNewsViewModel(private val matchCenterViewModel: MatchCenterViewModel) : BaseStateViewModel<List<Cell<*>>>(), KoinComponent {

    private var matchItem: MatchItem? = null
    private val kenticoRepository by inject<KenticoContentRepository>()
    internal val newsUiMapper by inject<NewsUIMapper>()
    /**
     * The same delay is used both for polling after success and for retrying after failure.
     */
    private val autorefreshIntervalInSeconds = 60L
    private val matchObserver = Observer<MatchItem> { item ->
        setMatchItem(item)
    }
    val onClicked = SingleLiveEvent<ClickItem<NewsUI>>()

    init {
        // The loading scene shows until the first match arrives and content replaces it.
        baseDataState.showLoadingScene()
        // observeForever is used because a ViewModel has no lifecycle owner, which is why
        // onCleared must remove the observer.
        matchCenterViewModel.match.observeForever(matchObserver)
    }

    private fun setMatchItem(value: MatchItem?) {
        // Later match values are ignored, so the query keeps using the first match.
        if (matchItem == null && value != null) {
            matchItem = value
            firstLoad()
        }
    }

    override fun onCleared() {
        matchCenterViewModel.match.removeObserver(matchObserver)
        super.onCleared()
    }

    override fun subscribeData(force: Boolean): Disposable {
        // This throws if called before a match is set. Example query: tag "a", short names "MIL"
        // and "INT" give "a,mil_int"; without a competition only "mil_int". A null name appears as
        // the text "null".
        val match = requireNotNull(matchItem)
        // Tag format: <competition tag>,<home short name>_<away short name>
        val query = "${matchCenterViewModel.competition?.tag?.let { "$it," }.orEmpty()}${match.homeTeam.shortName?.toLowerCase(Locale.ROOT)}_${match.awayTeam.shortName?.toLowerCase(Locale.ROOT)}"
        // An error first triggers handleError through doOnError, and then retryWhen resubscribes
        // after the delay. The subscribe error handler can therefore only receive failures from
        // the mapping steps that follow.
        return kenticoRepository.getNewsByTag(query)
                .observeOnMain()
                .doOnError { baseDataState.handleError() }
                .repeatWhen { complete -> complete.delay(autorefreshIntervalInSeconds, TimeUnit.SECONDS) }
                .retryWhen { error -> error.delay(autorefreshIntervalInSeconds, TimeUnit.SECONDS) }
                .map { videos -> videos.map { newsUiMapper.mapNews(it) } }
                .map { videos -> videos.map { MatchCenterNewsCell(it) { data -> onClicked.value = data } } }
                .observeOnMain()
                .subscribe({ baseDataState.showContentScene(it) },
                        { baseDataState.handleError() })
    }

}
