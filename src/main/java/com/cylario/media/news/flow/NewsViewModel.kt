/*
 * Loads a lead news item and the news of its category for the news screen, and publishes them
 * through LiveData. subscribeData gets the lead item from loadTopNews, then requests news for that
 * item's category, then fills the tabs, the category list and the lead item's position in that
 * list. init shows the loading scene, starts watching the account and calls firstLoad. If a deep
 * link with a non-empty id is stored, init also loads that news item once into deepLinkNews. The
 * account observer added in init is removed in onCleared.
 */
package com.cylario.media.news.flow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.repositories.deepLinks.DeepLinkEntity
import com.cylario.core.repositories.deepLinks.DeepLinksRepository
import com.cylario.core.repositories.drawermenu.DrawerMenuRepository
import com.cylario.core.repositories.kentico.KenticoCategoryEntity
import com.cylario.core.repositories.kentico.KenticoContentRepository
import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.core.repositories.profile.ProfileRepository
import com.cylario.core.repositories.profile.models.AccountEntity
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.core.utils.Optional
import com.galvimex.coreui.utils.SingleLiveEvent
import com.galvimex.coreui.utils.extensions.handleContent
import com.galvimex.coreui.utils.extensions.handleError
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import org.koin.core.get
import org.koin.core.inject

class NewsViewModel : BaseStateViewModel<NewsEntity>() {

    private val kenticoRepository by inject<KenticoContentRepository>()
    private val drawerMenuRepository by inject<DrawerMenuRepository>()
    private val configProvider by inject<ConfigProvider>()
    private val deepLinksRepository: DeepLinksRepository = get()

    val settingsRepository: SettingsRepository by inject()
    val profileRepository: ProfileRepository by inject()

    val tabs = MutableLiveData<List<KenticoCategoryEntity>>()
    val mainCategoryNews = MutableLiveData<List<NewsEntity>>()
    val mainNews = MutableLiveData<NewsEntity>()
    val deepLinkNews = MutableLiveData<NewsEntity>()
    val mainCategoryPosition = MutableLiveData<Int>()

    val openTab = SingleLiveEvent<Int>()
    val loginSucceeded = MutableLiveData<Boolean>()


    /**
     * The result is true only when an account is present and loginSucceeded already holds a value.
     * So the first emission always gives false, and a later non-null account gives true.
     */
    private val tokenObserver: Observer<AccountEntity?> = Observer { account ->
        loginSucceeded.value = account != null && loginSucceeded.value != null
    }

    init {
        baseDataState.showLoadingScene()
        // observeForever is not bound to any lifecycle, which is why onCleared must remove this
        // observer.
        profileRepository.account.observeForever(tokenObserver)
        firstLoad()
        if (deepLinkItem?.id.isNullOrEmpty().not()) {
            loadDeepContent(requireNotNull(deepLinkItem))
            // Clearing the stored link makes later reads of deepLinkItem return null, so the link
            // is consumed only once.
            deepLinksRepository.item = null
        }
    }

    /**
     * Получение сохранённого в репозитории deepLink.
     */
    private val deepLinkItem: DeepLinkEntity?
        get() = deepLinksRepository.item

    private fun loadDeepContent(deepLinkItem: DeepLinkEntity) {
        val singleDeepLink = kenticoRepository.getNewsById(deepLinkItem.id, deepLinkItem.language)
        val disposable = singleDeepLink
            .observeOnMain()
            .subscribe(
                { news ->
                    deepLinkNews.value = news
                },
                {
                }
            )
        this.disposable = disposable
    }

    /**
     * Falls back in stages. If getTopNews succeeds, its item is wrapped. If it fails, the first
     * element of getNews is used, for example a from [a, b]. If that also fails, an empty Optional
     * is returned, so this Single never ends in an error.
     */
    private fun loadTopNews() : Single<Optional<NewsEntity>>{
        val firstNewsRequest = kenticoRepository.getNews()
            .map { data ->
                Optional.of(data.firstOrNull())
            }.onErrorResumeNext(Function {
                return@Function Single.just(Optional.empty());
            })

        return kenticoRepository.getTopNews()
            .map { news ->
                Optional.of(news)
            }.onErrorResumeNext(firstNewsRequest);
    }

    override fun subscribeData(force: Boolean): Disposable {
        // The flatMap writes to result and the subscribe callback reads it, because only the
        // category list reaches the success handler.
        var result: Pair<NewsEntity?, List<KenticoCategoryEntity>?> = Pair(null, null)

        val topNewsRequest = loadTopNews()
            .observeOnMain()
            .flatMap { topNewsOptional ->
                result = Pair(
                    topNewsOptional.get(),
                    configProvider.config.newsCategories
                )
                mainNews.value = topNewsOptional.get()
                // When there is no lead item, this requests the category "" with arguments 0 and
                // 10.
                kenticoRepository.getNewsByCategory(
                    topNewsOptional.get()?.categoryId ?: "",
                    0, 10
                )
            }
            .observeOnMain()

        val disposable = topNewsRequest
            .doOnSubscribe { baseDataState.showLoadingScene() }
            .subscribe({ data ->
                result.first?.let { baseDataState.handleContent(it) } ?: baseDataState.showNoDataScene()
                tabs.value = result.second
                mainCategoryNews.value = data
                mainCategoryPosition.value = findPositionOfMainNews()
            }, {
                // Only a failed category request or a failure in the flatMap reaches this handler,
                // since loadTopNews absorbs its own errors.
                baseDataState.handleError()
            })
        return disposable
    }

    /**
     * Matches by title against the current content. For example, titles [A, B, C] with content B
     * give 1, and a null list or no match gives -1.
     */
    private fun findPositionOfMainNews() =
            mainCategoryNews.value?.indexOfFirst { newsEntity ->
                newsEntity.title == (baseDataState.contentData.value as? NewsEntity)?.title
            } ?: -1

    fun openDrawer() {
        drawerMenuRepository.openDrawer()
    }

    override fun onCleared() {
        // The observer is removed before super.onCleared so the account LiveData stops calling
        // into this cleared view model.
        profileRepository.account.removeObserver(tokenObserver)
        super.onCleared()
    }
}
