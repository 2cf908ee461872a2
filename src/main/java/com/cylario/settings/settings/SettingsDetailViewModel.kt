/*
 * Builds a fixed settings menu as list cells once, in init, and publishes it through settingsData,
 * with every cell's click forwarded into onClicked. changeLanguage sends the chosen language to
 * the notifications repository, stores it in the settings repository, and then emits the stored
 * value through changeLocale. subscribeData loads nothing, so the menu never changes after
 * construction.
 */
package com.cylario.settings.settings

import androidx.lifecycle.MutableLiveData

import com.cylario.core.repositories.config.ConfigEntity
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.repositories.settings.NotificationsRepository
import com.cylario.core.repositories.settings.SettingsItemEntity
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.settings.settings.cell.SettingsItemCell
import com.cylario.settings.settings.cell.SettingsLanguageItemCell
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.coreui.utils.SingleLiveEvent
import com.galvimex.coreui.viewmodel.BaseStateViewModel

import io.reactivex.disposables.Disposable

import org.koin.core.get
import org.koin.core.inject

class SettingsDetailViewModel : BaseStateViewModel<List<Cell<*>>>() {

    val settingsData = MutableLiveData<List<Cell<*>>?>()

    private val mapper = SettingsMapper()

    val config: ConfigEntity
        get() = configProvider.config

    private val configProvider: ConfigProvider by inject()

    /**
     * The order of this list is the order of the cells in settingsData.
     */
    private fun getSettingsMenu(): List<SettingsItemEntity> {
        val settingsItemLanguage = SettingsItemEntity(SettingsItemEntity.SettingsItemType.LANGUAGE)
        val settingsFeedback = SettingsItemEntity(SettingsItemEntity.SettingsItemType.FEEDBACK)
        val settingsRate = SettingsItemEntity(SettingsItemEntity.SettingsItemType.RATE)
        val settingsTerms = SettingsItemEntity(SettingsItemEntity.SettingsItemType.TERMS)
        val settingsPolicy = SettingsItemEntity(SettingsItemEntity.SettingsItemType.POLICY)
        val settingsCookiePolicy = SettingsItemEntity(SettingsItemEntity.SettingsItemType.COOKIE_POLICY)
        val settingsShareApp = SettingsItemEntity(SettingsItemEntity.SettingsItemType.SHARE_APP)

       return listOf(
           settingsItemLanguage,
           settingsFeedback,
           settingsRate,
           settingsTerms,
           settingsPolicy,
           settingsCookiePolicy,
           settingsShareApp
        )
    }

    val changeLocale = SingleLiveEvent<String>()

    val onClicked = SingleLiveEvent<ClickItem<*>>()

    val settingsRepository: SettingsRepository by inject()

    private val notificationsRepository: NotificationsRepository = get()

    init {
        // Runs when the view model is constructed, so settingsData already holds the menu when the
        // first observer attaches. It needs mapper, which is declared above, because property
        // initializers and init blocks run in source order.
        settingsData.value = getSettingsMenu().map {
            // Only LANGUAGE gets its own cell class. Both branches pass the same callback, which
            // sets the clicked item on onClicked.
            if(it.type == SettingsItemEntity.SettingsItemType.LANGUAGE) {
                SettingsLanguageItemCell(mapper.mapFrom(it.type)) { item -> onClicked.value = item }
            } else {
                SettingsItemCell(mapper.mapFrom(it.type)) { item -> onClicked.value = item }
            }
        }
    }

    fun changeLanguage(lang: String){
        // subscribe() with no callbacks starts the request and does not wait for it. The stored
        // language and the locale event below go ahead whatever the request's outcome.
        notificationsRepository.setLanguage(lang)
            .subscribe()

        settingsRepository.currentLanguage = lang
        // Emits the value read back from the repository rather than the lang argument.
        settingsRepository.currentLanguage.apply {
            changeLocale.value = this
        }

    }

    /**
     * Returning null gives no subscription to track, since the data is built in init.
     */
    override fun subscribeData(force: Boolean): Disposable? {
        return null
    }

}
