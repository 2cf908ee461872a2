// Stand-in for com.urbanairship.channel.AirshipChannel of the Urban Airship SDK (urbanairship-core),
// which no registry serves here: the channel id and the tag editors the app calls. It keeps the
// tags it is given in memory, readable through tags and tagGroups, and logs them.
package com.urbanairship.channel

import android.util.Log

class AirshipChannel internal constructor() {

    val id: String? = "stand-in-channel"

    private val tagSet = linkedSetOf<String>()
    private val groups = linkedMapOf<String, MutableSet<String>>()

    val tags: Set<String>
        get() = synchronized(this) { tagSet.toSet() }

    val tagGroups: Map<String, Set<String>>
        get() = synchronized(this) { groups.mapValues { it.value.toSet() } }

    fun editTags(): TagEditor = TagEditor()

    fun editTagGroups(): TagGroupsEditor = TagGroupsEditor()

    inner class TagEditor internal constructor() {
        private val toAdd = mutableSetOf<String>()
        private val toRemove = mutableSetOf<String>()

        fun addTag(tag: String): TagEditor = apply { toRemove.remove(tag); toAdd.add(tag) }

        fun removeTag(tag: String): TagEditor = apply { toAdd.remove(tag); toRemove.add(tag) }

        fun apply() = synchronized(this@AirshipChannel) {
            tagSet.removeAll(toRemove)
            tagSet.addAll(toAdd)
            Log.i("UALib", "Channel tags: $tagSet")
        }
    }

    inner class TagGroupsEditor internal constructor() {
        private val toSet = mutableMapOf<String, String>()

        /** Replaces the tags of the group with this one tag. */
        fun setTag(group: String, tag: String): TagGroupsEditor = apply { toSet[group] = tag }

        fun apply() = synchronized(this@AirshipChannel) {
            toSet.forEach { (group, tag) -> groups[group] = mutableSetOf(tag) }
            Log.i("UALib", "Channel tag groups: $groups")
        }
    }
}
