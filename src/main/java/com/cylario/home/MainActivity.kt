/*
 * Hosts the main navigation graph, a radio floating button and app-wide messages. onCreate picks
 * the start destination from the view model's onboarding flag and pads for the bottom system
 * inset. It also ties the button's visibility and animation to player state and forwards any deep
 * link in the launch intent. Snackbar and toast messages from the shared messenger are shown here,
 * and the current BaseFragment gets the first chance to handle back presses.
 */
package com.cylario.home

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.cylario.core.radio.PlayerState
import com.cylario.core.utils.ChuckManager
import com.cylario.core.utils.DeepLinkUtils
import com.cylario.core.utils.UIMessenger
import com.cylario.home.radio.RadioDialogFragment
import com.cylario.home.utils.ShakeManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.galvimex.coreui.BaseActivity
import com.galvimex.coreui.fragments.BaseFragment
import com.galvimex.coreui.utils.UIMessengerImpl
import com.galvimex.coreui.utils.extensions.hideKeyboard
import com.galvimex.coreui.utils.extensions.nonNullObserve
import org.koin.core.KoinComponent
import org.koin.core.get

class MainActivity : BaseActivity(R.layout.activity_main), KoinComponent {

    private val messenger: UIMessenger = get()
    private val chuckManager: ChuckManager = get()

    private val mainController: NavController
        get() = findNavController(R.id.mainController)

    /**
     * Takes the first child of the fragment hosting mainController. It is null if that host is
     * missing, has no children, or its first child is not a BaseFragment.
     */
    private val currentFragment: BaseFragment?
        get() {
            val fragment = supportFragmentManager.findFragmentById(R.id.mainController)
            val navFragmentManager = fragment?.childFragmentManager
            val currFragment = navFragmentManager?.fragments?.firstOrNull()
            return currFragment as? BaseFragment
        }

    private lateinit var fabAnimation: AnimationDrawable

    override fun onCreate(savedInstanceState: Bundle?) {
        val mainActivityViewModel = ViewModelProviders.of(this).get(MainActivityViewModel::class.java)
        // Lets content lay out behind the status bar. The window insets listener below handles the
        // bottom edge.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        super.onCreate(savedInstanceState)
        // The cast requires ic_radio_fab to be an animation drawable, which the player-state
        // observer starts and stops.
        fabAnimation =
            ContextCompat.getDrawable(this, R.drawable.ic_radio_fab) as AnimationDrawable

        subscribeMessages()
        val navInflater = mainController.navInflater
        val graph = navInflater.inflate(R.navigation.main_graph)
        // The graph is assigned only inside this observer, so navigation has no graph until
        // showOnboarding emits a value. Each later emission sets the graph again with the chosen
        // start destination.
        mainActivityViewModel.showOnboarding.nonNullObserve(this) {
            if (it) {
                graph.startDestination = R.id.onboardingFragment
            } else {
                graph.startDestination = R.id.mainFragment
            }
            mainController.graph = graph
        }

        val rootView = findViewById<View>(android.R.id.content)

        // Pad the content for the bottom system inset and consume it
        rootView.setOnApplyWindowInsetsListener { view, insets ->
            val bottomPadding = insets.systemWindowInsetBottom
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomPadding)
            // Zeroing the bottom inset stops children from padding for it a second time. The left,
            // top and right insets pass through unchanged.
            val calculatedInsets =
                insets.replaceSystemWindowInsets(
                    insets.systemWindowInsetLeft, insets.systemWindowInsetTop,
                    insets.systemWindowInsetRight, 0
                )
            calculatedInsets
        }
        val radioFab = findViewById<FloatingActionButton>(R.id.radioFab)
        radioFab.setOnClickListener {
            showRadioDialog()
        }

        radioFab.setImageDrawable(fabAnimation)
        val radioButtonState = mainActivityViewModel.radioButtonState
        radioButtonState.observe(this, androidx.lifecycle.Observer {
            // Visibility is re-checked only when player state changes, using the current value of
            // isRadioButtonVisible; null counts as hidden.
            radioFab.visibility = if (mainActivityViewModel.isRadioButtonVisible.value == true) View.VISIBLE else View.GONE
            // Only STATE_PLAYING animates the button; every other state stops the animation.
            if (it == PlayerState.STATE_PLAYING) {
                fabAnimation.start()
            } else {
                fabAnimation.stop()
            }
        })

        mainActivityViewModel.showRadioDialog.observe(this, Observer {
            showRadioDialog()
        })
        // Only the intent that created the activity is checked here; a null intent or one without
        // data skips deep link handling.
        intent?.data?.let { data ->
            DeepLinkUtils.handleDeepLink(mainActivityViewModel.deepLinksRepository, data)
        }
    }

    private fun showRadioDialog() {
        // The tag is empty and nothing is looked up first, so each call adds a new dialog
        // instance.
        RadioDialogFragment().show(supportFragmentManager, "")
    }

    override fun onBackPressed() {
        val currentFragment = currentFragment
        // A BaseFragment returns true when it has consumed the press. Otherwise, or when no
        // BaseFragment is current, default back handling runs.
        if (currentFragment == null || !currentFragment.onBackPressed()) {
            super.onBackPressed()
        }
    }

    private fun subscribeMessages() {
        // The cast requires the injected UIMessenger to be UIMessengerImpl, which exposes the
        // message LiveData observed below.
        val messenger = messenger as UIMessengerImpl
        val rootView = findViewById<View>(android.R.id.content)
        messenger.snackMessage.nonNullObserve(this) {
            this.hideKeyboard()
            Snackbar.make(rootView, it, Snackbar.LENGTH_SHORT).show()
        }
        messenger.toastMessage.nonNullObserve(this) {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        }

        if (chuckManager.isChuckEnabled()) {
            // ShakeManager is added as an observer of this activity's lifecycle only when
            // isIntegration is true, and its callback opens Chuck.
            lifecycle.addObserver(ShakeManager(application) {
                chuckManager.openChuck()
            })
        }
    }

    companion object {
        /**
         * Builds an explicit intent with no data, so no deep link is handled when the activity
         * starts from it.
         */
        fun getLaunchIntent(context: Context) = Intent(context, MainActivity::class.java)
    }
}
