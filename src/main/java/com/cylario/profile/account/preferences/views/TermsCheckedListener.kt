package com.cylario.profile.account.preferences.views

import android.view.View

/**
 * Told of a tap on a TermsView's checkbox with the state the tap asks for; the view itself does
 * not change until isChecked is set.
 */
interface TermsCheckedListener {
    fun onTermsCheckClick(view: View, isChecked: Boolean)
}
