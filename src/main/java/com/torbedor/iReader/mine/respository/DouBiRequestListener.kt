/*
 * Parses the string reply of one paged request into a DouBiBean and sends it to exactly one of
 * three callbacks. The network layer calls onFailure or onSuccess, and each logs to the
 * repository's logTag before choosing. The page given at construction decides what an empty list
 * means, so one listener treats every reply as that same page.
 */
package com.torbedor.iReader.mine.respository

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.torbedor.iReader.mine.bean.DouBiBean
import com.torbedor.readBasics.net.network.callback.RequestListener
import com.torbedor.readBasics.net.network.exception.BaseException
import com.torbedor.readBasics.net.network.response.ExceptionResponse
import com.torbedor.readBasics.net.network.response.NetResponse

class DouBiRequestListener(
    private val repository: MineRepository,
    private val onNetError: () -> Unit,
    private val onError: () -> Unit,
    private val onSuccessCallback: (DouBiBean) -> Unit,
    private val page: Int
) : RequestListener<String>() {
    override fun onFailure(exceptionResponse: ExceptionResponse, e: BaseException) {
        // The anonymous object's enclosing method is the override it sits in, so the log line
        // starts with "onFailure:" and then the error message.
        Log.d(
            repository.logTag,
            object {}.javaClass.enclosingMethod?.name + ":" + exceptionResponse.msg
        )
        // Only a message exactly equal to this string goes to onNetError; any other text, or a
        // null message, goes to onError.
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
        // Any JsonParseException, which Gson throws for malformed JSON, becomes a null bean and so
        // lands in the final onError branch.
        val bean = try { Gson().fromJson(netResponse.body, DouBiBean::class.java) } catch (e: JsonParseException) { null }
        // An empty or non-JSON reply, or one without its body, ends in onError.
        if (bean?.code == 0 && bean.body?.list != null) {
            if (bean.body.list.isNotEmpty()) {
                onSuccessCallback.invoke(bean)
            } else {
                // A code-0 reply with an empty list is a failure only on the first page: page 1
                // with list [] calls onError, while page 2 with list [] calls onSuccessCallback.
                if (page == 1) {
                    onError.invoke()
                } else {
                    // On later pages an empty list still reaches onSuccessCallback: its last_id,
                    // -1 at the end, and its month set the next request.
                    onSuccessCallback.invoke(bean)
                }
            }
        } else {
            onError.invoke()
        }
    }
}
