/*
 * Shows the profile list and turns view-model events into dialogs. Its ProfileViewModel is built
 * by a custom factory around the AccountViewModel scoped to the parent fragment, so this fragment
 * must be nested inside another. onViewCreated styles the recycler, then observes four event
 * streams: birth date, gender choice, password-reset confirmation and error messages. The choice
 * made in each dialog is sent back to the view model.
 */
package com.cylario.profile.account.profile

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.SimpleItemAnimator
import com.cylario.profile.R
import com.cylario.profile.account.AccountViewModel
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.galvimex.coreui.utils.extensions.toPx
import com.galvimex.kotlin.extensions.getColorInt
import java.util.Calendar

class ProfileFragment : BaseRecyclerFragment() {

    /**
     * Narrows the base view model to the type that createViewModel builds.
     */
    override val viewModel get() = super.viewModel as ProfileViewModel

    override fun createViewModel(): ProfileViewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // parentFragment!! throws if this fragment has no parent, and the AccountViewModel
            // comes from the parent's scope, so the two share it.
            val accountVM = ViewModelProviders.of(parentFragment!!).get<AccountViewModel>(AccountViewModel::class.java)
            return ProfileViewModel(accountVM) as T
        }
    }).get(ProfileViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        contentView.setBackgroundColor(requireContext().getColorInt(R.color.whiteTwo))

        val spacing = 10.toPx()
        (contentView.contentRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The refresh layout is nullable, hence the safe call, and pull-to-refresh is disabled.
        contentView.contentRefreshLayout?.isEnabled = false
        // Applies the same toPx-converted 10 on every side of each item.
        contentView.contentRecyclerView.addItemDecoration(SpaceItemDecoration(spacing, spacing, spacing, spacing))

        viewModel.showBirthDateDialog.observe(viewLifecycleOwner) {
            // The event carries epoch milliseconds, which are split into the picker's starting
            // date. Calendar.MONTH and the picker both use zero-based months, so January reaches
            // onDateSelect as 0.
            val calendar = Calendar.getInstance().apply { timeInMillis = it }
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            // maxDate of the current time stops a future birth date from being chosen.
            DatePickerDialog(requireContext(), DatePickerDialog.OnDateSetListener { _, y, m, d -> viewModel.onDateSelect(y, m, d) }, year, month, day)
                .apply { datePicker.maxDate = System.currentTimeMillis() }
                .show()
        }

        // Labels are built in the same order as genders, so the tapped index maps straight back to
        // genders[which].
        viewModel.showGenderDialog.observe(viewLifecycleOwner) { genders ->
            AlertDialog.Builder(requireContext())
                .setItems(
                    genders.map { viewModel.getGenderLabel(it) }.toTypedArray()
                ) { _, which -> viewModel.onGenderSelect(genders[which]) }
                .show()
        }

        // The event's value is ignored, and the reset only runs on the positive button while
        // cancel just dismisses.
        viewModel.resetPasswordDialog.observe(viewLifecycleOwner) {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.profile_reset_password_question)
                .setPositiveButton(R.string.profile_reset_password_reset) { _, _ -> viewModel.onResetSelect() }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }

        // The event's value is the message shown, and OK only dismisses the dialog.
        viewModel.errorMessageDialog.observe(viewLifecycleOwner) {
            AlertDialog.Builder(requireContext())
                .setMessage(it)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    companion object {
        fun newInstance() = ProfileFragment()
    }
}
