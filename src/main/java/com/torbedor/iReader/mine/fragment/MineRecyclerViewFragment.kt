/*
 * Shows one of six record lists in a single RecyclerView, chosen by an int code from the host
 * activity's intent or the constructor, and fills it page by page through MineAdapter. Auto-buy
 * rows come from the local DBAdapter in one batch; the other types page through MineRepository,
 * either by page number or by a lastId cursor. onViewCreated resolves the type first, then wires
 * the title bar, list, refresh header and back handling, and starts the first request. Paging
 * fields (page, totalPage, lastId, month, pageSize) are shared by requestData, onLast and
 * resetPageInfo, and isLoading and firstRef stop a second request from starting while one runs.
 */
package com.torbedor.iReader.mine.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbedor.iReader.bookshelf_cartoon.R
import com.torbedor.iReader.bookshelf_cartoon.databinding.FragmentMyRecyclerviewBinding
import com.torbedor.iReader.mine.adapter.MineAdapter
import com.torbedor.iReader.mine.bean.AutoBuyBean
import com.torbedor.iReader.mine.bean.NoMoreDataBean
import com.torbedor.iReader.mine.bean.ReadRecordBean
import com.torbedor.iReader.mine.bean.RequestType
import com.torbedor.iReader.mine.respository.MineRepository
import com.torbedor.iReader.mine.util.AnimHeader
import com.torbedor.iReader.mine.util.RecyclerViewExposeUtil
import com.torbedor.iReader.mine.util.RecyclerViewPageTurner
import com.torbedor.iReader.mine.util.getDate
import com.torbedor.utils.Util
import com.torbedor.utils.dao.DBAdapter

/**
 * 阅读记录
 * 自动购买设置
 * 消费记录
 * 会员购买记录
 * 豆币充值记录
 * 豆券充值记录
 */
class MineRecyclerViewFragment(var requestCode: Int = -2) : Fragment() {

    /**
     * Assigned in onCreateView and used only from onViewCreated onward.
     */
    private lateinit var binding: FragmentMyRecyclerviewBinding
    /**
     * Set by showFirstLoading just before autoRefresh, so the refresh listener knows that event
     * came from code rather than a pull and only closes the header.
     */
    var firstRef = false
    /**
     * True from the start of requestData until a show* helper clears it; the page turner reads it
     * through a lambda.
     */
    private var isLoading = false
    /**
     * Set only on the first user pull and never cleared here, so after any pull requestData no
     * longer opens the refresh header for first pages.
     */
    private var isRef = false
    /**
     * Cursor for the cursor-paged types: 0 means the first request, and -1 from the server marks
     * the end in onLast.
     */
    private var lastId = 0L
    /**
     * Left unset when the code matches no type, which is why onViewCreated and onResume check
     * isInitialized before using it.
     */
    private lateinit var mRequestType: RequestType
    private var noMoreData = false
    private var noMoreDataShown = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyRecyclerviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * After the user returns from a reading-record row (jumpUnionId not -1), the row with that
     * union_id has isOnBookShelf re-read from the local collection table and is redrawn, so the
     * shelf state stays current without a reload.
     */
    override fun onResume() {
        super.onResume()
        if (::mRequestType.isInitialized) {
            if (mRequestType is RequestType.TypeReadRecord && adapter.jumpUnionId != -1 && adapter.list.isNotEmpty()) {
                for ((i, item) in adapter.list.withIndex()) {
                    if (item is ReadRecordBean.Body.ReadRecordInfo && item.union_id == adapter.jumpUnionId) {
                        item.isOnBookShelf =
                            DBAdapter.getInstance().queryCollection(adapter.jumpUnionId.toString()) != null
                        adapter.notifyItemChanged(i)
                        DBAdapter.getInstance().queryALLCollection()
                    }
                }
            }
        }
    }

