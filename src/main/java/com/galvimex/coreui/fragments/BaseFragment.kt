/*
 * Common fragment base. It inflates getLayoutId into the container, asks for window insets to be
 * applied again, and, when a navigator is present, turns its navigation commands into
 * NavController calls. Analytics and the leak detector are injected lazily through Koin. When the
 * view is destroyed, it is first passed to watchViewMemoryLeak, which subclasses may override.
 */
package com.galvimex.coreui.fragments

import android.annotation.TargetApi
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.cylario.core.analytics.Analytics
import com.galvimex.coreui.navigation.NavigationCommand
import com.galvimex.coreui.navigation.Navigator
import com.galvimex.coreui.utils.LeakDetector
import com.galvimex.coreui.utils.extensions.nonNullObserve
import com.galvimex.coreui.utils.extensions.safeNavigate
import org.koin.android.ext.android.inject

/**
 * Base class for all fragments
 */
abstract class BaseFragment : Fragment(), BackPressObserver {

    /**
     * Null by default, so navigation commands are observed only when a subclass supplies a
     * navigator.
     */
    open val navigator: Navigator? = null

    val analytics: Analytics by inject()

    protected val leakDetector: LeakDetector by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks the framework to dispatch window insets again to the new view.
        ViewCompat.requestApplyInsets(view)

        navigator?.apply {
            // To navigates with the action id and arguments through safeNavigate; Back pops with
            // navigateUp.
            navigationCommand?.nonNullObserve(this@BaseFragment) {
                findNavController().apply {
                    when (it) {
                        is NavigationCommand.To -> safeNavigate(it.actionId, it.args)
                        is NavigationCommand.Back -> navigateUp()
                    }
                }
            }
        }
    }

    /**
     * The light status bar flag exists only from API 23, so on older devices this does nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun setInvertStatusBar(activity: Activity, invert: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (invert) {
                activity.window.decorView.run {
                    // OR sets the light flag and AND with the inverted mask clears it; both keep
                    // the other visibility flags.
                    systemUiVisibility = activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            } else {
                activity.window.decorView.run {
                    systemUiVisibility = activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
        }
    }

    /**
     * Method which check leak of Context related to current view.
     */
    protected open fun watchViewMemoryLeak(view: View?) {
        leakDetector.watchObject(view)
    }

    override fun onDestroyView() {
        // Passes the current view, possibly null, to the overridable leak hook.
        watchViewMemoryLeak(view)
        super.onDestroyView()
    }

    protected abstract fun getLayoutId(): Int

    override fun onBackPressed(): Boolean = false
}
