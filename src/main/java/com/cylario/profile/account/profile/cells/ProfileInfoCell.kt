package com.cylario.profile.account.profile.cells

import com.cylario.profile.R
import com.cylario.profile.account.profile.models.ProfileInfoUi
import com.galvimex.components.adapter.recycler.data.Cell

/**
 * One field of a profile card: its title and value, typed in when editable, or a tap that opens
 * the field's chooser (gender, birth date, password reset).
 */
class ProfileInfoCell(data: ProfileInfoUi) : Cell<ProfileInfoUi>(data.id.name, data, R.layout.profile_info_list_item)
