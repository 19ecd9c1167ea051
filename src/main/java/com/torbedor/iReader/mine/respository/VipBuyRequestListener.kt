/*
 * Handles the reply to a VIP purchase-list request and calls exactly one of three callbacks. A
 * failure is split by its exception message into onNetError or onError. A success is logged,
 * parsed with Gson into a VipBuyBean, and passed on only when its code is 0 and its list holds at
 * least one item. No state is kept between calls.
 */
package com.torbedor.iReader.mine.respository

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.torbedor.iReader.mine.bean.VipBuyBean
import com.torbedor.readBasics.net.network.callback.RequestListener
import com.torbedor.readBasics.net.network.exception.BaseException
import com.torbedor.readBasics.net.network.response.ExceptionResponse
import com.torbedor.readBasics.net.network.response.NetResponse

class VipBuyRequestListener(
    private val repository: MineRepository,
    private val onNetError: () -> Unit,
    private val onError: () -> Unit,
    private val onSuccessCallback: (VipBuyBean) -> Unit
) : RequestListener<String>() {
    override fun onFailure(exceptionResponse: ExceptionResponse, e: BaseException) {
        Log.d(
            repository.logTag,
            object {}.javaClass.enclosingMethod?.name + ":" + exceptionResponse.msg
        )
        // The match is on the exact message string; any other text, or none, is treated as a
        // general error.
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
        // A new Gson instance parses each reply. A JsonParseException yields null instead of
        // propagating, so bad JSON falls to onError.
        val bean = try { Gson().fromJson(netResponse.body, VipBuyBean::class.java) } catch (e: JsonParseException) { null }
        // A nonzero code and a zero-code response with an empty list both call onError, so
        // onSuccessCallback always gets a non-empty list. So does an empty or non-JSON reply, or
        // one without its body.
        if (bean?.code == 0 && bean.body?.list != null) {
            // The smart cast from the check above lets bean.body.list be used without further null
            // checks here.
            if (bean.body.list.isNotEmpty()) {
                onSuccessCallback.invoke(bean)
            } else {
                onError.invoke()
            }
        } else {
            onError.invoke()
        }
    }
}
