/*
 * Creates the state ViewModel in onAttach and exposes it both as viewModel and as the navigator
 * that BaseFragment observes. Reading either before onAttach throws, because the backing lateinit
 * is still unset.
 */
package com.galvimex.coreui.fragments

import android.content.Context
import com.galvimex.coreui.navigation.Navigator
import com.galvimex.coreui.viewmodel.BaseStateViewModel

/**
 * Base class which adds managed ViewModel for fragment
 */
abstract class BaseStateFragment<DATA : Any> : BaseFragment() {
    private lateinit var _viewModel: BaseStateViewModel<DATA>
    protected open val viewModel: BaseStateViewModel<DATA>
        get() = _viewModel

    override val navigator: Navigator
        get() = _viewModel

    protected abstract fun createViewModel(): BaseStateViewModel<DATA>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        _viewModel = createViewModel()
    }
}
