/*
 * Drives the main video screen. On creation it shows the loading scene and starts the first load;
 * if the repository holds a deep link that is not a podcast, it also navigates straight to the
 * playlist screen and clears that link. subscribeData loads the menu's data through the
 * interactor, turns the optional top video and each category into UI models, and wraps them in
 * cells whose click handlers are bound here. Clicks reach the view through two single-fire events,
 * one carrying a category entity and one carrying playlist arguments, and load errors are passed
 * to the base data state.
 */
package com.cylario.media.video.main

import com.cylario.core.analytics.VideoSource
import com.cylario.core.repositories.deepLinks.DeepLinkEntity
import com.cylario.core.repositories.deepLinks.DeepLinkType
import com.cylario.core.repositories.deepLinks.DeepLinksRepository
import com.cylario.core.repositories.drawermenu.DrawerMenuRepository
import com.cylario.core.repositories.kentico.KenticoCategoryEntity
import com.cylario.core.repositories.kentico.VideoPlaylistArgs
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.media.R
import com.cylario.media.video.category.models.VideoUIMapper
import com.cylario.media.video.common.ThumbnailType
import com.cylario.media.video.main.cells.CarouselVideoCell
import com.cylario.media.video.main.cells.MainVideoCell
import com.cylario.media.video.main.cells.TopVideoCell
import com.cylario.media.video.main.models.MainVideoUI
import com.cylario.media.video.main.models.TopVideo
import com.cylario.media.video.main.models.VideoByCategory
import com.cylario.media.video.main.models.VideoCategoryUI
import com.cylario.media.video.playlist.VideoPlaylistFragmentArgs
import com.galvimex.coreui.navigation.NavigationCommand
import com.galvimex.coreui.utils.SingleLiveEvent
import com.galvimex.coreui.utils.extensions.handleError
import com.galvimex.coreui.utils.extensions.subscribeState
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.koin.core.get
import org.koin.core.inject

class MainVideoViewModel(private val menuId: String) : BaseStateViewModel<List<MainVideoCell>>() {

    private val videoUiMapper: VideoUIMapper by inject()

    private val drawerMenuRepository: DrawerMenuRepository by inject()

    /**
     * Read in onSeeMoreClicked through requireNotNull, so a null value makes a see-more click
     * throw IllegalArgumentException.
     */
    var settingsRepository: SettingsRepository? = get()

    private val mainVideoInteractor: MainVideoInteractor by inject()

    val categoryEntityLiveDate = SingleLiveEvent<KenticoCategoryEntity>()

    val videoPlayListLiveData = SingleLiveEvent<VideoPlaylistArgs>()

    private val deepLinksRepository: DeepLinksRepository = get()

    /**
     * A getter, so each access asks the repository again rather than caching the item.
     */
    private val deepLinkItem: DeepLinkEntity?
        get() = deepLinksRepository.getItem()

    init {
        baseDataState.showLoadingScene()

        firstLoad()

        deepLinkItem?.let {
            if (it.type != DeepLinkType.PODCAST) {
                // The deepLinkEntity argument reads the getter again, before the item is cleared
                // below, so it gets the same stored link.
                navigate(
                    NavigationCommand.To(
                        R.id.action_mainVideoFragment_to_videoPlaylistFragment,
                        VideoPlaylistFragmentArgs(
                            playlist = VideoPlaylistArgs(
                                videos = null,
                                position = 0,
                                deepLinkEntity = deepLinkItem,
                                source = VideoSource.NOTIFICATION
                            )
                        ).toBundle()
                    )
                )

                // Only non-podcast links are cleared; a podcast link stays in the repository.
                deepLinksRepository.setItem(null)
            }
        }
    }

    override fun subscribeData(force: Boolean): Disposable {
        val data: Single<List<MainVideoCell>> =
            mainVideoInteractor.loadData(menuId)
                .observeOnMain()
                .map {

                    mutableListOf<MainVideoUI>().apply {
                        // When the top video is absent, no TopVideoCell is made and the list
                        // begins with the category carousels.
                        it.topVideo.get()?.let { topVideo ->
                            add(
                                TopVideo(
                                    videoUiMapper.mapVideo(
                                        topVideo,
                                        ThumbnailType.HOME
                                    )
                                )
                            )
                        }

                        addAll(videoUiMapper.mapVideoByCategoryList(it.categories))
                    }.map { mainVideoUI ->
                        when (mainVideoUI) {
                            is TopVideo -> TopVideoCell(mainVideoUI).apply {
                                // Picks the category whose api matches the clicked video's
                                // category, falling back to the first category, so the top video
                                // opens inside a related playlist.
                                clickListener = { clickedVideo ->
                                    val videoCategory = it.categories.find { category ->
                                        category.category.api == clickedVideo.category
                                    } ?: it.categories.firstOrNull()
                                    if (videoCategory != null) {
                                        // If the clicked video is missing from that category, it
                                        // is put in front: category [A, B] and clicked C give [C,
                                        // A, B] at position 0. Membership is checked by id but the
                                        // position is found by dailyMotionId, and indexOfFirst
                                        // returns -1 when none matches.
                                        val list = if (videoCategory.videos.any { video ->
                                                video.id == clickedVideo.id
                                            }) {
                                            videoCategory.videos
                                        } else {
                                            listOf(clickedVideo) + videoCategory.videos
                                        }
                                        onVideoClicked(
                                            videoPlaylistArgs = VideoPlaylistArgs(
                                                videos = list,
                                                position = list.indexOfFirst { video ->
                                                    video.dailyMotionId == clickedVideo.dailyMotionId
                                                }
                                            )
                                        )
                                    } else {
                                        // Reached only when there are no categories at all, giving
                                        // a one-video playlist.
                                        onVideoClicked(
                                            videoPlaylistArgs = VideoPlaylistArgs(
                                                videos = listOf(clickedVideo)
                                            )
                                        )
                                    }
                                }
                            }
                            is VideoByCategory -> CarouselVideoCell(mainVideoUI.apply {
                                // Binds the carousel's callbacks to this view model, so its
                                // see-more and video taps go through the same events as the top
                                // video.
                                categoryClickListener = ::onSeeMoreClicked
                                videoClickListener = ::onVideoClicked
                            })
                        }
                    }
                }
                .doOnError {
                    // Only updates the screen state; the error still flows on to subscribeState.
                    baseDataState.handleError()
                }

        return data.subscribeState(baseDataState, force)
    }

    private fun onSeeMoreClicked(videoCategory: VideoCategoryUI) {
        categoryEntityLiveDate.setValue(videoCategory.entity)
        // The category name in the current language is sent to analytics; it is null when the
        // entity has no localized strings.
        videoCategory.entity.localizedString?.getValue(
            requireNotNull(settingsRepository?.currentLanguage)
        ).also {
            analytics.trackSeeMore(it)
        }
    }

    private fun onVideoClicked(videoPlaylistArgs: VideoPlaylistArgs) {
        videoPlayListLiveData.setValue(videoPlaylistArgs)
    }

    fun openDrawer() {
        // Delegated to the repository.
        drawerMenuRepository.openDrawer()
    }

}
