/*
 * Asks the server for update information on shelf items and hands the parsed result to the view
 * model on the UI thread. getBookShelfUpdateData builds a signed parameter map from a comma-joined
 * id string and the visitor id, and sends it as the request body through an HttpChannel. The
 * channel's listener turns the JSON reply into a BookShelfUpdateBean and then calls
 * refreshShelfDataByNet.
 */
package com.torbedor.iReader.bookshelfcartoon.model

import android.text.TextUtils
import com.torbedor.base.APP
import com.torbedor.iReader.bookshelfcartoon.bean.BookShelfUpdateBean
import com.torbedor.login.open.ZYLoginUtil
import com.torbedor.network.URL
import com.torbedor.network.net.HttpChannel
import com.torbedor.utils.Util
import com.torbedor.utils.ZYUrlParamUtil
import org.json.JSONObject

/**
 * ClassName: BookShelfDataRepository
 * Description: 书架动漫数据仓库
 *
 */
class BookShelfDataRepository(var viewModel: BookShelfViewModel?) {
    //漫画书架更新
    val shelfUpdateUrl = URL.URL_BASE_PHP + "/bookstore/short_story/bookshelf/update"

    fun getBookShelfUpdateData(ids: String) {
        // An empty id string means there is nothing to ask about, so no request is made.
        if (TextUtils.isEmpty(ids)) return
        HttpChannel().apply {
            // Only event code 5 with a String payload is handled; every other event is ignored.
            setOnHttpEventListener { _, event: Int, obj: Any? ->
                if (5 == event && obj is String) {
                    var bookShelfUpdateBean = BookShelfUpdateBean()
                    // If parsing fails part-way, the bean is still delivered, carrying whatever
                    // fields were set before the failure.
                    try {
                        var jsonObject = JSONObject(obj)
                        bookShelfUpdateBean.code = jsonObject.optInt("code")
                        bookShelfUpdateBean.msg = jsonObject.optString("msg", "")
                        bookShelfUpdateBean.body = jsonObject.optJSONObject("body")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The listener may run off the main thread, and refreshShelfDataByNet assigns
                    // LiveData.value, which must happen on the main thread.
                    APP.runOnUiThread {
                        viewModel?.refreshShelfDataByNet(bookShelfUpdateBean)
                    }
                }
            }
            // The view model builds the ids with a trailing comma, so "12,34," becomes "12,34";
            // only one trailing comma is dropped.
            var idsNew = if (ids.endsWith(",").not()) ids
            else ids.dropLast(1)
            var params: MutableMap<String, String> = mutableMapOf()
            params["ids"] = idsNew
            params["usr"] = ZYLoginUtil.getVisitorId()
            // The sign parameter is added after ids and usr are in the map, so the sign step gets
            // the complete parameter set.
            ZYUrlParamUtil.addSignParam(params)
            getUrlString(URL.appendURLParam(shelfUpdateUrl), Util.getUrledParamStr(params).toByteArray())
        }
    }
}
