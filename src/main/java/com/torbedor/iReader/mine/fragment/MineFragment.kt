/*
 * Builds the "mine" profile page and wires each row and button to navigation, login, payment or a
 * phone dial. onCreateView inflates the binding and onViewCreated attaches click handlers and
 * fixes top spacing. The page's data is loaded only from the OnLifeChangeListener callbacks:
 * onShow refreshes the profile header, balances and VIP info, and onTabClick refreshes only the
 * balances and VIP info. Every click handler reads views through the nullable binding, so it
 * relies on onCreateView having run first.
 */
package com.torbedor.iReader.mine.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.torbedor.base.FragmentBase
import com.torbedor.base.OnLifeChangeListener
import com.torbedor.base.router.IMainProvider
import com.torbedor.base.web.H5Activity
import com.torbedor.iReader.bookshelf_cartoon.R
import com.torbedor.iReader.bookshelf_cartoon.databinding.FragmentMyHomeBinding
import com.torbedor.iReader.mine.respository.MineRepository
import com.torbedor.iReader.mine.util.Contents
import com.torbedor.iReader.mine.util.MineEvent
import com.torbedor.iReader.mine.util.jumpToMineRecyclerViewPage
import com.torbedor.ireadercartoon.plugin.PluginRely
import com.torbedor.login.fee.ZYPayListener
import com.torbedor.login.fee.ZYPayUtil
import com.torbedor.login.open.ZYLoginUtil
import com.torbedor.login.open.bean.ZYUserInfo
import com.torbedor.login.open.callback.ZYAuthorListener
import com.torbedor.login.open.config.ZYPlatformMedia
import com.torbedor.router.api.Router
import com.torbedor.utils.LOG
import com.torbedor.utils.ToastUtil
import com.torbedor.utils.Util
import com.torbedor.utils.ZYPlatformUtil

class MineFragment : FragmentBase(), OnLifeChangeListener {

    /**
     * Assigned in onCreateView. Every access uses safe calls, so calls made while it is null do
     * nothing.
     */
    var binding: FragmentMyHomeBinding? = null

    /**
     * One repository per fragment, used by requestData for the balance and VIP requests.
     */
    var mineRepository: MineRepository = MineRepository()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyHomeBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after binding is inflated. It reads linCon's layout params from the view tree.
        setStateBarMargin()
        // On that one exact model string, the VIP hint text is reduced to 10sp. All other devices
        // keep the size from the layout.
        if (isVIVOX9s()) {
            binding?.txtVipHint?.textSize = 10f
        }
        binding?.relSetting?.setOnClickListener {
            // Each handler starts with this guard, so a click is dropped when Util.inQuickClick()
            // reports true.
            if (Util.inQuickClick()) {
                return@setOnClickListener
            }
            // The fragment's savedInstanceState is passed on as the target's arguments, so the
            // target may receive null.
            PluginRely.startActivityOrFragment(
                requireActivity(),
                MineSettingFragment.path,
                savedInstanceState
            )
        }
        binding?.relReadRecord?.setOnClickListener {
            if (Util.inQuickClick()) {
                return@setOnClickListener
            }
            // Each record row opens the same list page and chooses what it shows by a type
            // constant: read records here, VIP pay records below, then pay records.
            jumpToMineRecyclerViewPage(
                this,
                MineRecyclerViewFragment.typeReadRecord
            )

        }
        binding?.relVipPay?.setOnClickListener {
            if (Util.inQuickClick()) {
                return@setOnClickListener
            }
            jumpToMineRecyclerViewPage(
                this,
                MineRecyclerViewFragment.typeVipPayRecord
            )
        }

        binding?.relPay?.setOnClickListener {
            if (Util.inQuickClick()) {
                return@setOnClickListener
            }
            jumpToMineRecyclerViewPage(
                this,
                MineRecyclerViewFragment.typePayRecord
            )
        }
        binding?.relTel?.setOnClickListener {
            if (Util.inQuickClick()) {
                return@setOnClickListener
            }
            // The dial intent only fills in the number and does not place the call. Any exception
            // from startActivity, for example when no dialer app is installed, is caught and
            // ignored.
            try {
                val intent = Intent()
                intent.action = "android.intent.action.DIAL"
                intent.data = Uri.parse("tel:5550100199")
                startActivity(intent)
            } catch (e: Exception) {
            }
        }
        binding?.relCharge?.setOnClickListener {
            if (Util.inQuickClick()) {
                return@setOnClickListener
            }
            // Unlike the settings row, this opens its target with a fresh, empty Bundle.
            PluginRely.startActivityOrFragment(
                requireActivity(),
                MineTabLayoutFragment.path,
                Bundle()
            )
        }

