/*
 * Shows the name given to newInstance. The factory puts it in the arguments under NAME, and
 * onViewCreated binds the layout and writes it into screenName.
 */
package com.galvimex.coreui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.galvimex.coreui.R
import com.galvimex.coreui.databinding.FragmentFakeBinding

/**
 * A placeholder page that shows only its screen name.
 */
class FakeFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_fake

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without arguments; if the key is
        // missing, getString gives null and the text is empty.
        FragmentFakeBinding.bind(view).screenName.text = requireArguments().getString(NAME)
    }

    companion object {
        private const val NAME = "name"

        fun newInstance(name: String): Fragment = FakeFragment().apply {
            arguments = bundleOf(NAME to name)
        }
    }
}
