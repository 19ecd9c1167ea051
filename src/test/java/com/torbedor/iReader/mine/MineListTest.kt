/*
 * Opens the shared list screen and the recharge tab screen through Router routes. It checks their
 * rows, paging, empty and error views, and what tapping a row does. open navigates with a
 * requestType and takes the started activity, and openList then waits until the RecyclerView has
 * rows or the no-data view shows. row scrolls a position into view, waits for its holder and
 * flattens its TextViews with texts. scrollToEnd scrolls to the last item so the next page loads,
 * then waits for a given count. Tests that insert auto-buy records delete them all at the end,
 * since those records stay in the database.
 */
package com.torbedor.iReader.mine

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.torbedor.Host
import com.torbedor.iReader.bookshelf_cartoon.R
import com.torbedor.iReader.mine.adapter.MineAdapter
import com.torbedor.iReader.mine.bean.AutoBuyBean
import com.torbedor.iReader.mine.bean.PayRecordBean
import com.torbedor.iReader.mine.util.insertFakeAutoBuyData
import com.torbedor.router.api.Router
import com.torbedor.utils.dao.CollectionAutoBuyItem
import com.torbedor.utils.dao.CollectionItem
import com.torbedor.utils.dao.DBAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineListTest {
    private lateinit var screen: FragmentActivity

    @Before
    fun start() = Host.start()

    /**
     * The default -1 is used by the tab-screen test, which passes no list type.
     */
    private fun open(route: String, requestType: Int = -1) {
        Router.getInstance().build(route).withInt("requestType", requestType).navigation(null)
        // screen is replaced on every call, so the helpers below always read the most recently
        // opened activity.
        screen = Host.openStarted() as FragmentActivity
    }

    private fun openList(requestType: Int): RecyclerView {
        open("/plugin/pluginwebdiff_mine_shortstory/MineRecyclerViewFragment", requestType)
        val list = screen.findViewById<RecyclerView>(R.id.rc)
        // Ends on either outcome, so the same helper serves lists that load rows and lists that
        // come back empty.
        Host.waitFor { list.adapter!!.itemCount > 0 || screen.findViewById<View>(R.id.rel_no_data).visibility == View.VISIBLE }
        return list
    }

    /** The texts of the row at that position, in layout order. */
    private fun row(list: RecyclerView, position: Int): List<String> {
        // A row off screen has no holder, so the list scrolls first and the helper waits for the
        // layout to bind it.
        list.scrollToPosition(position)
        Host.waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return texts(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /**
     * Walks the views depth-first, so texts come out in child order. Empty TextViews are dropped,
     * which is why a row with a blank field yields fewer entries.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()

    private fun scrollToEnd(list: RecyclerView, count: Int) {
        // Reaching the last item asks for the next page. The wait fixes the expected total once
        // paging has stopped.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        Host.waitFor { list.adapter!!.itemCount == count }
    }

    @Test
    fun readRecordsPageByCursorUpToOneFooter() {
        val list = openList(17)
        assertEquals("阅读记录", text(R.id.txt_title))
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals(listOf("星河旅人", "读过：第番外篇  第5篇", "12篇"), row(list, 0))
        assertEquals(listOf("雨夜来信", "读过：第6篇  第6篇", "13篇"), row(list, 1))
        // 13 is the first page's 10 rows, the 2 rows of the last page and one footer row, which
        // sits at position 12.
        scrollToEnd(list, 13)
        assertEquals(listOf("没有更多了"), row(list, 12))
        // Showing the footer again must neither load more nor add a second footer, so the count
        // stays 13.
        list.scrollToPosition(12)
        Host.settle()
        assertEquals(13, list.adapter!!.itemCount)
    }

    @Test
    fun pullToRefreshReloadsFromTheFirstPage() {
        val list = openList(18)
        scrollToEnd(list, 13)
        Host.settle()
        // autoRefresh starts the pull-to-refresh path without a gesture.
        screen.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.ref).autoRefresh()
        // Refreshing drops the later pages and the footer, going back to the first page's 10 rows.
        Host.waitFor { list.adapter!!.itemCount == 10 }
        assertEquals(listOf("充值", "2026-12-20 10:00", "10豆币"), row(list, 0))
    }

    @Test
    fun eachListShowsItsRowsAndTitle() {
        val consumption = openList(20)
        assertEquals("消费记录", text(R.id.txt_title))
        assertEquals(listOf("星河旅人", "30豆币+5豆券", "2026-12-20"), row(consumption, 0))
        scrollToEnd(consumption, 13)
        // After scrollToEnd the holder for row 0 may have been recycled. The fallback scrolls back
        // and settles before taking its view.
        Host.tap(consumption.findViewHolderForAdapterPosition(0)?.itemView ?: run { consumption.scrollToPosition(0); Host.settle(); consumption.findViewHolderForAdapterPosition(0)!!.itemView })
        // A consumption row opens the reader for its book, with collection 0 and source 我的.
        assertEquals("阅读器：book 5000 collection 0 from 我的", ShadowToast.getTextOfLatestToast())
        val vip = openList(21)
        assertEquals("会员购买记录", text(R.id.txt_title))
        assertEquals(listOf("VIP：90天", "58.00元", "2026-11-01"), row(vip, 1))
        val doubi = openList(18)
        // The 豆币 and 豆券 lists hide the title bar that the other lists show.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.lin_title).visibility)
        assertEquals(listOf("充值", "2026-12-20 10:00", "10豆币"), row(doubi, 0))
        scrollToEnd(doubi, 13)
        val douquan = openList(19)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.lin_title).visibility)
        // 豆券 rows carry an expiry text as a fourth entry.
        assertEquals(listOf("活动赠送", "2026-12-20 09:00", "3豆券", "2027-01-20过期"), row(douquan, 0))
        scrollToEnd(douquan, 13)
    }

    @Test
    fun emptyListsShowTheirEmptyView() {
        // One empty reply serves every type: an empty list, last_id -1 and total_page 0.
        Host.serve("""{"code":0,"msg":"","body":{"last_id":-1,"month":"202612","list":[],"page_info":{"page":1,"size":10,"total_page":0}}}""")
        // Types 18 and 19 share the same empty text.
        for ((type, text) in listOf(17 to "暂无阅读记录", 20 to "暂无消费记录", 21 to "暂无会员购买记录", 18 to "暂无充值记录", 19 to "暂无充值记录", 22 to "您还没有勾选“自动购买下一章”的书")) {
            openList(type)
            Host.waitFor { screen.findViewById<View>(R.id.rel_no_data).visibility == View.VISIBLE }
            assertEquals(text, text(R.id.txt_no_data))
            assertEquals(R.mipmap.ic_no_data, shadowOf(screen.findViewById<ImageView>(R.id.img_no_data).drawable).createdFromResId)
        }
    }

    @Test
    fun networkErrorViewRetriesOnTap() {
        val list = openList(17)
        Host.stopServer()
        // Scrolling to the last of the 10 rows asks for the next page, which now fails, and the
        // error view replaces the list.
        list.scrollToPosition(9)
        Host.waitFor { screen.findViewById<View>(R.id.rel_no_data).visibility == View.VISIBLE }
        assertEquals("加载失败，点击重试", text(R.id.txt_no_data))
        Host.serveRecords()
        // Tapping the error view retries. With the server back, the list reloads from the first
        // page and so shows 10 rows again.
        Host.tap(screen.findViewById(R.id.rel_no_data))
        Host.waitFor { list.visibility == View.VISIBLE }
        Host.settle()
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals("星河旅人", row(list, 0)[0])
    }

    @Test
    fun addToShelfFromAReadRecordAndBackFromTheReaderRefreshesTheRow() {
        val list = openList(17)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.img_add_to_book_shelf)
        assertEquals(R.mipmap.add_to_bookshelf, shadowOf(first.drawable).createdFromResId)
        Host.tap(first)
        assertEquals("成功加入书架", ShadowToast.getTextOfLatestToast())
        // Adding a row's book stores it in the local collection table under its id, with the row's
        // title.
        assertEquals("星河旅人", DBAdapter.getInstance().queryCollection("1000").collectionName)
        // The same ImageView switches to the already-added icon without a reload.
        assertEquals(R.mipmap.alerdy_add_to_bookshelf, shadowOf(first.drawable).createdFromResId)
        val second = list.findViewHolderForAdapterPosition(1)!!
        Host.tap(second.itemView)
        assertEquals("阅读器：book 6001 collection 1001 from 我的", ShadowToast.getTextOfLatestToast())
        // Adds book 1001 to the shelf while the list screen is in the background, as the reader
        // would.
        DBAdapter.getInstance().insertCollection(CollectionItem().apply { collectionId = "1001"; collectionName = "雨夜来信" })
        // Pausing and resuming the list screen makes it recheck the shelf and redraw the second
        // row's icon.
        Host.opened.pause().resume()
        Host.settle()
        val icon = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageView>(R.id.img_add_to_book_shelf)
        assertEquals(R.mipmap.alerdy_add_to_bookshelf, shadowOf(icon.drawable).createdFromResId)
    }

    @Test
    fun autoBuySwitchedOffIsRemovedOnBack() {
        insertFakeAutoBuyData()
        val list = openList(22)
        assertEquals("自动购买设置", text(R.id.txt_title))
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(listOf("sdasd2313s"), row(list, 1))
        val switch = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<Switch>(R.id.sw_auto_buy)
        // The record is checked as gone only after back, when the screen finishes.
        switch.performClick()
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
        // Of the three fake records, only the switched-off one is gone.
        assertEquals(listOf("2312321", "23123232121"), DBAdapter.getInstance().queryALLAutoBuyCollection().map { it.collectionId })
        // Clears the auto-buy table so later tests start without these records.
        DBAdapter.getInstance().queryALLAutoBuyCollection().forEach { DBAdapter.getInstance().deleteAutoBuyCollection(it.collectionId) }
    }

    @Test
    fun rowsMovedDownByANewListActOnTheirOwnRecord() {
        val consumption = openList(20)
        val rows = consumption.adapter as MineAdapter
        // The copied bean differs only in book_id, so the original row moves to position 1 and the
        // list grows to 11.
        rows.list = listOf((rows.list[0] as PayRecordBean.Body.PayRecordInfo).copy(book_id = 7777)) + rows.list
        Host.waitFor { rows.itemCount == 11 }
        assertEquals("星河旅人", row(consumption, 1)[0])
        Host.tap(consumption.findViewHolderForAdapterPosition(1)!!.itemView)
        // The moved row still opens book 5000, its own record, and not 7777 from the new first
        // row.
        assertEquals("阅读器：book 5000 collection 0 from 我的", ShadowToast.getTextOfLatestToast())
        insertFakeAutoBuyData()
        val autoBuy = openList(22)
        val settings = autoBuy.adapter as MineAdapter
        // A new record at the top pushes the earlier row 1 down to position 2.
        settings.list = listOf(AutoBuyBean(CollectionAutoBuyItem().apply { collectionId = "1"; collectionName = "新书"; coverPath = "https://images.example/cover.png" })) + settings.list
        Host.waitFor { settings.itemCount == 4 }
        assertEquals(listOf("sdasd2313s"), row(autoBuy, 2))
        // Switching off the moved row removes its own record, which leaves the same two ids as
        // when nothing moved.
        autoBuy.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<Switch>(R.id.sw_auto_buy).performClick()
        screen.onBackPressedDispatcher.onBackPressed()
        assertEquals(listOf("2312321", "23123232121"), DBAdapter.getInstance().queryALLAutoBuyCollection().map { it.collectionId })
        DBAdapter.getInstance().queryALLAutoBuyCollection().forEach { DBAdapter.getInstance().deleteAutoBuyCollection(it.collectionId) }
    }

    @Test
    fun rechargeRecordsShowTwoTabsWithTheSelectedOneBoldAndOrange() {
        open("/plugin/pluginwebdiff_mine_shortstory/MineTabLayoutFragment")
        val tabs = screen.findViewById<TabLayout>(R.id.tab)
        // Waits for both tabs and for the first tab's page of 10 rows.
        Host.waitFor { tabs.tabCount == 2 && screen.findViewById<RecyclerView>(R.id.rc)?.adapter?.itemCount == 10 }
        assertEquals("豆币", tabs.getTabAt(0)!!.text.toString())
        assertEquals("豆券", tabs.getTabAt(1)!!.text.toString())
        // Selecting the second tab restyles both labels.
        tabs.getTabAt(1)!!.select()
        Host.settle()
        // Tab labels are Spanned text, with style and colour spans over their two characters,
        // hence the 0 to 2 range.
        val selected = tabs.getTabAt(1)!!.text as Spanned
        assertEquals(Typeface.BOLD, selected.getSpans(0, 2, StyleSpan::class.java)[0].style)
        assertEquals(0xFFFF6D00.toInt(), selected.getSpans(0, 2, ForegroundColorSpan::class.java)[0].foregroundColor)
        val other = tabs.getTabAt(0)!!.text as Spanned
        assertEquals(Typeface.NORMAL, other.getSpans(0, 2, StyleSpan::class.java)[0].style)
        assertEquals(0xFF222222.toInt(), other.getSpans(0, 2, ForegroundColorSpan::class.java)[0].foregroundColor)
    }
}
