/*
 * Implements ChuckManager using the application: the enabled flag is read from the isIntegration
 * boolean resource, and opening starts Chuck's activity from the application context.
 */
package com.cylario.data.util

import android.app.Application
import com.cylario.core.utils.ChuckManager
import com.cylario.data.R
import com.readystatesoftware.chuck.Chuck

class ChuckManagerImpl(private val application: Application) : ChuckManager {
    override fun isChuckEnabled(): Boolean {
        return application.resources.getBoolean(R.bool.isIntegration)
    }

    override fun openChuck() {
        application.startActivity(Chuck.getLaunchIntent(application))
    }
}
