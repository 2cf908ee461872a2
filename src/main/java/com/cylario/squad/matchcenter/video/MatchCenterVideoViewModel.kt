/*
 * Loads the videos tagged for the current match from the content repository and turns them into
 * clickable cells, reloading every 60 seconds. The view model watches the parent's match LiveData.
 * The first non-null match is stored and starts firstLoad. After that, subscribeData builds the
 * tag from that stored match and streams the cell lists into baseDataState. Cell taps are passed
 * to the fragment through onClicked.
 */
package com.cylario.squad.matchcenter.video

import androidx.lifecycle.Observer
import com.cylario.core.repositories.kentico.KenticoContentRepository
import com.cylario.core.repositories.squad.MatchItem
import com.cylario.media.video.category.models.VideoUIMapper
import com.cylario.media.video.common.VideoUI
import com.cylario.squad.matchcenter.flow.MatchCenterViewModel
import com.cylario.squad.matchcenter.video.cells.MatchCenterVideoCell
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

class MatchCenterVideoViewModel(
    private val matchCenterViewModel: MatchCenterViewModel
) : BaseStateViewModel<List<Cell<*>>>(), KoinComponent {

    private val kenticoContentRepository: KenticoContentRepository by inject()
    private val videoUiMapper: VideoUIMapper by inject()

    private val autorefreshIntervalInSeconds = 60L

    // Only the first non-null match triggers loading
    private var matchItem: MatchItem? = null
        set(value) {
            // Nulls and any later match are dropped, so matchItem keeps the first match for the
            // whole life of this view model.
            if (field == null && value != null) {
                field = value
                firstLoad()
            }
        }

    val onClicked = SingleLiveEvent<ClickItem<VideoUI>>()

    private val matchObserver = Observer<MatchItem> {
        matchItem = it
    }

    init {
        baseDataState.showLoadingScene()
        // observeForever is not tied to any lifecycle, so onCleared must remove this observer to
        // stop the parent holding this view model.
        matchCenterViewModel.match.observeForever(matchObserver)
    }

    override fun onCleared() {
        matchCenterViewModel.match.removeObserver(matchObserver)
        super.onCleared()
    }

    override fun subscribeData(force: Boolean): Disposable {
        // Throws IllegalArgumentException if a load starts before any match has arrived.
        val matchItemSnapshot = requireNotNull(matchItem)

        // For example, competition tag "pl" with teams "ARS" and "CHE" gives "pl,ars_che". Without
        // a competition the tag is "ars_che", and a null shortName is written as "null".
        val tag =
            "${matchCenterViewModel.competition?.tag?.let { "$it," }.orEmpty()}${matchItemSnapshot.homeTeam.shortName?.toLowerCase(
                Locale.ROOT
            )}_${matchItemSnapshot.awayTeam.shortName?.toLowerCase(Locale.ROOT)}"

        val getVideoCellsFlowable = kenticoContentRepository
            .getVideosByTag(tag).observeOnMain()
            .doOnError {
                // The error scene is shown before each retry. retryWhen resubscribes 60 seconds
                // after every error, so the stream keeps polling instead of ending.
                baseDataState.handleError()
            }
            .repeatWhen { observable ->
                observable.delay(autorefreshIntervalInSeconds, TimeUnit.SECONDS)
            }
            .retryWhen { observable ->
                observable.delay(autorefreshIntervalInSeconds, TimeUnit.SECONDS)
            }
            .map { videos ->
                videos
                    .map { videoEntity ->
                        videoUiMapper.mapVideo(videoEntity)
                    }
                    .map {
                        mapToMatchCenterCell(it)
                    }
            }.observeOnMain()

        // repeatWhen resubscribes 60 seconds after each completion, so every refresh replaces the
        // content scene with a fresh list.
        return getVideoCellsFlowable.subscribe({ list ->
            baseDataState.showContentScene(list)
        }, {
            baseDataState.handleError()
        })
    }

    /**
     * Each cell's click callback writes onClicked.value. This is a LiveData setValue, so the
     * callback must run on the main thread.
     */
    private fun mapToMatchCenterCell(videoUI: VideoUI): Cell<*> =
        MatchCenterVideoCell(videoUI) { item -> onClicked.value = item }
}
