package com.cylario.settings.notifications

import android.os.Bundle
import android.view.View
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.galvimex.coreui.utils.extensions.getFragmentViewModel
import com.galvimex.coreui.utils.extensions.nonNullObserve

/**
 * The notifications tab of the settings: an editorial and a match card, each a master switch over
 * its child switches, saved in Room and as push tags.
 */
class NotificationsFragment : BaseRecyclerFragment() {

    override fun createViewModel() = getFragmentViewModel<NotificationsViewModel>()

    override val viewModel get() = super.viewModel as NotificationsViewModel

    override fun isSwipeRefreshEnabled() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.notificationData.nonNullObserve(this) { onDataChanged(it) }
    }

    companion object {
        fun newInstance() = NotificationsFragment()
    }
}
