package com.cylario.profile.account.reset

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.cylario.core.repositories.drawermenu.DrawerMenuRepository
import com.cylario.core.repositories.profile.ProfileRepository
import com.cylario.profile.R
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.coreui.fragments.BaseContentFragment
import com.galvimex.coreui.utils.extensions.getFragmentViewModel
import com.galvimex.coreui.views.SimpleContentView
import org.koin.android.ext.android.inject

/**
 * Destination resetPasswordFragment of profile_graph: the user is signed out (the password is
 * changed on the sign-on site), then the sign-on page that mails the reset link is shown, under a
 * toolbar whose burger opens the drawer menu.
 */
class ResetPasswordFragment : BaseContentFragment<Unit>() {

    private val profileRepository: ProfileRepository by inject()
    private val drawerMenuRepository: DrawerMenuRepository by inject()

    /**
     * Read before the view model signs the user out: the page is addressed by the account's e-mail.
     */
    private var resetUrl = ""

    override fun createViewModel(): ResetPasswordViewModel {
        if (resetUrl.isEmpty()) resetUrl = profileRepository.getResetUrl()
        return getFragmentViewModel()
    }

    override fun getLayoutId() = R.layout.common_burger_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.burgerIcon).setOnClickListener { drawerMenuRepository.openDrawer() }
    }

    override fun createContentView(context: Context): IContentView =
        SimpleContentView(context, R.layout.profile_reset_password_fragment)

    /**
     * Called once the sign-out has ended: the sign-on page that mails the reset link is shown.
     */
    override fun onDataChanged(data: Unit) {
        requireView().findViewById<WebView>(R.id.webView).loadUrl(resetUrl)
    }
}
