/*
 * Fetches account records for the personal area from the PHP server: VIP information, the DouBi
 * and DouQuan lists, VIP purchase and payment records, reading history and the account amount.
 * Each public method builds a parameter map, sends it through NetworkClient against
 * URL.URL_BASE_PHP, and parses the string reply with Gson inside an anonymous RequestListener.
 * Results reach the caller only through the callbacks passed in, because every method returns
 * Unit. The list methods split outcomes three ways: a failure carrying the fixed network message
 * goes to onNetWorkErrorCallback, other failures and replies with a non-zero code or no list go to
 * onEmptyCallback, and a usable list goes to onSuccessCallBack. The class keeps no per-request
 * state, so calls can be made in any order.
 */
package com.torbedor.iReader.mine.respository

import android.annotation.SuppressLint
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.torbedor.iReader.mine.bean.AmountBean
import com.torbedor.iReader.mine.bean.DouBiBean
import com.torbedor.iReader.mine.bean.DouQuanBean
import com.torbedor.iReader.mine.bean.PayRecordBean
import com.torbedor.iReader.mine.bean.ReadRecordBean
import com.torbedor.iReader.mine.bean.VipBuyBean
import com.torbedor.iReader.mine.bean.VipInfoBean
import com.torbedor.login.open.ZYLoginUtil
import com.torbedor.network.URL
import com.torbedor.network.net.NetRequest
import com.torbedor.readBasics.net.network.NetworkClient
import com.torbedor.readBasics.net.network.callback.RequestListener
import com.torbedor.readBasics.net.network.exception.BaseException
import com.torbedor.readBasics.net.network.response.ExceptionResponse
import com.torbedor.readBasics.net.network.response.NetResponse
import com.torbedor.utils.ZYPlatformUtil
import com.torbedor.utils.ZYUrlParamUtil
import com.torbedor.utils.dao.DBAdapter

/**
 * 数据请求层
 */
class MineRepository {

    /**
     * When true, buildParams puts fixed usr and p29 values in place of the visitor id and app id.
     * getVipInfo builds its own map and does not read this flag.
     */
    private var isDebug = false
    /**
     * Fully qualified class name, used as the tag for every log line here; logTag exposes the same
     * value read-only.
     */
    private val tag = this.javaClass.name
    val logTag get() = tag

    /**
     * Common map for every request except getVipInfo, built in this order: default sign params
     * from p1, then usr, then addSignParam, then p29. usr is already in the map when addSignParam
     * runs, while p29 is put in only afterwards, so moving either line changes what addSignParam
     * sees. Each call returns a new map, and callers add their own keys after signing.
     */
    private fun buildParams(): MutableMap<String, String> {
        val params: MutableMap<String, String> = NetRequest.createDefaultSignParam(ZYUrlParamUtil.getP1()).toMutableMap()
        if (isDebug) {
            params["usr"] = "demo00000000"
        } else {
            params["usr"] = ZYLoginUtil.getVisitorId()
        }
        ZYUrlParamUtil.addSignParam(params)
        if (isDebug) {
            params["p29"] = "YOUR_APP_ID"
        } else {
            params["p29"] = ZYPlatformUtil.getAPPId()
        }
        return params
    }

    /**
     * Requests VIP information with GET. It repeats buildParams' order by hand, adds v_type=5
     * before addSignParam runs, and always uses the live visitor id and app id.
     */
    fun getVipInfo(onSuccessCallBack: (vipInfo: VipInfoBean) -> Unit, onErrorCallBack: () -> Unit) {
        val params: MutableMap<String, String> = NetRequest.createDefaultSignParam(ZYUrlParamUtil.getP1()).toMutableMap()
        params["usr"] = ZYLoginUtil.getVisitorId()
        params["v_type"] = "5"
        ZYUrlParamUtil.addSignParam(params)
        params["p29"] = ZYPlatformUtil.getAPPId()

        NetworkClient.get(MineURL.URL_VIP_INFO)
            .baseUrl(URL.URL_BASE_PHP)
            .params(params)
            .execute(object : RequestListener<String>() {

                @SuppressLint("LogNotTimber")
                override fun onFailure(exceptionResponse: ExceptionResponse, e: BaseException) {
                    // object {}.javaClass.enclosingMethod names the method that encloses that
                    // anonymous object, so the logged prefix is onFailure or onSuccess, not
                    // getVipInfo. Only the text after the colon tells one request's entries from
                    // another's.
                    Log.d(tag, "${object {}.javaClass.enclosingMethod?.name}:${exceptionResponse.msg}")
                    onErrorCallBack()
                }

                @SuppressLint("LogNotTimber")
                override fun onSuccess(netResponse: NetResponse<String>) {
                    // The parsed bean goes to the caller whatever its code field holds. Transport
                    // failures and an empty or non-JSON reply reach onErrorCallBack.
                    val bean = try { Gson().fromJson(netResponse.body, VipInfoBean::class.java) } catch (e: JsonParseException) { null }
                    if (bean != null) onSuccessCallBack(bean) else onErrorCallBack()
                    // Logging runs after the callback, so an exception thrown inside
                    // onSuccessCallBack skips this line.
                    Log.d(tag, "${object {}.javaClass.enclosingMethod?.name}:${netResponse.body}")
                }

            })
    }

