/*
 * Shows a full-screen splash and passes any incoming data URI to the deep-link handler. It then
 * waits for the view model's OPEN_HOME_SCREEN command and compares the installed version code with
 * the config's minimum and current versions. A version below the minimum gets a cancelable
 * mandatory-update dialog, and a version below the current one gets an optional dialog. In every
 * other case it starts MainActivity and finishes. The view model is added as a lifecycle observer,
 * so its loading follows this activity's start and stop.
 */
package com.cylario.home.splash

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.repositories.config.UpdateAppEntity
import com.cylario.core.repositories.deepLinks.DeepLinksRepository
import com.cylario.core.utils.DeepLinkUtils
import com.cylario.core.utils.getVersionCode
import com.cylario.home.MainActivity
import com.cylario.home.R
import com.cylario.home.splash.SplashViewModel.Command.OPEN_HOME_SCREEN
import com.galvimex.coreui.BaseActivity
import com.galvimex.coreui.utils.extensions.nonNullObserve
import org.koin.android.ext.android.inject

class SplashActivity : BaseActivity() {

    private val configProvider: ConfigProvider by inject()
    private val deepLinksRepository: DeepLinksRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The immersive flags are applied here and again in every onResume, so the fullscreen
        // state is restored each time the activity comes back.
        setFlags()
        super.onCreate(savedInstanceState)

        // When the launching intent carries no data string, nothing is passed on.
        intent.dataString?.let { DeepLinkUtils.handleDeepLink(deepLinksRepository, it) }

        setContentView(R.layout.activity_splash)
        val viewModel = ViewModelProviders.of(this)[SplashViewModel::class.java]

        viewModel.navigateLiveData.nonNullObserve(this) {
            when (it) {
                // The config is read only when the command arrives, after the view model's loading
                // has finished or failed.
                OPEN_HOME_SCREEN -> checkMinVersion(configProvider.config.updateAppEntity)
            }
        }

        // Without this registration the view model's ON_START handler never runs, so no command
        // would ever be posted.
        lifecycle.addObserver(viewModel)
    }

    override fun onResume() {
        setFlags()
        super.onResume()
    }

    private fun setFlags() {
        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN
        decorView.systemUiVisibility = uiOptions
    }

    private fun checkMinVersion(app: UpdateAppEntity?) {
        // A config without an update entity skips the version check entirely.
        if (app == null) {
            openHomeScreen()
            return
        }
        val minVersion = app.minVersion
        val currentVersion = app.currentVersion

        val versionCode = getVersionCode()

        // Example with minVersion 10 and currentVersion 12: installed 9 gets the mandatory dialog,
        // 11 the optional one, and 12 or higher goes straight home.
        when {
            versionCode < minVersion ->
                AlertDialog.Builder(this)
                    .setMessage(R.string.ns_app_update_mandatory)
                    .setPositiveButton(R.string.ns_app_update_action) { _, _ ->
                        try {
                            // If no app can open the URL, startActivity throws and the mandatory
                            // path ends the activity rather than letting the user through.
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(app.updateUrl)))
                        } catch (e: Exception) {
                            finish()
                        }
                    }
                    .setCancelable(true)
                    .setOnCancelListener { finish() }
                    .show()
            // This dialog is not cancelable, so only its two buttons can dismiss it, and each
            // leads to the update URL or home.
            versionCode < currentVersion ->
                AlertDialog.Builder(this)
                    .setMessage(R.string.ns_app_update_available)
                    .setPositiveButton(R.string.ns_app_update_action) { _, _ ->
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(app.updateUrl)))
                        } catch (e: Exception) {
                            openHomeScreen()
                        }
                    }
                    .setNegativeButton(R.string.ns_app_update_cancel) { _, _ -> openHomeScreen() }
                    .setCancelable(false)
                    .show()
            else -> openHomeScreen()
        }
    }

    /**
     * Finishing removes the splash, so Back from the home screen does not return to it.
     */
    private fun openHomeScreen() {
        startActivity(MainActivity.getLaunchIntent(this))
        finish()
    }

    companion object {

        fun getLaunchIntent(context: Context) = Intent(context, SplashActivity::class.java)
    }
}
