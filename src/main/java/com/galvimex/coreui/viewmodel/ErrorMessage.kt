package com.galvimex.coreui.viewmodel

/**
 * A message shown by an error view.
 */
sealed class ErrorMessage
