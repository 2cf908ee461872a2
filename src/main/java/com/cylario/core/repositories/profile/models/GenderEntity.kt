/*
 * Fixed set of gender choices that a profile update can carry.
 */
package com.cylario.core.repositories.profile.models

enum class GenderEntity {
    MALE,
    FEMALE,
    OTHER
}