    /**
     * Pages through DouBi records by cursor. last_id and month go to the server, while page is
     * never sent and only decides how an empty list is reported. For example, page 1 with an empty
     * list calls onEmptyCallback, but page 3 with an empty list calls onSuccessCallBack.
     */
    fun getDouBiList(
        last_id: Long,
        size: Int,
        month: String,
        page: Int,
        onSuccessCallBack: (bean: DouBiBean) -> Unit,
        onEmptyCallback: () -> Unit,
        onNetWorkErrorCallback: () -> Unit
    ) {
        val params = buildParams()
        // last_id, size and month are added after buildParams has already run addSignParam, so
        // they were not in the map at that point.
        params["last_id"] = last_id.toString()
        params["size"] = size.toString()
        params["month"] = month
        NetworkClient.get(MineURL.URL_DOU_BI_LIST)
            .baseUrl(URL.URL_BASE_PHP)
            .params(params)
            .execute(object : RequestListener<String>() {

                @SuppressLint("LogNotTimber")
                override fun onFailure(exceptionResponse: ExceptionResponse, e: BaseException) {
                    Log.d(tag, "${object {}.javaClass.enclosingMethod?.name}:${exceptionResponse.msg}")
                    // A failure counts as a network error only when the exception message equals
                    // this exact text. Every other failure takes the empty path.
                    if (e.message == "您的网络好像有点问题") {
                        //网络异常回调
                        onNetWorkErrorCallback()
                    } else {
                        //接口失败回调
                        onEmptyCallback()
                    }
                }

                @SuppressLint("LogNotTimber")
                override fun onSuccess(netResponse: NetResponse<String>) {
                    // This method logs the body before parsing. getVipInfo and getAmountInfo log
                    // only after calling back.
                    Log.d(tag, "${object {}.javaClass.enclosingMethod?.name}:${netResponse.body}")
                    val bean = try { Gson().fromJson(netResponse.body, DouBiBean::class.java) } catch (e: JsonParseException) { null }
                    // A non-zero code is reported as empty, the same as a failed request, and so
                    // is an empty or non-JSON reply or one without its body, which Gson leaves
                    // null whatever its declared type.
                    if (bean?.code == 0 && bean.body?.list != null) {
                        if (bean.body.list.isNotEmpty()) {
                            onSuccessCallBack(bean)
                        } else if (page == 1) {
                            onEmptyCallback()
                        } else {
                            // On later pages an empty list still reaches onSuccessCallBack: its
                            // last_id, -1 at the end, and its month set the next request.
                            onSuccessCallBack(bean)
                        }
                    } else {
                        onEmptyCallback()
                    }
                }

            })
    }

