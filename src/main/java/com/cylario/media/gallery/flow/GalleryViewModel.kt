/*
 * Holds the gallery screen's state, where the category list comes straight from the config
 * provider and is shown as content or sent to error handling. On creation it shows the loading
 * scene, starts watching the account, runs the first load, and consumes any pending deep link by
 * fetching its gallery item to open as a dialog. Account changes feed loginSucceeded, and the
 * observer is registered without a lifecycle owner, so onCleared must remove it.
 */
package com.cylario.media.gallery.flow

import androidx.lifecycle.Observer
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.repositories.deepLinks.DeepLinkEntity
import com.cylario.core.repositories.deepLinks.DeepLinksRepository
import com.cylario.core.repositories.drawermenu.DrawerMenuRepository
import com.cylario.core.repositories.kentico.KenticoCategoryEntity
import com.cylario.core.repositories.kentico.KenticoContentRepository
import com.cylario.core.repositories.kentico.MediaEntity
import com.cylario.core.repositories.profile.ProfileRepository
import com.cylario.core.repositories.profile.models.AccountEntity
import com.galvimex.coreui.utils.SingleLiveEvent
import com.galvimex.coreui.utils.extensions.handleError
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.koin.core.get
import org.koin.core.inject

class GalleryViewModel : BaseStateViewModel<List<KenticoCategoryEntity>>() {

    val profileRepository by inject<ProfileRepository>()

    private val drawerMenuRepository by inject<DrawerMenuRepository>()

    private val kenticoRepository by inject<KenticoContentRepository>()

    private val configProvider by inject<ConfigProvider>()

    val openTab = SingleLiveEvent<Int>()

    val openDialog = SingleLiveEvent<MediaEntity>()

    private val deepLinksRepository: DeepLinksRepository = get()

    private val deepLinkItem: DeepLinkEntity? get() = deepLinksRepository.item

    val loginSucceeded = SingleLiveEvent<Boolean>()

    private val tokenObserver = Observer<AccountEntity?> {
        // The first emission is always false because the value is still null, which makes it
        // non-null; a later non-null account then gives true.
        loginSucceeded.value = it != null && loginSucceeded.value != null
    }

    init {
        baseDataState.showLoadingScene()

        // observeForever has no lifecycle owner, so this observer stays active until onCleared
        // removes it.
        profileRepository.account.observeForever(tokenObserver)

        firstLoad()

        // loadDetails reads both the id and the language synchronously, so clearing the stored
        // link afterwards does not affect the request and prevents it from being handled twice.
        if (deepLinkItem != null) {
            loadDetails()
            deepLinksRepository.item = null
        }
    }

    private fun loadDetails() {
        val id = deepLinkItem?.id

        // A successful result sets openDialog on the main thread, while errors are swallowed, so
        // the dialog simply never appears.
        disposable = kenticoRepository.getGalleryById(id!!, deepLinkItem?.language)
            .observeOnMain()
            .subscribe(
                { openDialog.value = it },
                {}
            )
    }

    fun openDrawer() {
        drawerMenuRepository.openDrawer()
    }

    override fun onCleared() {
        profileRepository.account.removeObserver(tokenObserver)
        super.onCleared()
    }

    override fun subscribeData(force: Boolean): Disposable {
        return Single.just(configProvider.config.galleryCategories)
            .observeOnMain()
            .subscribe(
                {
                    // The config categories are copied into a new ArrayList before being handed to
                    // the content scene.
                    val list = ArrayList<KenticoCategoryEntity>()
                    list.addAll(it)
                    baseDataState.showContentScene(list)
                },
                {
                    baseDataState.handleError()
                }
            )
    }
}
