/*
 * Opens the settings screen through its route and checks its switches, the rows that depend on
 * login and debug state, and the pages each row opens. open navigates and takes the started
 * activity, so each call gives a fresh screen. signIn logs in through ZYLoginUtil with a listener
 * that ignores the result. Login state and APPUtil.IS_DEBUG are static, so logOut restores both
 * after every test.
 */
package com.torbedor.iReader.mine

import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.torbedor.Host
import com.torbedor.base.web.H5Activity
import com.torbedor.iReader.bookshelf_cartoon.R
import com.torbedor.login.open.ZYLoginUtil
import com.torbedor.router.api.Router
import com.torbedor.utils.APPUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineSettingTest {
    private lateinit var screen: FragmentActivity

    @Before
    fun start() = Host.start()

    @After
    fun logOut() {
        ZYLoginUtil.loginOut()
        APPUtil.IS_DEBUG = false
    }

    private fun open() {
        Router.getInstance().build("/plugin/pluginwebdiff_mine_shortstory/MineSettingFragment").navigation(null)
        screen = Host.openStarted() as FragmentActivity
    }

    private fun visible(id: Int) = screen.findViewById<View>(id).visibility == View.VISIBLE

    private fun signIn() = ZYLoginUtil.login(null, object : com.torbedor.login.open.callback.ZYAuthorListener {
        override fun onSucceed(platformMedia: com.torbedor.login.open.config.ZYPlatformMedia?, oldLoginStatus: Int, userInfo: com.torbedor.login.open.bean.ZYUserInfo?) {}
        override fun onCancel(platformMedia: com.torbedor.login.open.config.ZYPlatformMedia?) {}
    })

    @Test
    fun switchesStartAtTheirDefaultsAndKeepAChange() {
        open()
        // Teenager mode starts off and recommendation starts on.
        assertFalse(screen.findViewById<Switch>(R.id.sw_teenager).isChecked)
        assertTrue(screen.findViewById<Switch>(R.id.sw_recommend).isChecked)
        screen.findViewById<Switch>(R.id.sw_teenager).performClick()
        screen.findViewById<Switch>(R.id.sw_recommend).performClick()
        // A second, fresh screen reads the switches back, so the clicks must have been stored and
        // not just shown.
        open()
        assertTrue(screen.findViewById<Switch>(R.id.sw_teenager).isChecked)
        assertFalse(screen.findViewById<Switch>(R.id.sw_recommend).isChecked)
    }

    @Test
    fun logOutRowsShowOnlyWhileLoggedInAndLogOutAsksFirst() {
        open()
        // While the user is logged out, both account rows are hidden.
        assertFalse(visible(R.id.rel_exit))
        assertFalse(visible(R.id.rel_out))
        signIn()
        open()
        assertTrue(visible(R.id.rel_exit))
        assertTrue(visible(R.id.rel_out))
        Host.tap(screen.findViewById(R.id.rel_exit))
        val dialog = ShadowDialog.getLatestDialog()
        // Tapping exit only shows a confirm dialog, so the user stays logged in until its confirm
        // button is tapped.
        assertTrue(ZYLoginUtil.isLogin())
        Host.tap(dialog.findViewById(R.id.tv_dialog_delete_sure))
        assertFalse(ZYLoginUtil.isLogin())
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast())
        // Confirming logs out, shows a toast and closes the settings screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun cancelAccountEndsTheLoginAndHidesTheRows() {
        signIn()
        open()
        // Cancelling the account asks nothing: one tap logs out, and the same screen hides both
        // rows.
        Host.tap(screen.findViewById(R.id.rel_out))
        assertFalse(ZYLoginUtil.isLogin())
        assertFalse(visible(R.id.rel_exit))
        assertFalse(visible(R.id.rel_out))
    }

    @Test
    fun rowsOpenTheirPagesAndBackCloses() {
        open()
        // The debug row stays hidden while IS_DEBUG is false.
        assertFalse(visible(R.id.rel_dg_config_container))
        for ((row, title) in listOf(R.id.rel_user_agreement to "用户协议", R.id.rel_privacy_policy to "隐私政策",
                R.id.rel_personal_information_collection to "第三方信息共享清单")) {
            Host.tap(screen.findViewById(row))
            // Each row opens an H5Activity whose view shows that row's title.
            val web = Host.openStarted()
            assertTrue(web is H5Activity)
            assertEquals(title, Host.withText(web.window.decorView, title).let { (it as TextView).text.toString() })
        }
        Host.tap(screen.findViewById(R.id.rel_auto_buy))
        // The auto-buy row opens the list screen with requestType 22.
        assertEquals(22, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getIntExtra("requestType", -1))
        Host.tap(screen.findViewById(R.id.img_back))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun debugRowsShowOnlyInADebugBuild() {
        APPUtil.IS_DEBUG = true
        open()
        assertTrue(visible(R.id.rel_dg_config_container))
        Host.tap(screen.findViewById(R.id.rel_dg_config))
        // The debug row's tap is answered by the host with a toast.
        assertEquals("调试工具由宿主提供", ShadowToast.getTextOfLatestToast())
    }
}
