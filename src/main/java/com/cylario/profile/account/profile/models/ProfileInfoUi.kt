/*
 * Holds one profile field as an observable for data binding: the id gives the label resource, info
 * starts from initialInfo and notifies bound views when set, and taps reach infoClickListener only
 * for clickable fields.
 */
package com.cylario.profile.account.profile.models

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.cylario.profile.R

/**
 * As a data class, equals and hashCode use only constructor values, so two items with different
 * edited info but the same initialInfo compare equal.
 */
data class ProfileInfoUi(
    val id: ProfileInfoId,
    private val initialInfo: String,
    val isTextEditable: Boolean,
    val isClickable: Boolean = false,
    val isCardActive: Boolean
) : BaseObservable() {

    @get:Bindable
    var info: String = initialInfo
        set(value) {
            field = value
            // notifyChange reports every bindable property as changed, so bound views re-read info
            // after each assignment, even an unchanged one.
            notifyChange()
        }

    val title = id.title

    var infoClickListener: () -> Unit = {}

    fun onInfoClick() {
        // Non-clickable fields, the default, ignore taps even when a listener is assigned.
        if (isClickable) {
            infoClickListener()
        }
    }

    enum class ProfileInfoId(val title: Int) {
        USERNAME(R.string.profile_user_name),
        PASSWORD(R.string.profile_password),
        FIRST_NAME(R.string.profile_first_name),
        LAST_NAME(R.string.profile_last_name),
        GENDER(R.string.profile_gender),
        BIRTH_DATE(R.string.profile_birthdate),
        BIRTH_PLACE(R.string.profile_birthplace),
        PLACE_OF_RESIDENCE(R.string.profile_place_of_residence),
        MOBILE(R.string.profile_mobile)
    }
}
