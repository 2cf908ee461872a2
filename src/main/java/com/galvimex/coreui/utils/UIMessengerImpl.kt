package com.galvimex.coreui.utils

import android.content.Context
import androidx.lifecycle.LiveData
import com.cylario.core.utils.UIMessenger

/**
 * Messages for the user from code without a screen. The main activity observes [snackMessage]
 * and [toastMessage] and shows each message once. Messages may be posted from any thread.
 *
 * Koin builds it with the application context; the messages arrive as text, so it is not read.
 */
class UIMessengerImpl(@Suppress("UNUSED_PARAMETER") context: Context) : UIMessenger {

    private val snack = SingleLiveEvent<String>()

    val snackMessage: LiveData<String> get() = snack

    val toastMessage: LiveData<String> = SingleLiveEvent()

    override fun showSnack(message: String) {
        snack.postValue(message)
    }
}
