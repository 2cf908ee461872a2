/*
 * Back-press hook returning a Boolean; BaseFragment's default returns false.
 */
package com.galvimex.coreui.fragments

interface BackPressObserver {

    fun onBackPressed(): Boolean
}
