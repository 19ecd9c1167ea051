/*
 * Handles the reply to a read-record request and marks each returned book as on or off the local
 * shelf before handing the result on. onFailure routes by exception message to onNetError or
 * onError. onSuccess logs the body, parses it into a ReadRecordBean, and rejects a nonzero code or
 * empty list. Only then does it check the local database for every item and call onSuccessCallback
 * once.
 */
package com.torbedor.iReader.mine.respository

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.torbedor.iReader.mine.bean.ReadRecordBean
import com.torbedor.readBasics.net.network.callback.RequestListener
import com.torbedor.readBasics.net.network.exception.BaseException
import com.torbedor.readBasics.net.network.response.ExceptionResponse
import com.torbedor.readBasics.net.network.response.NetResponse
import com.torbedor.utils.dao.DBAdapter

class ReadRecordRequestListener(
    private val repository: MineRepository,
    private val onNetError: () -> Unit,
    private val onError: () -> Unit,
    private val onSuccessCallback: (ReadRecordBean) -> Unit
) : RequestListener<String>() {
    override fun onFailure(exceptionResponse: ExceptionResponse, e: BaseException) {
        Log.d(
            repository.logTag,
            object {}.javaClass.enclosingMethod?.name + ":" + exceptionResponse.msg
        )
        // Only that exact message string selects onNetError; every other message, including null,
        // selects onError.
        when (e.message) {
            "您的网络好像有点问题" -> {
                onNetError.invoke()
            }
            else -> {
                onError.invoke()
            }
        }
    }

    override fun onSuccess(netResponse: NetResponse<String>) {
        Log.d(
            repository.logTag,
            object {}.javaClass.enclosingMethod?.name + ":" + netResponse.body
        )
        // A JsonParseException becomes a null bean, so the safe-call checks below route it to
        // onError.
        val bean = try { Gson().fromJson(netResponse.body, ReadRecordBean::class.java) } catch (e: JsonParseException) { null }
        // A nonzero code or an empty list calls onError, so the callback never sees an empty list.
        // So does an empty or non-JSON reply, or one without its body.
        if (bean?.code == 0 && bean.body?.list != null) {
            if (bean.body.list.isNotEmpty()) {
                // Each item costs one queryCollection lookup keyed by union_id as a string, so a
                // list of 20 means 20 queries. A non-null result sets isOnBookShelf to true. This
                // runs before onSuccessCallback, so the receiver sees every flag already set.
                bean.body.list.forEach { info ->
                    info.isOnBookShelf =
                        DBAdapter.getInstance().queryCollection(info.union_id.toString()) != null
                }
                onSuccessCallback.invoke(bean)
            } else {
                onError.invoke()
            }
        } else {
            onError.invoke()
        }
    }
}
