/*
 * Inflates the standings header layout through data binding and attaches it to this view.
 * Assigning item pushes the value, including null, into the binding.
 */
package com.cylario.home.home.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.cylario.squad.R
import com.cylario.squad.databinding.StandingHeaderListItemBinding
import com.cylario.squad.rankings.standings.models.StandingHeaderUI

class StandingsHeaderView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
	
	val bindings: StandingHeaderListItemBinding =
		DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.standing_header_list_item, this, true)
	
	var item: StandingHeaderUI? = null
		set(value) {
			field = value
			bindings.item = value
			// Applying the binding at once, rather than on the next frame, means the views show
			// the new item as soon as the assignment returns.
			bindings.executePendingBindings()
		}
}