        binding?.linAvatar?.setOnClickListener {
            if (Util.inQuickClick()) {
                return@setOnClickListener
            }
            // The avatar area only acts when the user is logged out. For a logged-in user the
            // click does nothing. The click is reported to MineEvent before the login flow starts.
            if (!ZYLoginUtil.isLogin()) {
                MineEvent.clickMineContent(
                    arrayListOf<Contents>(
                        Contents(
                            "点击登录",
                            null, null, "button"
                        )
                    )
                )
                ZYLoginUtil.login(requireActivity(),object : ZYAuthorListener{
                    override fun onSucceed(
                        platformMedia: ZYPlatformMedia?,
                        oldLoginStatus: Int,
                        userInfo: ZYUserInfo?
                    ) {
                        // Only a toast is shown here. The avatar and name are updated by
                        // requestMineData, which runs from onShow, not from this callback.
                        ToastUtil.centerShow("登录成功")
                    }

                    override fun onCancel(platformMedia: ZYPlatformMedia?) {
                    }

                })
            }
        }

        binding?.txtOpenVip?.setOnClickListener {
            if (Util.inQuickClick()) {
                return@setOnClickListener
            }
            // The text is read at click time. If it were null, toString() on the nullable value
            // would report the string "null".
            val text = binding?.txtOpenVip?.text

            MineEvent.clickMineContent(
                arrayListOf<Contents>(
                    Contents(
                        text.toString(),
                        null, null, "button"
                    )
                )
            )
            // Passes the nullable activity, so a click while detached hands null to payVIP.
            ZYPayUtil.payVIP(activity, "mine", "", null, object : ZYPayListener {
                override fun onSucceed(media: ZYPlatformMedia, responseJson: String?) {
                    LOG.E(
                        "ZYPayUtil",
                        "ZYPayUtil.payVIP() # onSucceed() "
                    )
                    // After a payment succeeds, the main provider is looked up by its router path.
                    // The tab change only happens if the result implements IMainProvider;
                    // otherwise only a log line is written. Errors and cancellations are ignored.
                    val obj = Router.getInstance().getProvider("/main/main/MainProviderImpl")
                    if (obj is IMainProvider) {
                        LOG.E(
                            "ZYPayUtil",
                            "ZYPayUtil.payVIP() # provider is IMainProvider "
                        )
                        obj.changeTab(2, null)
                    } else {
                        LOG.E(
                            "ZYPayUtil",
                            "ZYPayUtil.payVIP() # -----iMainProvider为空了----- "
                        )
                    }
                }

                override fun onBuyBookSucceed(responseJson: String?) {
                }

                override fun onAutoBuyClick(choose: Boolean) {
                }

                override fun onError(
                    platformMedia: ZYPlatformMedia?,
                    errCode: String?,
                    errMsg: String?
                ) {
                }
            })
        }

        binding?.txtCharge?.setOnClickListener {
            if (Util.inQuickClick()) {
                return@setOnClickListener
            }
            MineEvent.clickMineContent(
                arrayListOf<Contents>(
                    Contents(
                        "充值",
                        null, null, "button"
                    )
                )
            )
            // Same success path as the VIP purchase: log, look up the provider, then change to tab
            // 2. Only the pay call differs.
            ZYPayUtil.payOnly(activity, null, object : ZYPayListener {
                override fun onSucceed(media: ZYPlatformMedia, responseJson: String?) {
                    LOG.E(
                        "ZYPayUtil",
                        "ZYPayUtil.payOnly() # onSucceed() "
                    )
                    val obj = Router.getInstance().getProvider("/main/main/MainProviderImpl")
                    if (obj is IMainProvider) {
                        LOG.E(
                            "ZYPayUtil",
                            "ZYPayUtil.payOnly() # provider is IMainProvider "
                        )
                        obj.changeTab(2, null)
                    } else {
                        LOG.E(
                            "ZYPayUtil",
                            "ZYPayUtil.payOnly() # -----iMainProvider为空了----- "
                        )
                    }
                }

                override fun onBuyBookSucceed(responseJson: String?) {
                }

                override fun onAutoBuyClick(choose: Boolean) {
                }

                override fun onError(
                    platformMedia: ZYPlatformMedia?,
                    errCode: String?,
                    errMsg: String?
                ) {
                }
            })
        }

