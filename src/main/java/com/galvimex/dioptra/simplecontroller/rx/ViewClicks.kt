package com.galvimex.dioptra.simplecontroller.rx

import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

/**
 * Clicks on the view (RxBinding); subscribing replaces the view's click listener.
 */
fun clicks(view: View): Observable<Unit> = view.clicks()
