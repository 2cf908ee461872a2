package com.cylario.squad.rankings.calendar.bindings

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.cylario.squad.R
import com.galvimex.coreui.utils.loadImageWithPlaceholder

/**
 * A team's emblem; the team placeholder shows while it loads and when there is none.
 */
@BindingAdapter("loadTeamLogo")
fun loadTeamLogo(view: ImageView, url: String?) =
    view.loadImageWithPlaceholder(url, R.drawable.placeholder_team)

/**
 * The penalty shoot-out result under the score, e.g. "(4 - 3)".
 */
@BindingAdapter("formatPenaltyScore")
fun TextView.formatPenaltyScore(penaltyResult: String) {
    text = penaltyResult
}
