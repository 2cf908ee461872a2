package com.galvimex.coreui.viewmodel

import androidx.annotation.StringRes

/**
 * An error message given as a string resource, resolved by the view that shows it.
 */
data class ResourceErrorMessage(@StringRes val resId: Int) : ErrorMessage()
