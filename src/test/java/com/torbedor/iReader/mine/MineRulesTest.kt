/*
 * Checks the mine plugin's small rules without a screen: tracked events, amount strings, phone
 * masking, numeric checks, list diffing and touch-area expansion. The event tests call MineEvent
 * or EventUtil, then read back the JSON that follows the event name on the latest SensorEvent log
 * line. The other tests feed values straight in and compare the results.
 */
package com.torbedor.iReader.mine

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.torbedor.Host
import com.torbedor.iReader.mine.adapter.DiffCallback
import com.torbedor.iReader.mine.bean.NoMoreDataBean
import com.torbedor.iReader.mine.bean.PayRecordBean.Body.PayRecordInfo
import com.torbedor.iReader.mine.bean.PayRecordBean.Body.PayRecordInfo.PayInfo
import com.torbedor.iReader.mine.bean.VipBuyBean.Body.VipBuyInfo
import com.torbedor.iReader.mine.util.Contents
import com.torbedor.iReader.mine.util.EventUtil
import com.torbedor.iReader.mine.util.MineEvent
import com.torbedor.iReader.mine.util.expand
import com.torbedor.iReader.mine.util.hidePhoneNo
import com.torbedor.iReader.mine.util.isNumeric
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MineRulesTest {
    private fun event(name: String) =
        JSONObject(ShadowLog.getLogsForTag("SensorEvent").last { it.msg.startsWith("$name ") }.msg.substringAfter(' '))

    @Test
    fun eventsCarryTheirContentsAndThePluginUnlessGiven() {
        MineEvent.enterMinePage {}
        val enter = event("enter_mine_page")
        assertEquals("mine", enter.getString("page_type"))
        // Without a value given, each event carries the mine plugin's name and version.
        assertEquals("pluginwebdiff_mine_shortstory", enter.getString("plugin_name"))
        assertEquals(104, enter.getInt("plugin_ver"))
        // A null content number is written as the string None. The trailing lambda can set fields,
        // and here it overrides plugin_name.
        MineEvent.clickMineContent(arrayListOf(Contents("充值", null, "7", "button"))) { it.put("plugin_name", "host") }
        val click = event("click_mine_content")
        val content = click.getJSONArray("contents").getJSONObject(0)
        assertEquals("充值", content.getString("content"))
        assertEquals("None", content.getString("content_number"))
        assertEquals("7", content.getString("content_id"))
        assertEquals("host", click.getString("plugin_name"))
        // The plugin name is added even when the properties are null.
        EventUtil.trackEvent("bare", null)
        assertEquals("pluginwebdiff_mine_shortstory", event("bare").getString("plugin_name"))
    }

    @Test
    fun payStringJoinsPositiveCoinAndVoucherAmountsInOrder() {
        fun pay(vararg parts: Pair<Int, Int>) =
            PayRecordInfo(0, 1, "", "", 1, parts.map { PayInfo(it.second, it.first, "") }, "").payString
        // Type 6 amounts become 豆币 and type 7 amounts become 豆券. They are joined by + in list
        // order, and repeats are kept.
        assertEquals("30豆币+5豆券+2豆币", pay(6 to 30, 7 to 5, 6 to 2))
        // Zero amounts and other types add nothing, so only 5豆券 is left.
        assertEquals("5豆券", pay(6 to 0, 7 to 5, 8 to 9))
        assertEquals("", pay())
    }

    @Test
    fun amountStringShowsYuanWithTwoDecimals() {
        // The amount is in hundredths, so 5 becomes 0.05 with two decimals.
        assertEquals("0.05元", VipBuyInfo(5, "", 1, "", "").getAmountString())
    }

    @Test
    fun phoneNumbersAreMaskedAndNumbersRecognised() {
        // An 11-digit number keeps its first 3 and last 4 digits.
        assertEquals("138****5678", hidePhoneNo("13812345678"))
        assertEquals("1234567", hidePhoneNo("1234567"))
        assertTrue(isNumeric("-12"))
        // One above Int.MAX_VALUE is rejected, so the check is bounded by the Int range.
        assertFalse(isNumeric("2147483648"))
        assertFalse(isNumeric("番外"))
    }

    @Test
    fun diffCallbackComparesBeansByEquality() {
        val a = VipBuyInfo(1999, "30", 1, "月卡", "2026-12-01")
        // Items match when the beans are equal, and a changed amount makes them differ.
        assertTrue(DiffCallback.areItemsTheSame(a, a.copy()))
        assertFalse(DiffCallback.areItemsTheSame(a, a.copy(amount = 5800)))
        assertFalse(DiffCallback.areContentsTheSame(a, a.copy(amount = 5800)))
        assertTrue(DiffCallback.areContentsTheSame(a, NoMoreDataBean()))
    }

    @Test
    fun expandRoutesATouchBesideTheViewToIt() {
        val activity = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val parent = FrameLayout(activity)
        val child = View(activity)
        var clicks = 0
        child.setOnClickListener { clicks++ }
        parent.addView(child, FrameLayout.LayoutParams(10, 10))
        activity.setContentView(parent, android.view.ViewGroup.LayoutParams(200, 200))
        Host.settle()
        // After this, a touch at 40,40, outside the 10 by 10 child, reaches it, while one at
        // 100,100 does not.
        child.expand(50, 50)
        Host.settle()
        // A click needs both DOWN and UP at the same point.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            parent.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 40f, 40f, 0))
        }
        Host.settle()
        assertEquals(1, clicks)
        parent.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        parent.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100f, 100f, 0))
        Host.settle()
        assertEquals(1, clicks)
    }
}
