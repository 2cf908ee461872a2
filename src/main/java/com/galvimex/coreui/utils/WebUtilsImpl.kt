/*
 * Opens links in a Custom Tab with a black toolbar and falls back to a plain browser view intent
 * when no tab-capable activity exists. Failures are logged, not thrown.
 */
package com.galvimex.coreui.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.browser.customtabs.CustomTabsIntent
import com.cylario.core.utils.WebUtils
import com.galvimex.coreui.R
import com.galvimex.kotlin.extensions.getColorInt

class WebUtilsImpl(private val context: Context) : WebUtils {
    override fun openCustomTab(url: String) {
        // An empty url opens nothing.
        if (url.isEmpty()) return
        try {
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(context.getColorInt(R.color.app_black))
            val customTabsIntent = builder.build().apply {
                // The stored context need not be an Activity, and starting an activity from a
                // non-Activity context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            customTabsIntent.launchUrl(context, Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
            try {
                openInBrowser(url)
            } catch (ex: Exception) {
                Log.e(TAG, ex.message ?: "")
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message ?: "")
        }
    }

    override fun openInBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        private val TAG = WebUtilsImpl::class.java.simpleName
    }
}
