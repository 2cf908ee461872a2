/*
 * True only when the string holds a non-whitespace character, so null fails.
 */
package com.cylario.profile.account.profile

internal object ProfileViewModelValidateNotBlank : (String?) -> Boolean {

    override fun invoke(value: String?): Boolean = !value?.trim().isNullOrEmpty()
}
