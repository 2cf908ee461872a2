/*
 * Holds the settings screen's tab list, set once when the model is built, and forwards drawer
 * requests to an injected repository.
 */
package com.cylario.settings

import androidx.lifecycle.MutableLiveData

import com.cylario.core.repositories.drawermenu.DrawerMenuRepository
import com.galvimex.coreui.utils.SingleLiveEvent
import com.galvimex.coreui.viewmodel.BaseViewModel

import org.koin.core.inject

class SettingsViewModel : BaseViewModel() {

    /**
     * Koin's inject resolves lazily, so the repository is looked up on first use.
     */
    private val drawerMenuRepository: DrawerMenuRepository by inject()

    val tabs = MutableLiveData<List<SettingsTab>>()
    val openTab = SingleLiveEvent<Int>()

    init {
        tabs.value = createTabs()
    }

    private fun createTabs(): List<SettingsTab> {
        return listOf(
            SettingsTab(SettingsTab.Type.NOTIFICATIONS),
            SettingsTab(SettingsTab.Type.SETTINGS)
        )
    }

    fun openDrawer() {
        drawerMenuRepository.openDrawer()
    }
}
