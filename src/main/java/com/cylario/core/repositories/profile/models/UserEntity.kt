/*
 * Holds a user's profile, consent flags and card details as one serializable value, with a derived
 * display name.
 */
package com.cylario.core.repositories.profile.models

import java.io.Serializable

data class UserEntity(
    val userContactId: String,
    val userId: String,
    val email: String,
    val firstName: String?,
    val lastName: String?,
    val gender: GenderEntity?,
    val birthDate: Long?,
    val birthPlace: String?,
    val cityOfResidence: String?,
    val mobilePhone: String?,
    val contactId: String,
    val commonTerms: Boolean,
    val directMarketing: Boolean,
    val profiledMarketing: Boolean,
    val dataTransfer: Boolean,
    val dataDistribution: Boolean,
    val personalDetails: Boolean,
    val cardNumber: String?,
    val cardValidity: Long?,
    val cardInvalid: Boolean,
    val isCardActive: Boolean?
) : Serializable {
    /**
     * Drops null or empty parts before joining, so firstName "Ana" with lastName null gives "Ana"
     * without a trailing space, and both missing gives "".
     */
    val fullName: String
        get() = listOf(firstName, lastName)
            .filter { it.isNullOrEmpty().not() }
            .joinToString(" ")
}
