/*
 * Shows the login page in a web view and routes its redirects. The reset redirect reloads the
 * start URL, the home redirect opens home, and any other URL is left to
 * LoginWebViewModel.handleRedirect. The fragment otherwise only renders view-model state: loader
 * visibility, a retry dialog that logs out, and reload requests.
 */
package com.cylario.profile.login

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.webkit.WebViewClientCompat
import com.cylario.core.repositories.profile.ProfileRepository
import com.cylario.profile.R
import com.galvimex.coreui.fragments.BaseWebFragment
import org.koin.android.ext.android.inject

class LoginWebFragment : BaseWebFragment() {

    private lateinit var viewModel: LoginWebViewModel
    private val profileRepository: ProfileRepository by inject()
    private val layoutResId = R.layout.login_web_fragment

    override fun getLoadUrl() = viewModel.loadUrl

    override fun getLayoutId() = layoutResId

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is built in onAttach so getLoadUrl and the observers below can use it.
        // ViewModelProviders returns the stored instance after a configuration change instead of
        // calling create again.
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return LoginWebViewModel(tag) as T
            }
        }).get(LoginWebViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getWebView()?.apply {
            webViewClient = object : WebViewClientCompat() {
                // Returning true stops the web view from loading the URL itself.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return when {
                        // Redirect URLs are fetched from the repository on each call and compared
                        // by exact string equality. A URL that differs in any character falls
                        // through to handleRedirect.
                        url == profileRepository.getResetLoginRedirectUrl() -> {
                            view.loadUrl(getLoadUrl())
                            true
                        }
                        url == profileRepository.getHomeLoginRedirectUrl() -> {
                            viewModel.openHome()
                            true
                        }
                        else -> {
                            viewModel.handleRedirect(url)
                        }
                    }
                }
            }
        }
        view.findViewById<View>(R.id.burgerIcon).apply {
            setOnClickListener {
                viewModel.openDrawer()
            }
        }
        view.findViewById<View>(R.id.logo).apply {
            visibility = View.GONE
        }
        val progressBar = view.findViewById<ContentLoadingProgressBar>(
            R.id.loaderViewProgress
        )
        // These observers use viewLifecycleOwner, so they detach when the view is destroyed.
        viewModel.isLoaderVisible.observe(
            viewLifecycleOwner,
            Observer { isVisible ->
                if (isVisible) progressBar.show() else progressBar.hide()
            }
        )
        viewModel.showRetryDialog.observe(viewLifecycleOwner, Observer {
            AlertDialog.Builder(requireContext()).apply {
                setMessage(R.string.profile_login_error_text)
                setPositiveButton(android.R.string.ok) { _, _ ->
                    viewModel.logout()
                }
            }.show()
        })
        viewModel.reloadWebView.observe(viewLifecycleOwner, Observer {
            // Reloads the same start URL used for the first load and for the reset redirect.
            getWebView()?.loadUrl(getLoadUrl())
        })
    }
}
