/*
 * Converts between the profile API's ContactItem and UserInfoItem models and the domain UserEntity
 * and ProfileUpdateEntity. One shared formatter reads and writes dates as yyyy-MM-dd strings in
 * UTC, and gender travels as one-character codes. Both directions therefore use the same
 * conventions, so a date written by one is read back by the other as the same UTC midnight.
 */
package com.cylario.data.features.profile

import com.cylario.core.repositories.profile.models.GenderEntity
import com.cylario.core.repositories.profile.models.ProfileUpdateEntity
import com.cylario.core.repositories.profile.models.UserEntity
import com.cylario.data.features.profile.models.ContactItem
import com.cylario.data.features.profile.models.UserInfoItem
import com.cylario.data.util.parseDateOrNull
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class UserEntityMapper {

    /**
     * UTC keeps a date such as 1990-05-01 at midnight UTC whatever the device's time zone, so
     * formatting the stored millis gives back the same day.
     */
    private val sdf: SimpleDateFormat = SimpleDateFormat(
        "yyyy-MM-dd",
        Locale.ENGLISH
    ).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * Merges the user info and contact records: missing ids and email become empty strings, and
     * missing flags become false. cardInvalid is true unless cardValid is exactly Valida or Valid,
     * so a null or differently spelled status counts as invalid.
     */
    fun mapFrom(userInfoItem: UserInfoItem, contactItem: ContactItem) =
        UserEntity(
            userContactId = contactItem.id.orEmpty(),
            userId = userInfoItem.id.orEmpty(),
            email = userInfoItem.email.orEmpty(),
            firstName = contactItem.firstName,
            lastName = contactItem.lastName,
            gender = getGender(contactItem.genderC),
            birthDate = sdf.parseDateOrNull(contactItem.birthDate.orEmpty())?.time,
            birthPlace = contactItem.birthPlace,
            cityOfResidence = contactItem.cityOfResidence,
            mobilePhone = contactItem.mobilePhone,
            contactId = userInfoItem.customAttributes?.contact.orEmpty(),
            cardNumber = contactItem.cardNumber,
            cardValidity = sdf.parseDateOrNull(contactItem.cardDate.orEmpty())?.time,
            cardInvalid = contactItem.cardValid != "Valida" && contactItem.cardValid != "Valid",
            isCardActive = contactItem.isCardActive ?: false,
            commonTerms = contactItem.commonTerms ?: false,
            directMarketing = contactItem.directMarketing ?: false,
            profiledMarketing = contactItem.profiledMarketing ?: false,
            dataTransfer = contactItem.dataTransfer ?: false,
            dataDistribution = contactItem.dataDistribution ?: false,
            personalDetails = contactItem.personalDetails ?: false
        )

    /**
     * Builds the contact payload for a profile update. A null birth date or gender stays null
     * rather than being encoded.
     */
    fun mapFrom(profile: ProfileUpdateEntity): ContactItem =
        ContactItem(
            birthDate = profile.birthDate?.let { sdf.format(Date(it)) },
            firstName = profile.firstName,
            genderC = fromGender(profile.gender),
            lastName = profile.lastName,
            birthPlace = profile.birthPlace,
            cityOfResidence = profile.cityOfResidence,
            mobilePhone = profile.mobilePhone,
            commonTerms = profile.commonTerms,
            directMarketing = profile.directMarketing,
            profiledMarketing = profile.profiledMarketing,
            dataTransfer = profile.dataTransfer,
            dataDistribution = profile.dataDistribution,
            personalDetails = profile.personalDetails
        )

    /**
     * Null or unknown codes map to null rather than to a default gender.
     */
    private fun getGender(gender: String?): GenderEntity? =
        when (gender) {
            MALE -> GenderEntity.MALE
            FEMALE -> GenderEntity.FEMALE
            OTHER -> GenderEntity.OTHER
            else -> null
        }

    private fun fromGender(gender: GenderEntity?): String? =
        when (gender) {
            GenderEntity.MALE -> MALE
            GenderEntity.FEMALE -> FEMALE
            GenderEntity.OTHER -> OTHER
            else -> null
        }

    /**
     * getGender and fromGender share these wire codes, so each enum value maps to one code in both
     * directions.
     */
    companion object {

        private const val MALE = "M"

        private const val FEMALE = "F"

        private const val OTHER = "-"
    }
}
