/*
 * A playable track; extraParams sits outside the constructor, so equals, hashCode and copy ignore
 * it.
 */
package com.cylario.core.radio

data class TrackEntity(
    val id: Long,
    val url: String,
    val title: String?,
    val description: String?
) {
    val extraParams: HashMap<String, String> = hashMapOf()
}
