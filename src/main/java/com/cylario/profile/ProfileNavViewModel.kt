/*
 * Decides whether the profile section opens the login page or the profile page, based on the first
 * account value the profile repository delivers. That single delivery also records a login
 * analytics event and sets the login tag, consuming any pending deep link, after which the
 * observer detaches itself. The tag starts as GO_TO_PROFILE. openHome just opens the home drawer
 * item.
 */
package com.cylario.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.cylario.core.analytics.LoginSourceScreen
import com.cylario.core.repositories.deepLinks.DeepLinkEntity
import com.cylario.core.repositories.deepLinks.DeepLinksRepository
import com.cylario.core.repositories.drawermenu.DrawerMenuRepository
import com.cylario.core.repositories.drawermenu.MenuId
import com.cylario.core.repositories.profile.ProfileRepository
import com.cylario.core.repositories.profile.models.AccountEntity
import com.galvimex.coreui.navigation.LoginType
import com.galvimex.coreui.utils.SingleLiveEvent
import com.galvimex.coreui.viewmodel.BaseViewModel
import org.koin.core.get
import org.koin.core.inject

class ProfileNavViewModel : BaseViewModel() {

  private val profileRepository: ProfileRepository by inject()
  val openPage = SingleLiveEvent<ProfilePage>()
  private val deepLinksRepository: DeepLinksRepository = get()
  val tag = MutableLiveData<String>().apply { value = LoginType.GO_TO_PROFILE.name }

  private val drawerRepository: DrawerMenuRepository by inject()
  /**
   * Runs once: a non-null account means the user is signed in, so PROFILE opens; a null account
   * opens LOGIN.
   */
  private val tokenObserver = Observer<AccountEntity?> {
    if (it != null) {
      openPage.value = ProfilePage.PROFILE
    } else {
      openPage.value = ProfilePage.LOGIN
    }
    if (deepLinkItem != null) {
      analytics.trackLogin(LoginSourceScreen.ON_BOARDING)
      tag.value = LoginType.FIRST.name
      // Clearing the item means the deep link is counted only once.
      deepLinksRepository.item = null
    } else {
      analytics.trackLogin(LoginSourceScreen.MENU)
    }
    removeObserver()
  }

  private val deepLinkItem: DeepLinkEntity?
    get() = deepLinksRepository.item

  init {
    profileRepository.account.observeForever(tokenObserver)
  }

  private fun removeObserver() {
    profileRepository.account.removeObserver(tokenObserver)
  }

  override fun onCleared() {
    super.onCleared()
    profileRepository.account.removeObserver(tokenObserver)
  }

  fun openHome() {
    drawerRepository.openMenuItem(MenuId.HOME)
  }
}
