/*
 * Binds one editorial notification row, where four child switches each report their own entity and
 * new state through the shared listener. A bold master switch copies its state onto all four. The
 * child listeners are wired before the master, so toggling the master sets each child and reaches
 * the listener once for every child whose state actually changes. The master's state comes from
 * data.all, and the master never calls the listener directly.
 */
package com.cylario.settings.notifications.cell

import androidx.core.content.res.ResourcesCompat
import com.cylario.core.repositories.settings.NotificationEntity
import com.cylario.settings.R
import com.cylario.settings.databinding.NotificationEditorialItemBinding
import com.cylario.settings.notifications.EditorialNotificationUI
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.BindableViewHolder
import com.galvimex.components.adapter.recycler.utils.context

class EditorialNotificationCell(
    val item: EditorialNotificationUI,
    private val listener: (notificationEntity: NotificationEntity?, isChecked: Boolean) -> Unit
) : Cell<EditorialNotificationUI>(item.id, item, R.layout.notification_editorial_item) {

    override fun onBind(holder: BindableViewHolder, position: Int) {
        super.onBind(holder, position)
        // The cast assumes the holder was inflated from notification_editorial_item; a holder with
        // any other binding type throws ClassCastException here.
        with(holder.bindings as NotificationEditorialItemBinding) {
            switchNews.run {
                setListener(data.news, listener)
                typeface = ResourcesCompat.getFont(holder.context, R.font.milan_regular)
            }
            switchVideos.run {
                setListener(data.videos, listener)
                typeface = ResourcesCompat.getFont(holder.context, R.font.milan_regular)
            }
            switchGallery.run {
                setListener(data.gallery, listener)
                typeface = ResourcesCompat.getFont(holder.context, R.font.milan_regular)
            }
            switchClub.run {
                setListener(data.club, listener)
                typeface = ResourcesCompat.getFont(holder.context, R.font.milan_regular)
            }
            setEditorialListener(
                main,
                data.all,
                switchNews,
                switchVideos,
                switchGallery,
                switchClub
            )
            main.typeface = ResourcesCompat.getFont(holder.context, R.font.milan_bold)
        }
    }

    /**
     * Returns the same non-null payload whatever newItem is, so every change to this cell is
     * reported as a switch-state change.
     */
    override fun getChangePayload(newItem: Cell<*>): Any? = "SWITCH_STATE"
}
