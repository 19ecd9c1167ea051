/*
 * Drives the host screen's 我的 tab under Robolectric and checks what it shows and where each tap
 * leads. Each test calls openMine, which builds a HostActivity, switches to the tab and waits
 * until the balance and VIP texts are filled. It then reads views by id with text and taps them
 * with tap. Side effects are checked through three channels: SensorEvent log lines through events,
 * toasts through ShadowToast, and the next started intent through started. Host.start runs before
 * every test, and tests that stop the server or sign in do so after it.
 */
package com.torbedor.iReader.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.torbedor.Host
import com.torbedor.base.HostActivity
import com.torbedor.base.web.H5Activity
import com.torbedor.iReader.bookshelf_cartoon.R
import com.torbedor.login.fee.ZYPayUtil
import com.torbedor.login.open.ZYLoginUtil
import com.torbedor.router.api.ActivityContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineHomeTest {
    /**
     * Set only by openMine, and every helper below reads views from it, so each test must call
     * openMine first.
     */
    private lateinit var host: Activity

    @Before
    fun start() = Host.start()

    /** The host screen, switched to the 我的 tab, with its data loaded. */
    private fun openMine() {
        host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        Host.tap(Host.withText(host.window.decorView, "我的"))
        // Waits on both texts because they fill separately. With an unreachable server they still
        // fill, with fallback values, so the wait also ends then.
        Host.waitFor { text(R.id.txt_doubi).isNotEmpty() && text(R.id.txt_vip_hint).isNotEmpty() }
    }

    private fun text(id: Int) = host.findViewById<TextView>(id).text.toString()

    private fun tap(id: Int) = Host.tap(host.findViewById<View>(id))

    /**
     * Matches the event name followed by a space, so a name does not also match a longer name that
     * starts with it. Counts cover every matching line logged during the test.
     */
    private fun events(name: String) = ShadowLog.getLogsForTag("SensorEvent").filter { it.msg.startsWith("$name ") }

    /**
     * Each call takes the next started activity from the application's shadow, so a second call
     * returns the one after it, or null.
     */
    private fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun mineTabShowsTheLoginHeaderBalancesAndVip() {
        openMine()
        assertEquals("点击登录", text(R.id.txt_user_name))
        assertEquals(R.mipmap.ic_avatar, shadowOf(host.findViewById<android.widget.ImageView>(R.id.rc_img).drawable).createdFromResId)
        assertEquals("120", text(R.id.txt_doubi))
        assertEquals("35", text(R.id.txt_douquan))
        assertEquals("会员有效期至2027-01-15", text(R.id.txt_vip_hint))
        assertEquals("续费", text(R.id.txt_open_vip))
        // Exactly one entry event, so loading the tab must not log it twice.
        assertEquals(1, events("enter_mine_page").size)
    }

    @Test
    fun unreachableServerShowsZeroBalancesAndTheDefaultVipText() {
        // The server stops before the screen opens, so every load fails and the tab falls back to
        // zero balances and the 开通 texts.
        Host.stopServer()
        openMine()
        assertEquals("0", text(R.id.txt_doubi))
        assertEquals("0", text(R.id.txt_douquan))
        assertEquals("开通会员，畅读全站短篇", text(R.id.txt_vip_hint))
        assertEquals("开通", text(R.id.txt_open_vip))
    }

    @Test
    fun tabClickReloadsOnlyWhenTheTabWasNotCurrent() {
        openMine()
        Host.stopServer()
        // Tapping the tab that is already current must not reload: the server is down, yet the
        // balance stays at 120.
        Host.tap(Host.withText(host.window.decorView, "我的"))
        Host.settle()
        assertEquals("120", text(R.id.txt_doubi))
        Host.tap(Host.withText(host.window.decorView, "书架"))
        // Coming back from another tab does reload, and with the server down the balance drops to
        // 0.
        Host.tap(Host.withText(host.window.decorView, "我的"))
        Host.waitFor { text(R.id.txt_doubi) == "0" }
    }

    @Test
    fun avatarSignsInOnceAndTheNickShowsOnTheNextShow() {
        openMine()
        tap(R.id.lin_avatar)
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        // The avatar's click event carries the header text shown before sign-in.
        assertTrue(events("click_mine_content").last().msg.contains("点击登录"))
        assertTrue(ZYLoginUtil.isLogin())
        tap(R.id.lin_avatar)
        // Once the user is signed in, a second avatar tap logs no further click event.
        assertEquals(1, events("click_mine_content").size)
        Host.tap(Host.withText(host.window.decorView, "书架"))
        Host.tap(Host.withText(host.window.decorView, "我的"))
        // The name is checked after a switch away and back to the tab.
        assertEquals(ZYLoginUtil.getNick(), text(R.id.txt_user_name))
        // Login state lives in ZYLoginUtil outside this test, so it is cleared here.
        ZYLoginUtil.loginOut()
    }

    @Test
    fun buyVipAndRechargeReachBillingAndOnSuccessTheStoreTab() {
        openMine()
        for ((button, text) in listOf(R.id.txt_open_vip to "续费", R.id.txt_charge to "充值")) {
            // Reset so that the null check below sees only toasts from this button.
            ShadowToast.reset()
            tap(button)
            assertTrue(events("click_mine_content").last().msg.contains(text))
            // Without a paid result the tap switches nothing, so no toast appears yet.
            assertNull(ShadowToast.getTextOfLatestToast())
            // Makes the next payment succeed, and the repeated tap then reports the host switching
            // to tab 2.
            ZYPayUtil.payNextForTest()
            tap(button)
            assertEquals("宿主切换到标签 2", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun homeRowsOpenTheirScreens() {
        openMine()
        // Pairs each row with the requestType the shared list screen receives: 17 for read
        // records, 21 for VIP purchases and 20 for consumption. The list tests open the same
        // types.
        for ((row, type) in listOf(R.id.rel_read_record to 17, R.id.rel_vip_pay to 21, R.id.rel_pay to 20)) {
            tap(row)
            // started() consumes the intent, so each row's check sees only the activity that row
            // started.
            val intent = started()!!
            assertEquals(ActivityContainer::class.java.name, intent.component!!.className)
            assertEquals("/plugin/pluginwebdiff_mine_shortstory/MineRecyclerViewFragment", intent.getStringExtra("url"))
            assertEquals(type, intent.getIntExtra("requestType", -1))
        }
        tap(R.id.rel_charge)
        assertEquals("/plugin/pluginwebdiff_mine_shortstory/MineTabLayoutFragment", started()!!.getStringExtra("url"))
        tap(R.id.rel_setting)
        assertEquals("/plugin/pluginwebdiff_mine_shortstory/MineSettingFragment", started()!!.getStringExtra("url"))
        tap(R.id.rel_tel)
        val dial = started()!!
        // The service row hands its number to the dialer with ACTION_DIAL rather than placing a
        // call.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:5550100199", dial.dataString)
        tap(R.id.rel_license_information)
        val web = started()!!
        assertEquals(H5Activity::class.java.name, web.component!!.className)
        assertEquals("证照信息", web.getStringExtra(H5Activity.EXTRA_TITLE))
    }
}
