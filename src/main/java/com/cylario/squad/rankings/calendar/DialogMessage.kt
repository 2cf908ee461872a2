/*
 * Holds a message text together with a URL as one value.
 */
package com.cylario.squad.rankings.calendar

data class DialogMessage(val message: String, val url: String)
