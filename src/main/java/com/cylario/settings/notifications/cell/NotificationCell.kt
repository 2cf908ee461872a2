/*
 * Shared wiring for the notification switches: a per-entity switch that reports its toggles to a
 * callback, and master switches that copy their own state onto a fixed set of children.
 */
package com.cylario.settings.notifications.cell

import androidx.appcompat.widget.SwitchCompat
import com.cylario.core.repositories.settings.NotificationEntity

// Master switch: toggling it applies the same state to every match switch.
internal fun setMatchListener(
    main: SwitchCompat,
    isCheckedAll: Boolean?,
    timeline: SwitchCompat,
    switchGoals: SwitchCompat,
    switchEvents: SwitchCompat
) {
    main.apply {
        // Setting isChecked fires any attached listener, so the listener left by an earlier bind
        // of this recycled view is removed first; otherwise binding would push stale state into
        // it.
        setOnCheckedChangeListener(null)
        // A null isCheckedAll shows the master as off.
        isChecked = isCheckedAll ?: false
        setOnCheckedChangeListener { _, isChecked ->
            with(timeline) { this.isChecked = isChecked }
            with(switchGoals) { this.isChecked = isChecked }
            with(switchEvents) { this.isChecked = isChecked }
        }
    }
}

// Master switch: toggling it applies the same state to every editorial switch.
internal fun setEditorialListener(
    main: SwitchCompat,
    isCheckedAll: Boolean?,
    switchNews: SwitchCompat,
    switchVideos: SwitchCompat,
    switchGallery: SwitchCompat,
    switchClubs: SwitchCompat
) {
    main.apply {
        setOnCheckedChangeListener(null)
        isChecked = isCheckedAll ?: false
        setOnCheckedChangeListener { _, isChecked ->
            with(switchNews) { this.isChecked = isChecked }
            with(switchVideos) { this.isChecked = isChecked }
            with(switchGallery) { this.isChecked = isChecked }
            with(switchClubs) { this.isChecked = isChecked }
        }
    }
}

internal fun SwitchCompat.setListener(
    notificationEntity: NotificationEntity?,
    listener: (notificationEntity: NotificationEntity?, isChecked: Boolean) -> Unit
) {
    setOnCheckedChangeListener(null)
    // A null entity, or one that is not enabled, starts unchecked; toggling still calls the
    // listener, passing that null entity.
    isChecked = notificationEntity?.isEnabled ?: false
    setOnCheckedChangeListener { _, isChecked ->
        listener(notificationEntity, isChecked)
    }
}
