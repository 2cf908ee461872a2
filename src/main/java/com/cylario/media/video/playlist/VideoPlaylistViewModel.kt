/*
 * Holds the state for the video playlist screen. setupData turns VideoEntity items into UI models
 * and wraps each one in a VideoPlaylistCell whose click sends its position through onClicked. It
 * then pushes the list into baseDataState. loadVideoById instead fetches one video for a deep link
 * and publishes it on videoDetails, moving the scene from loading to content or error.
 */
package com.cylario.media.video.playlist

import com.cylario.core.repositories.deepLinks.DeepLinkEntity
import com.cylario.core.repositories.kentico.KenticoContentRepository
import com.cylario.core.repositories.kentico.VideoEntity
import com.cylario.core.repositories.profile.ProfileRepository
import com.cylario.media.R
import com.cylario.media.video.category.models.VideoUIMapper
import com.cylario.media.video.playlist.cells.VideoPlaylistCell
import com.galvimex.coreui.utils.SingleLiveEvent
import com.galvimex.coreui.utils.extensions.subscribeState
import com.galvimex.coreui.viewmodel.BaseDataState
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.koin.core.inject

class VideoPlaylistViewModel : BaseStateViewModel<List<VideoPlaylistCell>>() {

    private val kenticoRepository: KenticoContentRepository by inject()
    private val videoUiMapper: VideoUIMapper by inject()

    val profileRepository: ProfileRepository by inject()
    val onClicked = SingleLiveEvent<Int>()
    val videoDetails = SingleLiveEvent<VideoEntity>()

    /**
     * With three videos, indices 0 and 1 use the cell's default layout and index 2 uses the
     * last-item layout. An empty list gives an empty cell list.
     */
    fun setupData(videos: List<VideoEntity>) {
        val videosUi = videos.map { videoUiMapper.mapVideo(it) }
        Single.just(
                videosUi.mapIndexed { index, video ->
                    // The last cell uses its own layout
                    if (index == videos.size - 1) {
                        VideoPlaylistCell(video, R.layout.video_playlist_list_item_last, {
                            // The clicked cell's position is delivered once to observers through
                            // the SingleLiveEvent.
                            onClicked.value = it.position
                        })
                    } else {
                        VideoPlaylistCell(video, clickListener = {
                            onClicked.value = it.position
                        })
                    }
                }
        ).subscribeState(baseDataState, false)
    }

    /**
     * Returning null means subscribing starts no loading; content comes only from the two public
     * calls.
     */
    override fun subscribeData(force: Boolean): Disposable? = null

    fun loadVideoById(deepLinkEntity: DeepLinkEntity) {
        val videoId = deepLinkEntity.id
        // The loading scene stays up until one of the callbacks below replaces it.
        baseDataState.showLoadingScene()
        // The subscription is stored in the inherited disposable field, replacing whatever it
        // held.
        disposable = (kenticoRepository.getVideoById(videoId, language = deepLinkEntity.language)
                .observeOnMain()
                .subscribe({
                    videoDetails.value = it
                    // The content scene gets null instead of a cell list, and the cast lets the
                    // nullable list type accept it. The video itself reaches observers through
                    // videoDetails.
                    @Suppress("UNCHECKED_CAST") (baseDataState as BaseDataState<List<VideoPlaylistCell>?>).showContentScene(null)
                }, {
                    // Any failure of the request shows the error scene and leaves videoDetails
                    // unchanged.
                    baseDataState.showErrorScene()
                }))
    }
}
