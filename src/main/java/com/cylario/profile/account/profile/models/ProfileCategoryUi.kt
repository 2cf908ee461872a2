/*
 * Describes one profile section for display: its id supplies the title string resource, and it
 * carries its info rows plus edit and save callbacks.
 */
package com.cylario.profile.account.profile.models

import com.cylario.profile.R

data class ProfileCategoryUi(
    val id: ProfileCategoryId,
    val isEditable: Boolean,
    val isCardActive: Boolean?,
    val subitems: List<ProfileInfoUi>
) {

    val title = id.title

    /**
     * Both listeners start as no-ops; onEditClick and onSaveClick invoke whichever lambda is
     * assigned at call time.
     */
    var editClickListener: () -> Unit = {}
    var saveClickListener: () -> Unit = {}

    fun onEditClick() = editClickListener()
    fun onSaveClick() = saveClickListener()

    enum class ProfileCategoryId(val title: Int) {
        MY_ACCOUNT(R.string.profile_my_account),
        MY_INFORMATIONS(R.string.profile_my_informations)
    }
}
