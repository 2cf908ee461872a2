package com.cylario.core.utils

/**
 * Lets non-UI code ask the current screen to show a message.
 */
interface UIMessenger {
    fun showSnack(message: String)
}
