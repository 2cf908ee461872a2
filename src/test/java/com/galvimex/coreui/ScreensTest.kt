/*
 * Hosts real fragments in Robolectric activities to check the state screen of BaseRecyclerFragment
 * and the web view screen of the menu. Koin provides a LeakDetector and a DrawerMenuRepository
 * built as a dynamic proxy that records the name of every method called on it. ListViewModel
 * creates a SingleSubject for each load and notes whether the load was forced, and the test
 * completes those subjects itself. pull fires the SwipeRefreshLayout's listener directly, as a
 * finished swipe would, and then idles the main looper.
 */
package com.galvimex.coreui

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cylario.core.repositories.drawermenu.DrawerMenuRepository
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.views2.base.container.ContainerView
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.galvimex.coreui.fragments.FitNavHostFragment
import com.galvimex.coreui.fragments.WebViewFragment
import com.galvimex.coreui.fragments.WebViewFragmentArgs
import com.galvimex.coreui.utils.LeakDetector
import com.galvimex.coreui.utils.extensions.subscribeState
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import io.reactivex.subjects.SingleSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.IOException
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScreensTest {

    private val drawerCalls = mutableListOf<String>()

    init {
        // The proxy records each method name and returns null from every call.
        val drawer = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DrawerMenuRepository::class.java)) { _, method, _ ->
            drawerCalls += method.name
            null
        } as DrawerMenuRepository
        startKoin { modules(module { single { LeakDetector() }; single { drawer } }) }
    }

    @After
    fun tearDown() = stopKoin()

    /** A list screen whose loads the test answers; [forced] tells each load's kind. */
    class ListViewModel : BaseStateViewModel<List<Cell<*>>>() {
        // One subject per load, in order; the last one belongs to the load in progress.
        val loads = mutableListOf<SingleSubject<List<Cell<*>>>>()
        val forced = mutableListOf<Boolean>()

        init {
            // The loading scene is set before the first load, so the screen opens on the loader.
            baseDataState.showLoadingScene()
            firstLoad()
        }

        // subscribeState connects the subject's result to baseDataState. The force flag is passed
        // along and also recorded for the test.
        override fun subscribeData(force: Boolean) = SingleSubject.create<List<Cell<*>>>()
            .also { loads += it; forced += force }
            .subscribeState(baseDataState, force)
    }

    class ListFragment : BaseRecyclerFragment() {
        override fun createViewModel() = ListViewModel()
        val model get() = viewModel as ListViewModel
    }

    private fun host(fragment: Fragment): AppCompatActivity {
        // The AppTheme is set before setup so the activity is created with it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling runs the work that the fragment posts after the commit.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun pull(layout: SwipeRefreshLayout) {
        // The listener is read from the private mListener field by reflection, so the test depends
        // on that field name in SwipeRefreshLayout.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun rows(vararg ids: String): List<Cell<*>> =
        ids.map { object : Cell<Unit>(it, Unit, R.layout.common_include_loader_list) {} }

    @Test
    fun stateScreenShowsLoaderErrorWithRetryAndContentAndRefreshes() {
        val fragment = ListFragment()
        host(fragment)
        val container = fragment.requireView().findViewById<ContainerView>(R.id.containerView)
        val content = fragment.contentView
        // The flags are in the order loader, error, content.
        val shown = { listOf(container.loaderView as View, container.errorView, content).map { it.visibility == View.VISIBLE } }
        assertEquals(listOf(true, false, false), shown())

        // When the first load fails, the error view is shown with its message.
        fragment.model.loads.last().onError(IOException("offline"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true, false), shown())
        assertEquals("No data available", container.errorView.findViewById<TextView>(R.id.errorMessage).text.toString())

        // pulling the error view retries
        pull(container.errorView.findViewById(R.id.refreshLayout))
        // The first load was not forced and the retry was, and the retry brings the loader back.
        assertEquals(listOf(false, true), fragment.model.forced)
        assertEquals(listOf(true, false, false), shown())
        fragment.model.loads.last().onSuccess(rows("a", "b"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, false, true), shown())
        // Two rows were loaded, so the adapter holds two items.
        assertEquals(2, content.contentRecyclerView.adapter?.itemCount)

        // pulling the list reloads it
        pull(content.contentRefreshLayout)
        // Pulling the list starts a third load.
        assertEquals(3, fragment.model.loads.size)
        fragment.model.loads.last().onSuccess(rows("a", "b", "c"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, false, true), shown())
        // The refresh spinner is turned off once the reload succeeds.
        assertFalse(content.contentRefreshLayout.isRefreshing)
    }

    @Test
    fun webPageOfTheMenuLoadsItsUrlAndOpensTheDrawer() {
        val url = "http://localhost:8089/cms/page.html"
        // FitNavHostFragment opens the web view graph and passes the args bundle to its start
        // destination.
        val host = FitNavHostFragment.create(R.navigation.webview_graph, WebViewFragmentArgs(url).toBundle())
        host(host)
        // The page is the navigation host's primary navigation fragment.
        val page = host.childFragmentManager.primaryNavigationFragment as WebViewFragment
        val webView = page.getWebView() as WebView
        // The shadow WebView records the URL it was asked to load without fetching anything.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        val progress = page.requireView().findViewById<View>(R.id.progress)
        // Once progress reaches 100, the progress view is hidden.
        shadowOf(webView).webChromeClient.onProgressChanged(webView, 100)
        assertEquals(View.GONE, progress.visibility)

        // The burger button calls openDrawer on the repository, and that is the only call the
        // proxy records.
        page.requireView().findViewById<View>(R.id.burgerIcon).performClick()
        assertEquals(listOf("openDrawer"), drawerCalls)
    }
}