    /**
     * getRequestType must run first; if it sets no type, the fragment keeps the bare layout with
     * no listeners and makes no request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getRequestType()
        if (::mRequestType.isInitialized) {
            initTitleBar()
            initRecyclerView()
            initRefView()
            handlerBackCallback()
            requestData {}
        }
    }

    /**
     * The callback is registered with the fragment as lifecycle owner, and a back press does the
     * same as imgBack: it saves auto-buy changes, then finishes the activity.
     */
    private fun handlerBackCallback() {
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    changeAutoBuyState()
                    requireActivity().finish()
                }
            })
    }

    /**
     * Auto-buy changes are written only when leaving: each row whose isCheck is false has its
     * collection deleted. For example, three rows with one unchecked give one
     * deleteAutoBuyCollection call.
     */
    private fun changeAutoBuyState() {
        if (mRequestType is RequestType.TypeAutoBuy && autoBuyList.isNotEmpty()) {
            for (item in autoBuyList) {
                if (!item.isCheck) {
                    DBAdapter.getInstance().deleteAutoBuyCollection(item.collectionAutoBuyItem.collectionId)
                }
            }
        }
    }

    private fun initRefView() {
        binding.ref.apply {
            // A pull clears the rows and autoBuyList and resets paging before requesting, so a
            // refresh never appends to old data.
            setOnRefreshListener {
                if (!firstRef) {
                    isRef = true
                    adapter.list = ArrayList()
                    autoBuyList = ArrayList()
                    resetPageInfo()
                    requestData {
                        it.finishRefresh()
                    }
                } else {
                    it.finishRefresh()
                    firstRef = false
                }
            }
            setRefreshHeader(AnimHeader(requireContext()))
            setHeaderHeight(60f)
        }
    }

    /**
     * Returns paging to the first request: page 1, lastId 0, month from getDate() and no end footer
     * yet.
     */
    private fun resetPageInfo() {
        page = 1
        month = getDate()
        totalPage = -1
        lastId = 0L
        pageSize = 10
        noMoreDataShown = false
    }

    /**
     * Each branch appends to adapter.list and does not replace it; callers that want a fresh list
     * clear it and call resetPageInfo first.
     */
    private fun requestData(finish: () -> Unit) {
        isLoading = true
        if (mRequestType is RequestType.TypeAutoBuy) {
            if (!isRef) {
                showFirstLoading()
            }
            // Auto-buy has no paging: every stored auto-buy collection is read at once and
            // appended to autoBuyList, which keeps the rows changeChangeAutoBuyState checks on
            // exit.
            val list = DBAdapter.getInstance().queryALLAutoBuyCollection()
            for (item in list) {
                autoBuyList.add(AutoBuyBean(item))
            }
            if (autoBuyList.isNotEmpty()) {
                // This path calls finish directly and does not go through showDataView.
                adapter.list = adapter.list + autoBuyList
                finish()
            } else {
                showEmptyView(finish)
            }
        } else if (mRequestType is RequestType.TypePayRecord) {
            // Page-numbered types open the header only for page 1 and only before any user pull.
            if (page == 1 && !isRef) {
                showFirstLoading()
            }
            mineRepository.getPayRecordList(page, pageSize, {
                showDataView({
                    // totalPage is kept for onLast: with total_page 3, the request for page 3 sets
                    // noMoreData.
                    totalPage = it.body.page_info.total_page.toInt()
                    adapter.list = adapter.list + it.body.list
                }, finish)
            }, {
                showEmptyView(finish)
            }, {
                showNetWorkErrorView(finish)
            })
        } else if (mRequestType is RequestType.TypeVipPayRecord) {
            if (page == 1 && !isRef) {
                showFirstLoading()
            }
            mineRepository.getVipPayList(page, pageSize, {
                showDataView({
                    totalPage = it.body.page_info.total_page
                    adapter.list = adapter.list + it.body.list
                }, finish)
            }, {
                showEmptyView(finish)
            }, {
                showNetWorkErrorView(finish)
            })

        } else if (mRequestType is RequestType.TypeChangeDouBi) {
            // Cursor-paged types treat lastId 0 as the first request.
            if (lastId == 0L && !isRef) {
                showFirstLoading()
            }
            // Besides the cursor, this call also sends month and page, and the response's last_id
            // and month become the next request's values.
            mineRepository.getDouBiList(lastId, pageSize, month, page, {
                showDataView({
                    lastId = it.body.last_id
                    month = it.body.month
                    adapter.list = adapter.list + it.body.list
                }, finish)

            }, {
                showEmptyView(finish)
            }, {
                showNetWorkErrorView(finish)
            })
        } else if (mRequestType is RequestType.TypeChangeDouQuan) {
            if (lastId == 0L && !isRef) {
                showFirstLoading()
            }
            mineRepository.getDouQuanList(lastId, pageSize, {
                showDataView({
                    lastId = it.body.last_id
                    month = it.body.month
                    adapter.list = adapter.list + it.body.list
                }, finish)
            }, {
                showEmptyView(finish)
            }, {
                showNetWorkErrorView(finish)
            })
        } else if (mRequestType is RequestType.TypeReadRecord) {
            if (lastId == 0L && !isRef) {
                showFirstLoading()
            }
            mineRepository.getReadRecordList(lastId, pageSize, {
                showDataView({
                    // An empty batch adds no rows, but last_id is still taken so onLast can see -1
                    // and end the list.
                    if (it.body.list.isNotEmpty()) {
                        adapter.list = adapter.list + it.body.list
                    }
                    lastId = it.body.last_id
                }, finish)

            }, {
                showEmptyView(finish)
            }, {
                showNetWorkErrorView(finish)
            })
        }

    }

    private var mineRepository = MineRepository()
    internal var adapter = MineAdapter()
    var autoBuyList = ArrayList<AutoBuyBean>()
    /**
     * Starts at 1 and is raised only by the page turner for the page-numbered types and DouBi.
     */
    private var page = 1
    /**
     * -1 until the first response, so page == totalPage stays false before any data arrives.
     */
    internal var totalPage = -1
    private var pageSize = 10
    internal var month = getDate()

    /**
     * firstRef must be set before autoRefresh, because the refresh listener may fire and read it.
     */
    private fun showFirstLoading() {
        firstRef = true
        binding.ref.autoRefresh()
    }

    /**
     * Load-more is turned off, so after an empty result only a pull or the retry view can request
     * again.
     */
    private fun showEmptyView(finish: () -> Unit) {
        isLoading = false
        showEmptyMessage()
        finish()
        binding.ref.setEnableLoadMore(false)
    }

    private fun showNetWorkErrorView(finish: () -> Unit) {
        isLoading = false
        showNetWorkError()
        finish()
        binding.ref.setEnableLoadMore(false)
    }

    /**
     * Order matters: handlerData updates the paging fields, onLast reads them, and showNoMoreData
     * relies on noMoreData from onLast. Example: PayRecord with page 2 and totalPage 2 turns off
     * load-more and appends the footer before isLoading is cleared.
     */
    private fun showDataView(handlerData: () -> Unit, finish: () -> Unit) {
        handlerData()
        onLast()
        showNoMoreData()
        isLoading = false
        showRecyclerView()
        finish()
    }

    private fun showNoMoreData() {
        // noMoreDataShown makes sure only one end-of-list footer is appended. resetPageInfo
        // resets it.
        if (noMoreData && !noMoreDataShown) {
            adapter.list = adapter.list + NoMoreDataBean()
            noMoreDataShown = true
        }
    }

    private fun showRecyclerView() {
        binding.rc.visibility = View.VISIBLE
        binding.relNoData.visibility = View.GONE
    }

    private fun showNetWorkError() {
        binding.apply {
            rc.visibility = View.GONE
            relNoData.visibility = View.VISIBLE
            txtNoData.text = "加载失败，点击重试"
            imgNoData.setImageResource(R.mipmap.ic_network_error)
            // This listener stays on relNoData until showEmptyMessage replaces it.
            relNoData.setOnClickListener {
                if (Util.inQuickClick()) {
                    return@setOnClickListener
                }
                // A retry starts from the first page with the rows emptied. The refresh header is
                // closed when the request finishes.
                adapter.list = ArrayList()
                resetPageInfo()
                requestData {
                    binding.ref.finishRefresh()
                }

            }
        }
    }

    private fun showEmptyMessage() {
        binding.apply {
            rc.visibility = View.GONE
            relNoData.visibility = View.VISIBLE
            imgNoData.setImageResource(R.mipmap.ic_no_data)
            if (mRequestType is RequestType.TypeReadRecord) {
                txtNoData.text = "暂无阅读记录"
            } else if (mRequestType is RequestType.TypeAutoBuy) {
                txtNoData.text = "您还没有勾选“自动购买下一章”的书"
            } else if (mRequestType is RequestType.TypePayRecord) {
                txtNoData.text = "暂无消费记录"
            } else if (mRequestType is RequestType.TypeVipPayRecord) {
                txtNoData.text = "暂无会员购买记录"
            } else if (mRequestType is RequestType.TypeChangeDouBi) {
                txtNoData.text = "暂无充值记录"
            } else if (mRequestType is RequestType.TypeChangeDouQuan) {
                txtNoData.text = "暂无充值记录"
            }
            // This replaces any retry listener left by showNetWorkError, so tapping the empty view
            // does nothing beyond the quick-click check.
            relNoData.setOnClickListener {
                if (Util.inQuickClick()) {
                    return@setOnClickListener
                }
            }
        }
    }

    private fun initTitleBar() {
        binding.apply {
            imgBack.setOnClickListener {
                if (Util.inQuickClick()) {
                    return@setOnClickListener
                }
                changeAutoBuyState()
                requireActivity().finish()
            }
            // Only four types get a title; DouBi and DouQuan hide the whole title bar.
            if (mRequestType is RequestType.TypeReadRecord) {
                txtTitle.text = "阅读记录"
            } else if (mRequestType is RequestType.TypeAutoBuy) {
                txtTitle.text = "自动购买设置"

            } else if (mRequestType is RequestType.TypePayRecord) {
                txtTitle.text = "消费记录"

            } else if (mRequestType is RequestType.TypeVipPayRecord) {
                txtTitle.text = "会员购买记录"

            } else {
                linTitle.visibility = View.GONE
            }

        }

    }

    private fun initRecyclerView() {
        binding.rc.apply {
            adapter = this@MineRecyclerViewFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            RecyclerViewExposeUtil().setRecyclerViewExposeListener(this)
            // The page turner gets three lambdas: one reporting isLoading, one loading the next
            // batch and one checking for the end through onLast.
            RecyclerViewPageTurner(this, { isLoading }, {
                // Page-numbered types move page forward before the request. ReadRecord and DouQuan
                // move only by the lastId the last response set, and AutoBuy just repeats the
                // local query. DouBi does both.
                when (mRequestType) {
                    is RequestType.TypeReadRecord, is RequestType.TypeAutoBuy -> {
                    }
                    is RequestType.TypePayRecord -> {
                        page++
                    }
                    is RequestType.TypeVipPayRecord -> {
                        page++
                    }
                    is RequestType.TypeChangeDouBi -> {
                        page++
                    }
                    is RequestType.TypeChangeDouQuan -> {
                    }
                }
                requestData {}
            }, {
                onLast()
            })
        }
    }

    /**
     * Decides and returns whether the list is exhausted. Page-numbered types end when page equals
     * totalPage, cursor types end when lastId is -1, and AutoBuy always ends after its single
     * batch. Once true, load-more is turned off.
     */
    private fun onLast(): Boolean {
        when (mRequestType) {
            is RequestType.TypeReadRecord -> {
                noMoreData = lastId == -1L
            }
            is RequestType.TypeAutoBuy -> {
                noMoreData = true
            }
            is RequestType.TypePayRecord -> {
                noMoreData = page == totalPage
            }
            is RequestType.TypeVipPayRecord -> {
                noMoreData = page == totalPage
            }
            is RequestType.TypeChangeDouBi -> {
                noMoreData = lastId == -1L
            }
            is RequestType.TypeChangeDouQuan -> {
                noMoreData = lastId == -1L
            }
        }
        if (noMoreData) {
            binding.ref.setEnableLoadMore(false)
        }
        return noMoreData
    }

    private fun getRequestType() {
        Log.d("MineRecyclerView", "getRequestType: " + requireActivity().intent.getIntExtra(
                requestType, -1))
        // A non-default intent extra (not -1) takes priority over the constructor value.
        val intExtra = requireActivity().intent.getIntExtra(requestType, -1)
        val requestCode = if (intExtra == -1) {
            requestCode
        } else {
            intExtra
        }
        // -2 is the constructor default and means no type was given. For example, with no extra
        // and the default argument, only the log line runs. A code outside 17–22 also leaves
        // mRequestType unset, without a log.
        if (requestCode != -2) {
            when (requestCode) {
                typeReadRecord -> {
                    mRequestType = RequestType.TypeReadRecord()
                }
                typeChangeDouBi -> {
                    mRequestType = RequestType.TypeChangeDouBi()
                }
                typeChangeDouQuan -> {
                    mRequestType = RequestType.TypeChangeDouQuan()
                }
                typePayRecord -> {
                    mRequestType = RequestType.TypePayRecord()
                }
                typeVipPayRecord -> {
                    mRequestType = RequestType.TypeVipPayRecord()
                }
                typeAutoBuy -> {
                    mRequestType = RequestType.TypeAutoBuy()
                }
            }
        } else {
            Log.d("MineRecyclerView", "getRequestType Unknown requestType: $requestCode")
        }
    }

    companion object {
        /**
         * The six codes are the intent values read under the requestType key.
         */
        const val typeReadRecord = 17
        const val typeChangeDouBi = 18
        const val typeChangeDouQuan = 19
        const val typePayRecord = 20
        const val typeVipPayRecord = 21
        const val typeAutoBuy = 22
        const val requestType = "requestType"
        const val RoutePath = "/plugin/pluginwebdiff_mine_shortstory/MineRecyclerViewFragment"
        const val path =
            "plugin://pluginwebdiff_mine_shortstory/MineRecyclerViewFragment"

    }
}
