/*
 * Drives PaginationHandlerImpl with a page loader that records each requested page number and
 * returns a new SingleSubject, so the test decides when each page succeeds or fails. Results go
 * into a BaseDataState. Its contentData feeds a CompositeAdapter, and the RecyclerView's scroll
 * listener calls loadNextPage. One test follows the whole flow: first page, a page triggered by
 * scrolling with a loader row, a failed page with a retry row, and no more requests after an empty
 * page.
 */
package com.galvimex.coreui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.databinding.CommonIncludeErrorBinding
import com.galvimex.coreui.pagination.PaginationHandlerImpl
import com.galvimex.coreui.pagination.cells.ErrorCell
import com.galvimex.coreui.pagination.cells.LoaderCell
import com.galvimex.coreui.utils.extensions.listenScroll
import com.galvimex.coreui.viewmodel.BaseDataState
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.SingleSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaginationTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val state = BaseDataState<List<Cell<*>>>()
    private val requests = mutableListOf<Pair<Int, SingleSubject<List<Cell<*>>>>>()
    /**
     * The trampoline scheduler runs the work on the calling thread, so the state is already
     * updated when onSuccess or onError returns.
     */
    private val pagination = PaginationHandlerImpl(state, { page ->
        SingleSubject.create<List<Cell<*>>>().also { requests += page to it }
    }, Schedulers.trampoline())

    /** Rows of a real bound layout (64 dp high), told apart by id. */
    private fun rows(vararg ids: String): List<Cell<*>> =
        ids.map { object : Cell<Unit>(it, Unit, R.layout.common_include_loader_list) {} }

    /**
     * The requested page numbers in order, including repeats caused by a retry.
     */
    private val pages get() = requests.map { it.first }
    private val cells get() = state.contentData.value.orEmpty()

    @Test
    fun pagesLoadOnScrollWithLoaderAndRetryRowsAndStopAtTheFirstEmptyPage() {
        val adapter = CompositeAdapter(true)
        // observeForever needs no lifecycle owner, and every emitted list is submitted to the
        // adapter.
        state.contentData.observeForever { adapter.submitList(it) }
        val recycler = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            // Scrolling the list calls loadNextPage; the 4 is passed to listenScroll as it stands.
            listenScroll(pagination::loadNextPage, 4)
        }

        // The first page sets the scene to LOADING until its subject emits.
        pagination.loadNextPage()
        assertEquals(BaseDataState.Scene.LOADING, state.scene.value)
        requests.last().second.onSuccess(rows("a", "b", "c"))
        assertEquals(BaseDataState.Scene.CONTENT, state.scene.value)

        // three rows in a 100 px list: the first scroll to its end asks for page 2
        recycler.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 200, 100)
        // Laying out three rows does not request another page by itself.
        assertEquals(listOf(1), pages)
        recycler.scrollBy(0, 100)
        assertEquals(listOf(1, 2), pages)
        // While page 2 is pending, a row with id loader_cell_id is appended after the loaded rows.
        assertEquals(listOf("a", "b", "c", "loader_cell_id"), cells.map { it.uniqueId })
        assertTrue(cells.last() is LoaderCell)

        // a failed page leaves the rows and ends them with a retry row instead of the loader
        requests.last().second.onError(IOException("offline"))
        // The scene stays CONTENT, so a failed page shows up as a row rather than as an error
        // screen.
        assertEquals(BaseDataState.Scene.CONTENT, state.scene.value)
        val retry = cells.last() as ErrorCell
        // Count: rows a, b and c plus the retry row, which takes the loader's place, make 4.
        assertEquals(4, cells.size)
        // The retry cell's holder is built and bound by hand at position 3 so that its retry
        // button can be clicked without a layout pass.
        val holder = retry.onCreateViewHolder(LayoutInflater.from(context), recycler, retry.layoutId)
        retry.onBind(holder, 3)
        (holder.bindings as CommonIncludeErrorBinding).retry.performClick()
        // Retrying requests page 2 again, not page 3.
        assertEquals(listOf(1, 2, 2), pages)
        requests.last().second.onSuccess(rows("d"))
        // On success the retry row is removed and d is appended.
        assertEquals(listOf("a", "b", "c", "d"), cells.map { it.uniqueId })

        // an empty page is the last one
        pagination.loadNextPage()
        requests.last().second.onSuccess(emptyList())
        // After page 3 comes back empty, another call to loadNextPage requests nothing, and no
        // loader row is left behind.
        pagination.loadNextPage()
        assertEquals(listOf(1, 2, 2, 3), pages)
        assertEquals(listOf("a", "b", "c", "d"), cells.map { it.uniqueId })
    }
}
