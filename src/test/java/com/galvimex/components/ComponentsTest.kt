/*
 * Exercises the list components: how CompositeAdapter diffs and binds cells, the offsets
 * SpaceItemDecoration gives, and how ContainerView switches between states. Cells are bound
 * through TextBinding, a hand-written ViewDataBinding, so each row is a plain TextView that can be
 * read directly. An observer registered in init records every adapter update as a string. submit
 * clears that log, waits for the diff's commit callback, and then measures and lays out the list
 * so that row() can find view holders.
 */
package com.galvimex.components

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.galvimex.components.adapter.BR
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.components.adapter.recycler.holder.BindableViewHolder
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.components.views2.base.container.ContainerView
import com.galvimex.components.views2.content.BaseRecyclerContentView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ComponentsTest {

    /** A binding in the generated form for a row that is one TextView showing `item`. */
    class TextBinding(private val text: TextView) : ViewDataBinding(null as Any?, text, 0) {
        /**
         * Holds the last value set for BR.item and shows it on the next binding pass.
         */
        private var item: Any? = null
        /**
         * Starts true so the first executeBindings pass writes the text. hasPendingBindings
         * reports this flag.
         */
        private var dirty = true

        /**
         * Only BR.item is accepted; any other id returns false to say the binding has no such
         * variable. requestRebind schedules executeBindings rather than running it at once.
         */
        override fun setVariable(variableId: Int, variable: Any?): Boolean {
            if (variableId != BR.item) return false
            item = variable
            dirty = true
            requestRebind()
            return true
        }

        override fun executeBindings() {
            // A null item gives the TextView a null text.
            text.text = item?.toString()
            dirty = false
        }

        override fun hasPendingBindings() = dirty

        override fun invalidateAll() {
            dirty = true
            requestRebind()
        }

        /**
         * No observable fields are tracked, so a field change never triggers a rebind.
         */
        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    }

    /**
     * The layout id is passed to Cell but is not used to build the row: onCreateViewHolder makes a
     * bare TextView. For any update, getChangePayload returns "changed", which is the payload that
     * shows up in the change events.
     */
    open class TextCell(id: String, text: String, click: ((ClickItem<String>) -> Unit)? = null) :
        Cell<String>(id, text, android.R.layout.simple_list_item_1, click) {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, layoutRes: Int) =
            BindableViewHolder(TextBinding(TextView(parent.context)))

        override fun getChangePayload(newItem: Cell<*>): Any? = "changed"
    }

    /**
     * Holds the same kind of data as TextCell but is a different class, which the diff test relies
     * on.
     */
    class OtherCell(id: String, text: String) : TextCell(id, text)

    private val adapter = CompositeAdapter(true)
    private val events = mutableListOf<String>()
    /**
     * The item animator is removed so changes take effect without animation and the next layout
     * shows the final rows.
     */
    private val recycler = RecyclerView(ApplicationProvider.getApplicationContext()).apply {
        layoutManager = LinearLayoutManager(context)
        itemAnimator = null
        adapter = this@ComponentsTest.adapter
    }

    init {
        // Every range callback is logged as text, so a test can compare the exact sequence of
        // updates one submit produced.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(start: Int, count: Int) { events += "insert $start+$count" }
            override fun onItemRangeRemoved(start: Int, count: Int) { events += "remove $start+$count" }
            override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) { events += "change $start+$count $payload" }
            override fun onItemRangeMoved(from: Int, to: Int, count: Int) { events += "move $from>$to" }
        })
    }

    /** Submits the list, waits for the diff (computed off the main thread) and lays the list out. */
    private fun submit(vararg cells: Cell<*>) {
        // Clearing first means events only holds the updates from this submit.
        events.clear()
        var done = false
        adapter.submitList(cells.toList()) { done = true }
        // The diff result is posted back to the main looper, so the loop keeps idling it until the
        // commit callback sets done. The short sleep gives the background diff time to finish.
        while (!done) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(1)
        }
        // A fixed 400 by 800 size makes the layout pass create holders for the few rows used here.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 400, 800)
    }

    /**
     * Only rows that have been laid out have holders; the !! fails for a position that is not on
     * screen.
     */
    private fun row(position: Int) = recycler.findViewHolderForAdapterPosition(position)!!.itemView as TextView

    @Test
    fun bindsCellDataDiffsByCellRulesAndClicksTheCellListener() {
        val clicks = mutableListOf<ClickItem<String>>()
        submit(TextCell("a", "A"), TextCell("b", "B"))
        assertEquals(listOf("A", "B"), (0..1).map { row(it).text.toString() })

        // same id and data: untouched; same id, new data: changed with the cell's payload; a new
        // id is inserted; the same id in another cell class is another item
        submit(TextCell("a", "A"), TextCell("b", "B2") { clicks += it }, OtherCell("c", "C"))
        // Trace: a is unchanged, so no event. b keeps its id but its data goes from B to B2, so it
        // is changed with the cell's payload. c is new at position 2, so it is inserted.
        assertEquals(listOf("insert 2+1", "change 1+1 changed"), events)
        submit(TextCell("a", "A"), TextCell("b", "B2") { clicks += it }, TextCell("c", "C"))
        // Here only the class of c changes, from OtherCell to TextCell. That gives a remove and an
        // insert at position 2, not a change.
        assertEquals(listOf("remove 2+1", "insert 2+1"), events)
        assertEquals("B2", row(1).text.toString())

        // The click passes the listener a ClickItem that carries the adapter position and the
        // cell's data.
        row(1).performClick()
        assertEquals(1, clicks.single().position)
        assertEquals("B2", clicks.single().item)
        // a cell without a listener leaves its row unclickable
        assertFalse(row(0).isClickable)
    }

    @Test
    fun spaceDecorationGivesEdgeItemsTheEdgeOffsets() {
        // From the results below, every row gets 10 on the left and right and top is 0. The bottom
        // is 10 except on the last row.
        recycler.addItemDecoration(SpaceItemDecoration(10, 0, 0, 10, 10, 0, 10, 0))
        submit(TextCell("a", "A"), TextCell("b", "B"), TextCell("c", "C"))
        val layout = recycler.layoutManager!!
        fun offsets(position: Int) = row(position).let {
            // Insets are read in the order left, top, right, bottom, as the layout manager reports
            // the decoration for each row.
            listOf(layout.getLeftDecorationWidth(it), layout.getTopDecorationHeight(it),
                layout.getRightDecorationWidth(it), layout.getBottomDecorationHeight(it))
        }
        // a vertical list: every item is in the first and last column, only the ends are edge rows
        assertEquals(listOf(10, 0, 10, 10), offsets(0))
        assertEquals(listOf(10, 0, 10, 10), offsets(1))
        // Only the last row loses its bottom offset; the first row's top is 0 just like the middle
        // row's.
        assertEquals(listOf(10, 0, 10, 0), offsets(2))
    }

    @Test
    fun containerShowsOneStateAtATimeAndRefreshesTheContent() {
        // The container is built on its own, without a fragment, and the list view is added as its
        // content.
        val container = ContainerView(recycler.context)
        val content = BaseRecyclerContentView(container.context)
        container.addViews(content)
        val loader = container.loaderView as View
        // The flags are in the order content, loader, error. After each show call, exactly one of
        // them should be true.
        fun shown() = listOf(content, loader, container.errorView).map { it.visibility == View.VISIBLE }

        container.showLoader()
        assertEquals(listOf(false, true, false), shown())
        container.showError()
        assertEquals(listOf(false, false, true), shown())
        container.showContent()
        assertEquals(listOf(true, false, false), shown())

        // Passing true turns on the spinner of the content's SwipeRefreshLayout.
        container.toggleRefresh(true)
        assertTrue(content.contentRefreshLayout.isRefreshing)
    }
}