        binding?.relLicenseInformation?.setOnClickListener {
            if (Util.inQuickClick()) {
                return@setOnClickListener
            }
            // Opens the web page with the value from ZYPlatformUtil.getIDInformation() as its
            // address, together with a fixed title.
            H5Activity.startToH5(activity, ZYPlatformUtil.getIDInformation(), "证照信息", true)
        }
    }

    private fun setStateBarMargin() {
        // The cast requires linCon's parent to be a FrameLayout. Setting the params back after
        // changing topMargin is what makes the view re-layout.
        val layoutParams = binding?.linCon?.layoutParams as FrameLayout.LayoutParams
        // Pushes the content below the status bar, for example a 24px top margin for a 24px status
        // bar.
        layoutParams.topMargin = Util.getStatusBarHeight()
        binding?.linCon?.layoutParams = layoutParams
    }

    override fun onResume() {
        super.onResume()
    }

    private fun requestMineData() {
        // Logs the login type and avatar before branching, even when logged out.
        LOG.D("requestMineData", "requestMineData 请求 getLoginType:" + ZYLoginUtil.getLoginType() + " avatar:" + ZYLoginUtil.getUserInfo().avatar)
        val login = ZYLoginUtil.isLogin()
        // Only "phone" and "wechat" login types update the header. A logged-in user with any other
        // type keeps whatever name and avatar were shown before.
        if (login) {
            if (ZYLoginUtil.getLoginType() == "phone") {
                binding?.txtUserName?.text = ZYLoginUtil.getNick()
                binding?.rcImg?.let {
                    Glide.with(requireActivity()).load(ZYLoginUtil.getUserInfo().avatar)
                        .placeholder(R.mipmap.ic_def_avtor)
                        .into(it)
                }
            } else if (ZYLoginUtil.getLoginType() == "wechat") {
                binding?.txtUserName?.text = ZYLoginUtil.getNick()
                // Only the wechat branch sets circular cropping. The phone branch leaves
                // isRoundAsCircle at its previous value, so it stays true after an earlier wechat
                // display.
                binding?.rcImg?.isRoundAsCircle=true
                binding?.rcImg?.let {
                    Glide.with(requireActivity()).load(ZYLoginUtil.getUserInfo().avatar)
                        .placeholder(R.mipmap.ic_def_avtor)
                        .into(it)
                }
            }
        } else {
            // The logged-out header shows a fixed avatar and the login prompt text.
            binding?.rcImg?.setImageResource(R.mipmap.ic_avatar)
            binding?.txtUserName?.text = "点击登录"
        }
    }

    private fun requestData() {
        // The first lambda is the success callback and is stored in the data-binding variable. The
        // trailing lambda handles failure by zeroing both balance texts.
        mineRepository.getAmountInfo({
            binding?.amountBean = it
        }) {
            binding?.txtDoubi?.text = "0"
            binding?.txtDouquan?.text = "0"
        }
        // On failure, the default member pitch and "开通" button text are shown. The click handler
        // on txtOpenVip reports whichever text is currently displayed.
        mineRepository.getVipInfo({
            binding?.vipInfoBean = it
        }, {
            binding?.txtVipHint?.text = "开通会员，畅读全站短篇"
            binding?.txtOpenVip?.text = "开通"
        })
    }

    /**
     * Each time the page is shown, the profile header, balances and VIP info are refreshed, and
     * the page entry is reported.
     */
    override fun onShow(bundle: Bundle?) {
        requestMineData()
        requestData()
        MineEvent.enterMinePage {}
    }


    override fun onHide(bundle: Bundle?) {

    }

    /**
     * Tapping the tab reloads balances and VIP info only when switching from another tab.
     * Re-tapping the current tab does nothing, and the profile header is not refreshed here.
     */
    override fun onTabClick(isCurrentTab: Boolean, bundle: Bundle?) {
        if (!isCurrentTab) {
            requestData()
        }
    }

    private fun isOldSmallPhone(context: Context): Boolean {
        val displayMetrics = context.resources.displayMetrics
        return displayMetrics.densityDpi <= 404
    }

    private fun isVIVOX9s(): Boolean {
        LOG.D("isVIVOX9s",Build.MODEL)
        // The match is exact and case-sensitive against Build.MODEL, which is also logged.
        return "vivo X9s" == Build.MODEL
    }
}
