/*
 * Declares two ways to open a URL: in a custom tab or in a browser.
 */
package com.cylario.core.utils

interface WebUtils {

    fun openCustomTab(url: String)

    fun openInBrowser(url: String)
}
