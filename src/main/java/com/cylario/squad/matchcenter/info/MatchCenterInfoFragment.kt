/*
 * Supplies BaseMatchCenterFragment with a MatchCenterInfoViewModel wrapping matchCenterViewModel
 * and narrows the viewModel property to that type.
 */
package com.cylario.squad.matchcenter.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.cylario.squad.matchcenter.base.BaseMatchCenterFragment

class MatchCenterInfoFragment : BaseMatchCenterFragment() {

    override val viewModel get() = super.viewModel as MatchCenterInfoViewModel

    override fun createViewModel(): MatchCenterInfoViewModel {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return MatchCenterInfoViewModel(matchCenterViewModel) as T
            }
        }
        // The provider scopes the instance to this fragment and calls the factory only when none
        // is stored, so a kept instance retains the matchCenterViewModel it first received.
        return ViewModelProviders.of(this, factory).get(MatchCenterInfoViewModel::class.java)
    }

    companion object {
        fun newInstance(): MatchCenterInfoFragment {
            return MatchCenterInfoFragment()
        }
    }
}
