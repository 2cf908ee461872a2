package com.cylario.squad.matchcenter.base

import com.cylario.squad.matchcenter.flow.MatchCenterViewModel
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.galvimex.coreui.utils.extensions.getParentFragmentViewModel

/**
 * Base of the match center's tabs: a list whose data follows the match of the parent
 * MatchCenterFragment, which creates [matchCenterViewModel] before its pages attach.
 */
abstract class BaseMatchCenterFragment : BaseRecyclerFragment() {

    val matchCenterViewModel: MatchCenterViewModel
        get() = getParentFragmentViewModel()
}
