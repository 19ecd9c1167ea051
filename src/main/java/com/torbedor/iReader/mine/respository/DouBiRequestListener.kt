package com.torbedor.iReader.mine.respository

import android.util.Log
import com.google.gson.Gson
import com.torbedor.iReader.mine.bean.DouBiBean
import com.torbedor.readBasics.net.network.callback.RequestListener
import com.torbedor.readBasics.net.network.exception.BaseException
import com.torbedor.readBasics.net.network.response.ExceptionResponse
import com.torbedor.readBasics.net.network.response.NetResponse

/**
 * Paged listener. page 1 is the first page, and the page number decides how an empty list is
 * handled.
 */
class DouBiRequestListener(
    private val config: MineRepository,
    private val onNetError: () -> Unit,
    private val onError: () -> Unit,
    private val onSuccessCallback: (DouBiBean) -> Unit,
    private val page: Int
) : RequestListener<String>() {
    override fun onFailure(exceptionResponse: ExceptionResponse, e: BaseException) {
        Log.d(
            config.logTag,
            DouBiFailureTag().javaClass.enclosingMethod?.name + ":" + exceptionResponse.msg
        )
        // Only this exact message text goes to onNetError. Any other message, a null one included,
        // goes to onError.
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
            config.logTag,
            DouBiSuccessTag().javaClass.enclosingMethod?.name + ":" + netResponse.body
        )
        val bean = Gson().fromJson(netResponse.body, DouBiBean::class.java)
        if (bean.code == 0) {
            if (bean.body.list.isNotEmpty()) {
                onSuccessCallback.invoke(bean)
            } else {
                // An empty first page is reported as an error.
                if (page == 1) {
                    onError.invoke()
                } else {
                    // On later pages an empty list reaches onSuccessCallback only when last_id is
                    // -1. Otherwise no callback fires at all.
                    if (bean.body.last_id == -1L) {
                        onSuccessCallback.invoke(bean)
                    }
                }
            }
        } else {
            onError.invoke()
        }
    }
}
