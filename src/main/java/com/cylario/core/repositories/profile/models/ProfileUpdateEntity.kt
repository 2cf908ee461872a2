/*
 * Describes a partial profile change: every field except contactId is nullable and defaults to
 * null, so callers set only what should change, and isNotEmpty tells whether anything besides
 * contactId was set.
 */
package com.cylario.core.repositories.profile.models

data class ProfileUpdateEntity(
    val firstName: String? = null,
    val lastName: String? = null,
    val gender: GenderEntity? = null,
    val birthDate: Long? = null,
    val birthPlace: String? = null,
    val cityOfResidence: String? = null,
    val mobilePhone: String? = null,
    val contactId: String,
    val commonTerms: Boolean? = null,
    val directMarketing: Boolean? = null,
    val profiledMarketing: Boolean? = null,
    val dataTransfer: Boolean? = null,
    val dataDistribution: Boolean? = null,
    val personalDetails: Boolean? = null
) {
    /**
     * contactId is left out, so an entity built with only contactId returns false.
     */
    fun isNotEmpty(): Boolean =
        firstName != null || lastName != null || gender != null || birthDate != null || birthPlace != null || cityOfResidence != null ||
                mobilePhone != null ||
                commonTerms != null || directMarketing != null || profiledMarketing != null || dataTransfer != null || dataDistribution != null ||
                personalDetails != null
}
