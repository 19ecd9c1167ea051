/*
 * A settings screen fragment. It inflates a view binding, then shows or hides the account rows by
 * login state, wires the row clicks, and ties two switches to stored booleans. Each click handler
 * first drops rapid repeat taps through Util.inQuickClick. The exit row asks for confirmation in a
 * dialog; confirming logs out, refreshes the rows, shows a toast and finishes the activity. The
 * other rows open H5 pages, the auto-buy list or plugin screens. binding must be set by
 * onCreateView before any other method here runs.
 */
package com.torbedor.iReader.mine.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torbedor.base.FragmentBase
import com.torbedor.base.web.H5Activity
import com.torbedor.iReader.bookshelf_cartoon.R
import com.torbedor.iReader.bookshelf_cartoon.databinding.FragmentMySettingBinding
import com.torbedor.iReader.mine.util.jumpToMineRecyclerViewPage
import com.torbedor.ireadercartoon.plugin.PluginRely
import com.torbedor.login.open.ZYLoginUtil
import com.torbedor.login.open.bean.ZYUserInfo
import com.torbedor.login.open.callback.ZYAuthorListener
import com.torbedor.login.open.config.ZYPlatformMedia
import com.torbedor.ui.dialog.ZYDialog
import com.torbedor.utils.APPUtil
import com.torbedor.utils.DeviceInfor
import com.torbedor.utils.ToastUtil
import com.torbedor.utils.Util
import com.torbedor.utils.ZYPlatformUtil
import com.torbedor.utils.db.SPHelper

class MineSettingFragment : FragmentBase() {

    /**
     * Assigned in onCreateView; reading it earlier throws, so checkNeedShowLoginOut and both init
     * methods depend on being called after the view exists.
     */
    lateinit var binding: FragmentMySettingBinding

    companion object {
        const val path = "plugin://pluginwebdiff_mine_shortstory/MineSettingFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMySettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkNeedShowLoginOut()
        initClick()
        initSwitch()
    }

    private fun initClick() {
        binding.imgBack.setOnClickListener {
            // A tap that counts as a quick repeat is ignored, so a double tap cannot finish the
            // activity or open a page twice.
            if (Util.inQuickClick()) {
                return@setOnClickListener
            }
            requireActivity().finish()
        }
        binding.relAutoBuy.setOnClickListener {
            if (Util.inQuickClick()) {
                return@setOnClickListener
            }
            jumpToMineRecyclerViewPage(this@MineSettingFragment, MineRecyclerViewFragment.typeAutoBuy)
        }
        binding.relExit.setOnClickListener {
            if (Util.inQuickClick()) {
                return@setOnClickListener
            }
            // The dialog layout is inflated with no parent, so its width comes from
            // setWindowWidth: three quarters of the display width, e.g. 1080 px gives 810 px.
            var dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_login_out, null)
            var dialog = ZYDialog.newDialog(activity).setGravity(Gravity.CENTER).setWindowWidth((DeviceInfor.DisplayWidth() * 0.75f).toInt()).setRootView(dialogView).create()
            dialogView.findViewById<TextView>(R.id.tv_dialog_delete_cancel).setOnClickListener {
                if (Util.inQuickClick()) {
                    return@setOnClickListener
                }
                dialog.dismiss()
            }
            dialogView.findViewById<TextView>(R.id.tv_dialog_delete_sure).setOnClickListener {
                if (Util.inQuickClick()) {
                    return@setOnClickListener
                }
                // Logging out, then re-running checkNeedShowLoginOut, hides the exit and cancel
                // rows before the activity is finished.
                ZYLoginUtil.loginOut()
                checkNeedShowLoginOut()
                ToastUtil.centerShow("退出成功")
                dialog.dismiss()
                requireActivity().finish()
            }
            dialog.show()
        }
        binding.relOut.setOnClickListener {
            if (Util.inQuickClick()) {
                return@setOnClickListener
            }
            // Only a successful cancel refreshes the rows; onCancel leaves the screen as it is.
            ZYLoginUtil.cancel(activity, object : ZYAuthorListener {
                override fun onSucceed(zyPlatformMedia: ZYPlatformMedia, type: Int, zyUserInfo: ZYUserInfo) {
                    checkNeedShowLoginOut()
                }

                override fun onCancel(zyPlatformMedia: ZYPlatformMedia) {

                }
            })
        }

        binding.relUserAgreement.setOnClickListener {
            if (Util.inQuickClick()) {
                return@setOnClickListener
            }
            H5Activity.startToH5(activity, ZYPlatformUtil.getProtocol(), "用户协议", true)
        }

        binding.relPrivacyPolicy.setOnClickListener {
            if (Util.inQuickClick()) {
                return@setOnClickListener
            }
            H5Activity.startToH5(activity, ZYPlatformUtil.getPrivacyAbstract(), "隐私政策", true)
        }

        binding.relPersonalInformationCollection.setOnClickListener {
            if (Util.inQuickClick()) {
                return@setOnClickListener
            }
            H5Activity.startToH5(activity, ZYPlatformUtil.getThirdInfoCollection(), "第三方信息共享清单", true)
        }

        binding.relDalbeRix.setOnClickListener {
            if (Util.inQuickClick()) {
                return@setOnClickListener
            }
            PluginRely.openDalbeRix()
        }

        binding.relPluginsInfo.setOnClickListener {
            if (Util.inQuickClick()) {
                return@setOnClickListener
            }
            PluginRely.openPluginsInfo()
        }
        // The row container for the two plugin screens is visible only when APPUtil.IS_DEBUG is
        // true.
        binding.relDalbeRixContainer.setVisibility(if (APPUtil.IS_DEBUG) View.VISIBLE else View.GONE)
    }

    private fun initSwitch() {
        // The stored value is applied before the listener is attached, so the initial state is not
        // written back; a missing key reads as false here and as true for the recommend switch.
        binding.swTeenager.isChecked = SPHelper.getInstance().getBoolean("sw_teenager_check", false)
        // Each toggle is saved at once under the same key it is read from, so the choice carries
        // over to later visits.
        binding.swTeenager.setOnCheckedChangeListener { _, isChecked ->
            SPHelper.getInstance().setBoolean("sw_teenager_check", isChecked)
        }

        binding.swRecommend.isChecked = SPHelper.getInstance().getBoolean("sw_recommend_check", true)
        binding.swRecommend.setOnCheckedChangeListener { _, isChecked ->
            SPHelper.getInstance().setBoolean("sw_recommend_check", isChecked)
        }
    }

    /**
     * Shows both account rows only while ZYLoginUtil.isLogin() is true. It is called when the view
     * is created, after logout and after a successful cancel.
     */
    internal fun checkNeedShowLoginOut() {
        if (ZYLoginUtil.isLogin()) {
            binding.relExit.visibility = View.VISIBLE
            binding.relOut.visibility = View.VISIBLE
        } else {
            binding.relExit.visibility = View.GONE
            binding.relOut.visibility = View.GONE
        }
    }
}
