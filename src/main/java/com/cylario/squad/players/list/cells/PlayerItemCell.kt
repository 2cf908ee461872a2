/*
 * A tappable squad list row for one player, keyed by the player's id and shown in the player list
 * layout.
 */
package com.cylario.squad.players.list.cells

import com.cylario.squad.R
import com.cylario.squad.players.list.models.PlayerItemUI
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem

class PlayerItemCell(
    data: PlayerItemUI,
    clickListener: (ClickItem<PlayerItemUI>) -> Unit
) : Cell<PlayerItemUI>(data.id, data, R.layout.player_list_item, clickListener)
