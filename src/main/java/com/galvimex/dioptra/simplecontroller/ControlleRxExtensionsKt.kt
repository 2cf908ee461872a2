/*
 * Adapts a TextView into an Rx observer that writes each emitted string into the view's text.
 */
package com.galvimex.dioptra.simplecontroller

import android.widget.TextView
import com.galvimex.dioptra.core.SimpleObserver
import io.reactivex.Observer

fun TextView.asTextObserver(): Observer<String> = object : SimpleObserver<String>() {
    override fun onNext(t: String) {
        text = t
    }
}
