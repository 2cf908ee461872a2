package com.galvimex.coreui.views

import com.galvimex.coreui.viewmodel.ErrorMessage

/**
 * A view that shows the message of an error scene.
 */
interface IErrorMessageView {
    fun setErrorMessage(errorMessage: ErrorMessage)
}
