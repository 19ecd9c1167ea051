package com.torbedor.iReader.bookshelfcartoon

import android.graphics.Rect
import android.util.Xml
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torbedor.Host
import com.torbedor.iReader.bookshelfcartoon.bean.ShelfItemBean
import com.torbedor.iReader.bookshelfcartoon.model.BookShelfViewModel
import com.torbedor.iReader.bookshelfcartoon.util.BookShelfUtil
import com.torbedor.iReader.bookshelfcartoon.view.BookshelfItemDecoration
import com.torbedor.iReader.bookshelfcartoon.widget.RoundImageView
import com.torbedor.utils.dao.CollectionItem
import com.torbedor.utils.dao.DBAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BookShelfRulesTest {
    @Before
    fun start() = Host.start()

    private fun shelve(id: String, updateTime: Long = 0) {
        DBAdapter.getInstance().insertCollection(CollectionItem().apply {
            collectionId = id
            collectionName = id
            // The id doubles as the read time, so a larger id sorts earlier on the shelf.
            lastReadTime = id.toLong()
            this.updateTime = updateTime
        })
    }

    private fun loadedModel(count: Int): BookShelfViewModel {
        val model = BookShelfViewModel()
        // Waiting on the list size lets the model's asynchronous load finish before any assertion.
        Host.waitFor { model.shelfItemLiveBeans.value?.size == count }
        return model
    }

    @Test
    fun updateTimesInSecondsAreComparedWithStoredMilliseconds() {
        val now = System.currentTimeMillis()
        // now / 1000 + 60 is in seconds; scaled by 1000 it is 60,000 ms after now, so the result
        // is positive, while 60 seconds earlier gives a negative result.
        assertTrue(BookShelfUtil.compareUpdateTime(now / 1000 + 60, now) > 0)
        assertTrue(BookShelfUtil.compareUpdateTime(now / 1000 - 60, now) < 0)
        // A millisecond value is not scaled, so now + 1 is 1 ms newer.
        assertTrue(BookShelfUtil.compareUpdateTime(now + 1, now) > 0)
        shelve("1000", now)
        shelve("1001", 4102444800_000L + 1)
        loadedModel(2)
        Host.waitFor { DBAdapter.getInstance().queryCollection("1000").isUpdate == 1 }
        assertEquals(4102444800L, DBAdapter.getInstance().queryCollection("1000").updateTime)
        Host.settle()
        // Collection 1001 stores a time 1 ms past that server time in milliseconds, so it stays
        // unmarked; settle gives the check time to finish first.
        assertEquals(0, DBAdapter.getInstance().queryCollection("1001").isUpdate)
    }

    @Test
    fun onlyTheFirstFiftyCollectionsAreChecked() {
        // Read times 5001 to 5060 put collection 5060 first.
        for (i in 1..60) shelve((5000 + i).toString())
        val model = loadedModel(60)
        val ids = model.bookIds.split(",")
        // Fifty ids, 5060 down to 5011, are each followed by a comma, so the split yields a 51st,
        // empty entry.
        assertEquals(51, ids.size)
        assertEquals("5060", ids[0])
        assertEquals("", ids[50])
    }

    @Test
    fun selectAllFollowsTheCountAndALongPressAddsToIt() {
        for (i in 1..3) shelve((7000 + i).toString())
        val model = loadedModel(3)
        // In edit mode a click toggles selection: item 0 is selected, then select-all selects all
        // three.
        model.setShelfEditMode()
        model.onItemClick(0)
        model.selectOrUnselectAll()
        assertEquals(3, model.selectBookLiveNumber.value)
        assertTrue(model.allSelectLiveStatus.value!!)
        Host.settle()
        // Clicking a selected item unselects it, which drops the count to 2 and clears
        // all-selected.
        model.onItemClick(1)
        assertEquals(2, model.selectBookLiveNumber.value)
        assertFalse(model.allSelectLiveStatus.value!!)
        // Entering edit mode with position 1, as a long press does, selects that item on top of
        // the existing selection, so the count returns to 3.
        model.setShelfEditMode(1)
        assertEquals(3, model.selectBookLiveNumber.value)
        assertTrue(model.allSelectLiveStatus.value!!)
    }

    @Test
    fun deletingDropsACollectionlessItemWithoutTellingTheListeners() {
        shelve("7001")
        val model = loadedModel(1)
        // A bean with no collection item is appended and selected alongside the real one, so the
        // deletion runs over both.
        model.shelfItemLiveBeans.value!!.add(ShelfItemBean().apply { isSelected = true })
        model.shelfItemLiveBeans.value!![0].isSelected = true
        val told = ArrayList<String>()
        model.addOnShelfDeleteListener { told.addAll(it) }
        model.deleteCollection()
        // Listeners hear only the id of the item that has a collection, yet both beans leave the
        // list and edit mode ends.
        assertEquals(listOf("7001"), told)
        assertEquals(0, model.shelfItemLiveBeans.value!!.size)
        assertFalse(model.shelfEditStatus.value!!)
    }

    @Test
    fun decorationSpacesColumnsEvenly() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val grid = RecyclerView(activity)
        grid.layoutManager = androidx.recyclerview.widget.GridLayoutManager(activity, 3)
        grid.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(activity).apply { layoutParams = RecyclerView.LayoutParams(300, 400) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 3
        }
        // A 1000 px wide grid of three 300 px items leaves 100 px to share out.
        activity.setContentView(grid, android.view.ViewGroup.LayoutParams(1000, 2000))
        Host.settle()
        // Built with the same 3 and 300 as the grid's spans and item width.
        val decoration = BookshelfItemDecoration(3, 300)
        val offsets = (0..2).map { column ->
            Rect().also { decoration.getItemOffsets(it, grid.getChildAt(column), grid, RecyclerView.State()) }
        }
        // Each column gives up about a third of the spare 100 px: 0 + 33, 17 + 16 and 33 + 0. The
        // gaps between columns come to 33 + 17 = 50 and 16 + 33 = 49.
        assertEquals(listOf(0 to 33, 17 to 16, 33 to 0), offsets.map { it.left to it.right })
        // The top offset is 8 dp, converted with dpToPx's rounding.
        assertEquals(BookShelfUtil.dpToPx(activity, 8), offsets[0].top)
    }

    @Test
    fun roundImageViewReadsItsCornersAndStroke() {
        // The attributes are built without a theme, so the view must read them straight from the
        // attribute set.
        val parser = Robolectric.buildAttributeSet()
            .addAttribute(com.torbedor.iReader.bookshelf_cartoon.R.attr.round, "8px")
            .addAttribute(com.torbedor.iReader.bookshelf_cartoon.R.attr.round_left_top, "2px")
            .addAttribute(com.torbedor.iReader.bookshelf_cartoon.R.attr.strokeWidth, "3px")
            .addAttribute(com.torbedor.iReader.bookshelf_cartoon.R.attr.strokeColor, "#FF0000")
            .build()
        val view = RoundImageView(RuntimeEnvironment.getApplication(), parser)
        // The values form four x,y pairs: round_left_top fills the first pair and round fills the
        // other three.
        assertEquals(listOf(2f, 2f, 8f, 8f, 8f, 8f, 8f, 8f), view.radii.toList())
        assertEquals(3f, view.strokeWidth)
        // #FF0000 parses with full alpha, and the paint takes the stroke color.
        assertEquals(0xFFFF0000.toInt(), view.strokeColor)
        assertEquals(0xFFFF0000.toInt(), view.paint.color)
    }
}
