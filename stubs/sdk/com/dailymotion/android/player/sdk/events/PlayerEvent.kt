// Stand-in for the Dailymotion player SDK's PlayerEvent (com.dailymotion.dailymotion-sdk-android,
// not served by any registry here): an event the player reports, by name, with its raw payload.
package com.dailymotion.android.player.sdk.events

open class PlayerEvent(val name: String, val payload: String)