    /**
     * Cursor-paged DouQuan list. Unlike getDouBiList there is no page argument, so an empty list
     * always goes to onEmptyCallback, even after earlier pages have loaded.
     */
    fun getDouQuanList(
        last_id: Long,
        size: Int,
        onSuccessCallBack: (bean: DouQuanBean) -> Unit,
        onEmptyCallback: () -> Unit,
        onNetWorkErrorCallback: () -> Unit
    ) {
        val params = buildParams()
        params["last_id"] = last_id.toString()
        params["size"] = size.toString()
        NetworkClient.get(MineURL.URL_DOU_QUAN_LIST)
            .baseUrl(URL.URL_BASE_PHP)
            .params(params)
            .execute(object : RequestListener<String>() {

                @SuppressLint("LogNotTimber")
                override fun onFailure(exceptionResponse: ExceptionResponse, e: BaseException) {
                    Log.d(tag, "${object {}.javaClass.enclosingMethod?.name}:${exceptionResponse.msg}")
                    if (e.message == "您的网络好像有点问题") {
                        //网络异常回调
                        onNetWorkErrorCallback()
                    } else {
                        //接口失败回调
                        onEmptyCallback()
                    }
                }

                @SuppressLint("LogNotTimber")
                override fun onSuccess(netResponse: NetResponse<String>) {
                    Log.d(tag, "${object {}.javaClass.enclosingMethod?.name}:${netResponse.body}")
                    val bean = try { Gson().fromJson(netResponse.body, DouQuanBean::class.java) } catch (e: JsonParseException) { null }
                    // An empty or non-JSON reply, or one without its body, is reported as empty.
                    if (bean?.code == 0 && bean.body?.list != null) {
                        if (bean.body.list.isNotEmpty()) {
                            onSuccessCallBack(bean)
                        } else {
                            onEmptyCallback()
                        }
                    } else {
                        onEmptyCallback()
                    }
                }

            })
    }

    /**
     * Page-numbered VIP purchase list. page and size are sent as given. An empty list on any page,
     * first or later, is reported through onEmptyCallback, the same as having no records at all.
     */
    fun getVipPayList(
        page: Int,
        size: Int,
        onSuccessCallBack: (bean: VipBuyBean) -> Unit,
        onEmptyCallback: () -> Unit,
        onNetWorkErrorCallback: () -> Unit
    ) {
        val params = buildParams()
        params["page"] = page.toString()
        params["size"] = size.toString()
        NetworkClient.get(MineURL.URL_VIP_PAY_LIST)
            .baseUrl(URL.URL_BASE_PHP)
            .params(params)
            .execute(object : RequestListener<String>() {

                @SuppressLint("LogNotTimber")
                override fun onFailure(exceptionResponse: ExceptionResponse, e: BaseException) {
                    Log.d(tag, "${object {}.javaClass.enclosingMethod?.name}:${exceptionResponse.msg}")
                    if (e.message == "您的网络好像有点问题") {
                        //网络异常回调
                        onNetWorkErrorCallback()
                    } else {
                        //接口失败回调
                        onEmptyCallback()
                    }
                }

                @SuppressLint("LogNotTimber")
                override fun onSuccess(netResponse: NetResponse<String>) {
                    Log.d(tag, "${object {}.javaClass.enclosingMethod?.name}:${netResponse.body}")
                    val bean = try { Gson().fromJson(netResponse.body, VipBuyBean::class.java) } catch (e: JsonParseException) { null }
                    // An empty or non-JSON reply, or one without its body, is reported as empty.
                    if (bean?.code == 0 && bean.body?.list != null) {
                        if (bean.body.list.isNotEmpty()) {
                            onSuccessCallBack(bean)
                        } else {
                            onEmptyCallback()
                        }
                    } else {
                        onEmptyCallback()
                    }
                }

            })
    }

    /**
     * Follows the same flow as getVipPayList against the payment record endpoint, with the reply
     * parsed into PayRecordBean.
     */
    fun getPayRecordList(
        page: Int,
        size: Int,
        onSuccessCallBack: (bean: PayRecordBean) -> Unit,
        onEmptyCallback: () -> Unit,
        onNetWorkErrorCallback: () -> Unit
    ) {
        val params = buildParams()
        params["page"] = page.toString()
        params["size"] = size.toString()
        NetworkClient.get(MineURL.URL_PAY_RECORD_LIST)
            .baseUrl(URL.URL_BASE_PHP)
            .params(params)
            .execute(object : RequestListener<String>() {

                @SuppressLint("LogNotTimber")
                override fun onFailure(exceptionResponse: ExceptionResponse, e: BaseException) {
                    Log.d(tag, "${object {}.javaClass.enclosingMethod?.name}:${exceptionResponse.msg}")
                    if (e.message == "您的网络好像有点问题") {
                        //网络异常回调
                        onNetWorkErrorCallback()
                    } else {
                        //接口失败回调
                        onEmptyCallback()
                    }
                }

                @SuppressLint("LogNotTimber")
                override fun onSuccess(netResponse: NetResponse<String>) {
                    Log.d(tag, "${object {}.javaClass.enclosingMethod?.name}:${netResponse.body}")
                    val bean = try { Gson().fromJson(netResponse.body, PayRecordBean::class.java) } catch (e: JsonParseException) { null }
                    // An empty or non-JSON reply, or one without its body, is reported as empty.
                    if (bean?.code == 0 && bean.body?.list != null) {
                        if (bean.body.list.isNotEmpty()) {
                            onSuccessCallBack(bean)
                        } else {
                            onEmptyCallback()
                        }
                    } else {
                        onEmptyCallback()
                    }
                }

            })
    }

