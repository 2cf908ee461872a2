package com.galvimex.coreui.fragments

import android.os.Bundle
import android.view.View
import com.galvimex.coreui.R
import com.galvimex.coreui.databinding.ClubWebviewFragmentBinding
import com.galvimex.coreui.navigation.NavigationCommand
import com.galvimex.coreui.navigation.Navigator
import com.galvimex.coreui.utils.extensions.getFragmentViewModel

/**
 * A web page of the app's sections (graph webview_graph, argument `url`), under a toolbar whose
 * burger opens the drawer menu and whose close button goes back.
 */
open class WebViewFragment : BaseWebFragment() {

    private val viewModel: WebViewViewModel by lazy { getFragmentViewModel<WebViewViewModel>() }

    override val navigator: Navigator?
        get() = viewModel

    override fun getLayoutId(): Int = R.layout.club_webview_fragment

    override fun getLoadUrl(): String? = WebViewFragmentArgs.fromBundle(requireArguments()).url

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.burgerIcon).setOnClickListener { viewModel.openDrawer() }
        ClubWebviewFragmentBinding.bind(view).close.setOnClickListener { viewModel.navigate(NavigationCommand.Back) }
    }
}
