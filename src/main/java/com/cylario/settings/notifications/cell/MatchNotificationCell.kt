/*
 * Binds one match notification row the same way as the editorial cell, with three child switches
 * (timeline, events, goals) and a bold master switch whose state comes from data.all. Each child
 * gets its entity and the shared listener first. The master is wired last and sets all three
 * children when toggled, so the listener hears from each child that changes state.
 */
package com.cylario.settings.notifications.cell

import androidx.core.content.res.ResourcesCompat
import com.cylario.core.repositories.settings.NotificationEntity
import com.cylario.settings.R
import com.cylario.settings.databinding.NotificationMatchItemBinding
import com.cylario.settings.notifications.MatchNotificationUI
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.BindableViewHolder
import com.galvimex.components.adapter.recycler.utils.context

class MatchNotificationCell(
    val item: MatchNotificationUI,
    private val listener: (notificationEntity: NotificationEntity?, isChecked: Boolean) -> Unit
) : Cell<MatchNotificationUI>(item.id, item, R.layout.notification_match_item) {

    override fun onBind(holder: BindableViewHolder, position: Int) {
        super.onBind(holder, position)
        with(holder.bindings as NotificationMatchItemBinding) {
            timeline.run {
                setListener(data.timelineEntity, listener)
                typeface = ResourcesCompat.getFont(holder.context, R.font.milan_regular)
            }

            switchEvents.run {
                setListener(data.eventsEntity, listener)
                typeface = ResourcesCompat.getFont(holder.context, R.font.milan_regular)
            }

            switchGoals.run {
                setListener(data.goalsEntity, listener)
                typeface = ResourcesCompat.getFont(holder.context, R.font.milan_regular)
            }

            // The argument order differs from the order of the layout above, with goals before
            // events. The master only copies its state, so this order just decides which child
            // callback fires first: timeline, then goals, then events.
            setMatchListener(main, data.all, timeline, switchGoals, switchEvents)

            main.typeface = ResourcesCompat.getFont(holder.context, R.font.milan_bold)
        }
    }

    override fun getChangePayload(newItem: Cell<*>): Any? = "SWITCH_STATE"
}