    /**
     * Cursor-paged reading history. Before success is reported, each returned item is marked with
     * whether the local collection table holds it.
     */
    fun getReadRecordList(
        last_id: Long,
        size: Int,
        onSuccessCallBack: (bean: ReadRecordBean) -> Unit,
        onEmptyCallback: () -> Unit,
        onNetWorkErrorCallback: () -> Unit
    ) {
        val params = buildParams()
        params["last_id"] = last_id.toString()
        params["size"] = size.toString()
        NetworkClient.get(MineURL.URL_READ_RECORD_LIST)
            .baseUrl(URL.URL_BASE_PHP)
            .params(params)
            .execute(object : RequestListener<String>() {

                @SuppressLint("LogNotTimber")
                override fun onFailure(exceptionResponse: ExceptionResponse, e: BaseException) {
                    Log.d(tag, "${object {}.javaClass.enclosingMethod?.name}:${exceptionResponse.msg}")
                    if (e.message == "您的网络好像有点问题") {
                        //网络异常回调
                        onNetWorkErrorCallback()
                    } else {
                        //接口失败回调
                        onEmptyCallback()
                    }
                }

                @SuppressLint("LogNotTimber")
                override fun onSuccess(netResponse: NetResponse<String>) {
                    Log.d(tag, "${object {}.javaClass.enclosingMethod?.name}:${netResponse.body}")
                    val bean = try { Gson().fromJson(netResponse.body, ReadRecordBean::class.java) } catch (e: JsonParseException) { null }
                    // An empty or non-JSON reply, or one without its body, is reported as empty.
                    if (bean?.code == 0 && bean.body?.list != null) {
                        if (bean.body.list.isNotEmpty()) {
                            // The loop runs inside onSuccess before onSuccessCallBack, so the
                            // caller gets items whose isOnBookShelf already reflects local data.
                            // It makes one DBAdapter query per item; for example, a page of 20
                            // items means 20 queries.
                            for (compilation in bean.body.list) {
                                // union_id is turned into a string key. Any non-null
                                // queryCollection result counts as on the shelf, and null as not.
                                compilation.isOnBookShelf =
                                    DBAdapter.getInstance().queryCollection(compilation.union_id.toString()) != null
                            }
                            onSuccessCallBack(bean)
                        } else {
                            onEmptyCallback()
                        }
                    } else {
                        onEmptyCallback()
                    }
                }

            })
    }

    /**
     * Fetches the amount with a form-encoded POST instead of GET, adding zyeid after the common
     * parameters have been signed. Unlike the list methods, it has a single error path for all
     * failures.
     */
    fun getAmountInfo(onSuccessCallBack: (amount: AmountBean) -> Unit, onErrorCallBack: () -> Unit) {
        val params = buildParams()
        params["zyeid"] = ZYLoginUtil.getZYeid()
        NetworkClient.post(MineURL.URL_AMOUNT_INFO)
            .baseUrl(URL.URL_BASE_PHP)
            .params(params)
            .executeForm(object : RequestListener<String>() {

                @SuppressLint("LogNotTimber")
                override fun onFailure(exceptionResponse: ExceptionResponse, e: BaseException) {
                    Log.d(tag, "${object {}.javaClass.enclosingMethod?.name}:${exceptionResponse.msg}")
                    onErrorCallBack()
                }

                @SuppressLint("LogNotTimber")
                override fun onSuccess(netResponse: NetResponse<String>) {
                    // An empty or non-JSON reply reaches onErrorCallBack.
                    val amountBean = try { Gson().fromJson(netResponse.body, AmountBean::class.java) } catch (e: JsonParseException) { null }
                    // No code check happens here, so a server error reply that still parses
                    // arrives at onSuccessCallBack.
                    if (amountBean != null) onSuccessCallBack(amountBean) else onErrorCallBack()
                    Log.d(tag, "${object {}.javaClass.enclosingMethod?.name}:${netResponse.body}")
                }

            })
    }

}
