package com.cylario.profile

import android.os.Bundle
import android.view.View
import com.cylario.core.repositories.profile.ProfileRepository
import com.cylario.profile.account.AccountFragment
import com.cylario.profile.login.LoginWebFragment
import com.galvimex.coreui.fragments.BaseFragment
import com.galvimex.coreui.utils.extensions.getFragmentViewModel
import com.galvimex.coreui.utils.extensions.nonNullObserve
import org.koin.android.ext.android.inject

/**
 * Start of profile_graph (destination loginFragment): shows the web login when nobody is signed in,
 * else the account screens, as ProfileNavViewModel decides. The login page gets the view model's
 * login type as its fragment tag; a sign-in made on it opens the account screens.
 */
class ProfileNavFragment : BaseFragment() {

    private val viewModel by lazy { getFragmentViewModel<ProfileNavViewModel>() }
    private val profileRepository: ProfileRepository by inject()

    override fun getLayoutId() = R.layout.profile_nav_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.openPage.nonNullObserve(this) { showPage(it) }
        // The login page is detached, not removed, so that its sign-in still ends as the page decides.
        profileRepository.account.nonNullObserve(this) {
            val login = childFragmentManager.findFragmentById(R.id.profileContainer) as? LoginWebFragment ?: return@nonNullObserve
            childFragmentManager.beginTransaction().detach(login).add(R.id.profileContainer, AccountFragment()).commit()
        }
    }

    private fun showPage(page: ProfilePage) {
        val transaction = childFragmentManager.beginTransaction()
        when (page) {
            ProfilePage.LOGIN -> transaction.replace(R.id.profileContainer, LoginWebFragment(), viewModel.tag.value)
            ProfilePage.PROFILE -> transaction.replace(R.id.profileContainer, AccountFragment())
        }
        transaction.commit()
    }
}
