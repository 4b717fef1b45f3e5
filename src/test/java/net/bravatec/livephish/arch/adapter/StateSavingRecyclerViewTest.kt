/*
 * Checks that StateSavingRecyclerView brings back a saved scroll position when its rows arrive
 * only after the restore. list builds a view with id 1, a LinearLayoutManager and a Rows adapter
 * of fixed-size rows, then measures and lays it out at 400 by 1000 pixels. The old list is
 * scrolled and its hierarchy state saved. A new list starts with no rows, restores that state,
 * then gets 50 rows and one more layout.
 */
package net.bravatec.livephish.arch.adapter

import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A list recreated after a configuration change, its rows delivered again after the restore and before its next layout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StateSavingRecyclerViewTest {
    /**
     * Each row is 100 pixels tall, so the 1000-pixel height shows ten rows at a time.
     */
    private class Rows(var count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = count
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(400, 100) }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    private fun list(rows: Int) = StateSavingRecyclerView(RuntimeEnvironment.getApplication()).apply {
        // saveHierarchyState and restoreHierarchyState key view state by id, so both lists need
        // the same id for the state to carry over.
        id = 1
        layoutManager = LinearLayoutManager(context)
        adapter = Rows(rows)
        lay()
    }

    private fun RecyclerView.lay() {
        measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 400, 1000)
    }

    @Test
    fun theRecreatedListKeepsItsScrollOnceItsRowsArrive() {
        val old = list(50)
        old.scrollBy(0, 1250)
        val state = SparseArray<Parcelable>()
        old.saveHierarchyState(state)
        val recreated = list(0)
        recreated.restoreHierarchyState(state)
        (recreated.adapter as Rows).count = 50
        recreated.adapter!!.notifyDataSetChanged()
        recreated.lay()
        // 1250 / 100 leaves 12 whole rows scrolled past with 50 pixels left over, hence row 12
        // first with its top at -50.
        assertEquals(12, (recreated.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        assertEquals(-50, recreated.getChildAt(0).top)
    }
}
