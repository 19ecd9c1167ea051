package com.torbedor.iReader.bookshelfcartoon

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torbedor.Host
import com.torbedor.base.HostActivity
import com.torbedor.base.router.IBookShelfProvider
import com.torbedor.iReader.bookshelf_cartoon.R
import com.torbedor.iReader.bookshelfcartoon.provider.BookShelfProvider
import com.torbedor.iReader.bookshelfcartoon.util.BookShelfUtil
import com.torbedor.router.api.Router
import com.torbedor.stub.detail.BookDetailActivity
import com.torbedor.utils.dao.CollectionItem
import com.torbedor.utils.dao.DBAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BookShelfTest {
    /**
     * Set by open or by the tests that build the activity themselves; text and visible read it.
     */
    private lateinit var host: Activity

    @Before
    fun start() = Host.start()

    /**
     * Looked up through the router on each call, by interface and path; the cast fails if the path
     * resolves to another implementation.
     */
    private fun provider() = Router.getInstance()
        .navigation(IBookShelfProvider::class.java, "/plugin/pluginwebdiff_bookshelf_shortstory/bookshelf") as BookShelfProvider

    /** Puts a collection on the shelf as the "mine" tab's "add to shelf" does. */
    private fun add(id: String, name: String, readTime: Long = 0, bookId: Int = 0, index: Int = -1, total: Int = 0): Boolean {
        val item = CollectionItem()
        item.collectionId = id
        item.collectionName = name
        item.lastReadTime = readTime
        item.currentBookId = bookId
        item.currentBookIndex = index
        item.totalBookNum = total
        // addToBookshelf reports whether the item was added, and returns false for an id already
        // on the shelf.
        return provider().addToBookshelf(item)
    }

    private fun open(count: Int): RecyclerView {
        host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val grid = host.findViewById<RecyclerView>(R.id.recycler_view_bookshelf)
        // Both counts are awaited because the adapter can hold items before the grid has laid them
        // out as children.
        Host.waitFor { grid.adapter!!.itemCount == count && grid.childCount == count }
        return grid
    }

    /** The shelf with A, B and C, read in that order from the most recent. */
    private fun openWithABC(): RecyclerView {
        // Read times 3, 2 and 1 make the shelf order A, B, C.
        add("7001", "A", readTime = 3)
        add("7002", "B", readTime = 2)
        add("7003", "C", readTime = 1)
        return open(3)
    }

    /**
     * Looks the holder up by adapter position, which fails with a null error if that position is
     * not bound.
     */
    private fun name(grid: RecyclerView, position: Int) =
        grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tv_item_bookshelf_book_name).text.toString()

    private fun item(grid: RecyclerView, position: Int) = grid.findViewHolderForAdapterPosition(position)!!.itemView

    private fun text(id: Int) = host.findViewById<TextView>(id).text.toString()

    private fun visible(id: Int) = host.findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Sensor events are read from the log under the SensorEvent tag, each message starting with
     * the event name and a space.
     */
    private fun events(name: String) = ShadowLog.getLogsForTag("SensorEvent").filter { it.msg.startsWith("$name ") }

    @Test
    fun shelfShowsCollectionsMostRecentFirstInThreeColumns() {
        // Progress shows index plus one over total: index 4 of 20 reads 5/20, index 0 of 3 reads
        // 1/3, and B's default index of -1 shows 未读.
        add("7001", "A", readTime = 1000, bookId = 5, index = 4, total = 20)
        add("7002", "B", readTime = 3000)
        add("7003", "C", readTime = 2000, bookId = 8, index = 0, total = 3)
        val grid = open(3)
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        // Read times 3000, 2000 and 1000 order the grid B, C, A.
        assertEquals(listOf("B", "C", "A"), (0..2).map { name(grid, it) })
        assertEquals("未读", item(grid, 0).findViewById<TextView>(R.id.tv_item_bookshelf_book_progress).text.toString())
        assertEquals("1/3", item(grid, 1).findViewById<TextView>(R.id.tv_item_bookshelf_book_progress).text.toString())
        assertEquals("5/20", item(grid, 2).findViewById<TextView>(R.id.tv_item_bookshelf_book_progress).text.toString())
        assertTrue(item(grid, 0).findViewById<View>(R.id.iv_item_bookshelf_cover) is com.torbedor.iReader.bookshelfcartoon.widget.RoundImageView)
        assertFalse(visible(R.id.ll_bookshelf_empty))
    }

    @Test
    fun emptyShelfShowsFindBooks() {
        host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // An empty shelf hides the grid, shows the empty view and disables the edit button.
        Host.waitFor { visible(R.id.ll_bookshelf_empty) }
        assertEquals("去找书", text(R.id.tv_bookshelf_find_book))
        assertFalse(visible(R.id.recycler_view_bookshelf))
        assertFalse(host.findViewById<View>(R.id.tv_bookshelf_edit).isEnabled)
    }

    @Test
    fun updateCheckMarksNewerCollectionsAndSavesThem() {
        add("1000", "known", readTime = 2)
        add("7004", "unknown", readTime = 1)
        val grid = open(2)
        Host.waitFor { DBAdapter.getInstance().queryCollection("1000").isUpdate == 1 }
        Host.waitFor { item(grid, 0).findViewById<View>(R.id.view_item_bookshelf_update).visibility == View.VISIBLE }
        assertEquals(View.GONE, item(grid, 1).findViewById<View>(R.id.view_item_bookshelf_update).visibility)
        assertEquals(0, DBAdapter.getInstance().queryCollection("7004").isUpdate)
        // After a refresh the reloaded bean still carries the saved mark.
        BookShelfUtil.shelfViewModel!!.refresh()
        Host.settle()
        assertEquals(1, BookShelfUtil.shelfViewModel!!.shelfItemLiveBeans.value!![0].collectionItem!!.isUpdate)
    }

    @Test
    fun editModeSelectsCountsAndLeaves() {
        val grid = openWithABC()
        // Tapping edit swaps the title bar for the edit bar.
        Host.tap(host.findViewById(R.id.tv_bookshelf_edit))
        assertTrue(visible(R.id.rl_bookshelf_edit))
        assertFalse(visible(R.id.rl_bookshelf_title))
        // Taps toggle items: 0 and 2 make two selected, and tapping 2 again leaves one; the title
        // counts them.
        Host.tap(item(grid, 0))
        Host.tap(item(grid, 2))
        assertEquals("已选择2本", text(R.id.tv_bookshelf_select_title))
        Host.tap(item(grid, 2))
        assertEquals("已选择1本", text(R.id.tv_bookshelf_select_title))
        // Select-all selects all three and switches its label to cancel; a second tap clears the
        // selection and restores both labels.
        Host.tap(host.findViewById(R.id.tv_bookshelf_select_all))
        assertEquals("已选择3本", text(R.id.tv_bookshelf_select_title))
        assertEquals("取消全选", text(R.id.tv_bookshelf_select_all))
        Host.tap(host.findViewById(R.id.tv_bookshelf_select_all))
        assertEquals("选择书籍", text(R.id.tv_bookshelf_select_title))
        assertEquals("全选", text(R.id.tv_bookshelf_select_all))
        Host.tap(host.findViewById(R.id.tv_bookshelf_edit_cancel))
        assertFalse(visible(R.id.rl_bookshelf_edit))
    }

    @Test
    fun longPressEntersEditModeWithThatBookAndLeavingTheTabEndsIt() {
        add("7001", "A", readTime = 2)
        add("7002", "B", readTime = 1)
        val grid = open(2)
        // A long press enters edit mode with the pressed book already selected and its selection
        // background shown.
        item(grid, 1).performLongClick()
        Host.settle()
        assertTrue(visible(R.id.rl_bookshelf_edit))
        assertEquals("已选择1本", text(R.id.tv_bookshelf_select_title))
        assertEquals(View.VISIBLE, item(grid, 1).findViewById<View>(R.id.view_item_bookshelf_select_bg).visibility)
        // Switching to the 我的 host tab ends edit mode, both on screen and in the shared view
        // model.
        Host.tap(Host.withText(host.window.decorView, "我的"))
        assertFalse(visible(R.id.rl_bookshelf_edit))
        assertFalse(BookShelfUtil.shelfViewModel!!.shelfEditStatus.value!!)
    }

    @Test
    fun deleteAsksThenRemovesTheSelectedBooksAndTellsTheListeners() {
        val grid = openWithABC()
        val deleted = ArrayList<String>()
        // The listener is added through the routed provider rather than through the view model.
        provider().addOnShelfDeleteListener { deleted.addAll(it) }
        Host.tap(host.findViewById(R.id.tv_bookshelf_edit))
        Host.tap(item(grid, 0))
        Host.tap(item(grid, 1))
        Host.tap(host.findViewById(R.id.tv_bookshelf_edit_delete))
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's text includes the number selected, two here.
        assertEquals("确定删除这2本书吗？", dialog.findViewById<TextView>(R.id.tv_dialog_delete_content).text.toString())
        Host.tap(dialog.findViewById(R.id.tv_dialog_delete_sure))
        // Deletion finishes asynchronously, so the test waits for the grid to drop to one child.
        Host.waitFor { grid.childCount == 1 }
        // Listeners get the deleted ids in shelf order, A before B.
        assertEquals(listOf("7001", "7002"), deleted)
        assertNull(DBAdapter.getInstance().queryCollection("7001"))
        assertNull(DBAdapter.getInstance().queryCollection("7002"))
        assertEquals("C", name(grid, 0))
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun tapOpensTheReaderOrTheDetailPageAndClearsTheBadge() {
        // Collection 1001 has a current book, so its tap opens the reader, which arrives as a
        // toast naming book 55, collection 1001 and the shelf. Collection 7005 has no current
        // book, so its tap starts the detail page instead.
        add("1001", "read", readTime = 2, bookId = 55, index = 1, total = 4)
        add("7005", "never", readTime = 1)
        val grid = open(2)
        Host.waitFor { DBAdapter.getInstance().queryCollection("1001").isUpdate == 1 }
        Host.tap(item(grid, 0))
        assertEquals("阅读器：book 55 collection 1001 from bookshelf", ShadowToast.getTextOfLatestToast())
        // The tap also clears the update mark in the database.
        assertEquals(0, DBAdapter.getInstance().queryCollection("1001").isUpdate)
        assertTrue(events("click_bookshelf_content").last().msg.contains("\"collection_number\":\"1\""))
        Host.tap(item(grid, 1))
        val detail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BookDetailActivity::class.java.name, detail.component!!.className)
        // The detail intent carries the collection id as compilation_id.
        assertEquals("7005", detail.getStringExtra("compilation_id"))
        // A second click without advancing the clock falls inside the quick-click window, so
        // nothing more is started.
        item(grid, 1).performClick()
        Host.settle()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun findBooksAsksTheHostForTheStoreTab() {
        host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        Host.waitFor { visible(R.id.ll_bookshelf_empty) }
        // On an empty shelf, find books asks the host to switch to tab 2, which the host shows as
        // a toast, and logs a click event carrying the button's text.
        Host.tap(host.findViewById(R.id.tv_bookshelf_find_book))
        assertEquals("宿主切换到标签 2", ShadowToast.getTextOfLatestToast())
        assertTrue(events("click_bookshelf_content").last().msg.contains("去找书"))
    }

    @Test
    fun providerAddsRefreshesAndGoesBack() {
        val grid = open(0)
        // With no times given, adding stamps both the read time and the update time with values
        // above zero.
        assertTrue(add("7001", "A"))
        assertTrue(DBAdapter.getInstance().queryCollection("7001").lastReadTime > 0)
        assertTrue(DBAdapter.getInstance().queryCollection("7001").updateTime > 0)
        Host.waitFor { grid.childCount == 1 }
        // A second add of the same id returns false and adds nothing.
        assertFalse(add("7001", "A"))
        // A row written straight to the database appears only after the provider's refresh.
        DBAdapter.getInstance().insertCollection(CollectionItem().apply { collectionId = "7002"; collectionName = "B" })
        provider().refresh()
        Host.waitFor { grid.childCount == 2 }
        // Outside edit mode, back returns false.
        assertFalse(provider().back())
        // In edit mode the first back press only leaves edit mode, and the next one finishes the
        // activity.
        Host.tap(host.findViewById(R.id.tv_bookshelf_edit))
        (host as HostActivity).onBackPressedDispatcher.onBackPressed()
        Host.settle()
        assertFalse(visible(R.id.rl_bookshelf_edit))
        assertFalse(host.isFinishing)
        (host as HostActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(host.isFinishing)
    }

    @Test
    fun showingTheTabReportsEnterBookshelfPage() {
        open(0)
        // Showing the tab once logs exactly one enter event, and trackEvent has filled in the
        // shelf's plug-in name.
        assertEquals(1, events("enter_bookshelf_page").size)
        assertTrue(events("enter_bookshelf_page")[0].msg.contains("\"plugin_name\":\"pluginwebdiff_bookshelf_shortstory\""))
    }
}
