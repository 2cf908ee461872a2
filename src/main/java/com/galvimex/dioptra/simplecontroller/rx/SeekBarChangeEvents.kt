package com.galvimex.dioptra.simplecontroller.rx

/**
 * The seek bar events of the controls are RxBinding's: a drag starts, the progress changes (by
 * the user or not, fromUser) and the drag stops.
 */
typealias SeekBarChangeEvent = com.jakewharton.rxbinding3.widget.SeekBarChangeEvent

typealias SeekBarStartChangeEvent = com.jakewharton.rxbinding3.widget.SeekBarStartChangeEvent

typealias SeekBarProgressChangeEvent = com.jakewharton.rxbinding3.widget.SeekBarProgressChangeEvent

typealias SeekBarStopChangeEvent = com.jakewharton.rxbinding3.widget.SeekBarStopChangeEvent
