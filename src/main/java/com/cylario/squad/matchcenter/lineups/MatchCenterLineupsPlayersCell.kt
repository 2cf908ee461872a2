/*
 * Binds one lineup row that pairs a home player with an away player. It loads both round photos
 * with a player placeholder and dims every part of a side whose player is marked out. It also
 * tells each icon strip which team it belongs to.
 */
package com.cylario.squad.matchcenter.lineups

import com.cylario.squad.R
import com.cylario.squad.databinding.MatchCenterLineupsPlayersListItemBinding
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.BindableViewHolder
import com.galvimex.coreui.utils.loadRoundImg

/**
 * The row id comes from data.id, so rows are told apart by that id.
 */
class MatchCenterLineupsPlayersCell(data: MatchCenterLineupsPlayersUI) : Cell<MatchCenterLineupsPlayersUI>(data.id, data, R.layout.match_center_lineups_players_list_item) {
    override fun onBind(holder: BindableViewHolder, position: Int) {
        super.onBind(holder, position)
        (holder.bindings as MatchCenterLineupsPlayersListItemBinding).run {
            loadRoundImg(imageHome, data.homeIcon, R.drawable.placeholder_player)
            loadRoundImg(awayImage, data.awayIcon, R.drawable.placeholder_player)

            // Each side's photo, number, name and icons drop to 30% opacity when that player is
            // out. Otherwise they are reset to full, so a reused holder keeps no earlier dimming.
            imageHome.alpha = if (data.isHomePlayerOut) 0.3f else 1f
            homePlayerNumber.alpha = if (data.isHomePlayerOut) 0.3f else 1f
            homePlayerName.alpha = if (data.isHomePlayerOut) 0.3f else 1f
            homePlayerIcons.alpha = if (data.isHomePlayerOut) 0.3f else 1f

            awayImage.alpha = if (data.isAwayPlayerOut) 0.3f else 1f
            awayPlayerNumber.alpha = if (data.isAwayPlayerOut) 0.3f else 1f
            awayPlayerName.alpha = if (data.isAwayPlayerOut) 0.3f else 1f
            awayPlayerIcons.alpha = if (data.isAwayPlayerOut) 0.3f else 1f

            // Set on every bind so each icon strip knows its side, even in a reused holder.
            homePlayerIcons.isHome = true
            awayPlayerIcons.isHome = false
        }
    }
}
