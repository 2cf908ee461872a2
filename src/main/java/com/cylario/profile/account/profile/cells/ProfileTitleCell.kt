/*
 * Binds a profile category's header row in a recycler list. It uses the category's title resource
 * id, as text, and the title item layout. On each bind, the edit label's visibility is set from
 * the category flags, and its text is set to the underlined edit string.
 */
package com.cylario.profile.account.profile.cells

import android.view.View
import com.cylario.profile.R
import com.cylario.profile.account.profile.models.ProfileCategoryUi
import com.cylario.profile.databinding.ProfileTitleListItemBinding
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.BindableViewHolder
import com.galvimex.components.adapter.recycler.utils.context
import com.galvimex.coreui.utils.underline

class ProfileTitleCell(
    data: ProfileCategoryUi
) : Cell<ProfileCategoryUi>(
    data.title.toString(),
    data,
    R.layout.profile_title_list_item
) {

    override fun onBind(holder: BindableViewHolder, position: Int) {
        super.onBind(holder, position)
        (holder.bindings as ProfileTitleListItemBinding).edit.visibility =
            if (!data.isEditable && data.isCardActive != true) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        (holder.bindings as ProfileTitleListItemBinding).edit.text =
            holder.context.getString(R.string.profile_edit).underline()
    }
}
