/*
 * Lists the two login variants, GO_TO_PROFILE and FIRST, as constants.
 */
package com.galvimex.coreui.navigation

enum class LoginType {
    GO_TO_PROFILE,
    FIRST
}
