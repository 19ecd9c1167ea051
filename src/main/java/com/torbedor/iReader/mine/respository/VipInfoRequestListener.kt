/*
 * Handles the reply to a VIP-info request with two callbacks and no separate error path. Any
 * failure, and any reply that does not parse to a bean, goes to onNetError. Any parsed bean goes
 * to onSuccessCallback, whatever its code or contents. Because it has no code or list checks, the
 * caller must judge the bean's content itself.
 */
package com.torbedor.iReader.mine.respository

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.torbedor.iReader.mine.bean.VipInfoBean
import com.torbedor.readBasics.net.network.callback.RequestListener
import com.torbedor.readBasics.net.network.exception.BaseException
import com.torbedor.readBasics.net.network.response.ExceptionResponse
import com.torbedor.readBasics.net.network.response.NetResponse

class VipInfoRequestListener(
    private val repository: MineRepository,
    private val onNetError: () -> Unit,
    private val onSuccessCallback: (VipInfoBean) -> Unit
) : RequestListener<String>() {

    override fun onFailure(exceptionResponse: ExceptionResponse, e: BaseException) {
        Log.d(
            repository.logTag,
            object {}.javaClass.enclosingMethod?.name + ":" + exceptionResponse.msg
        )
        // Every failure lands here whatever e.message says, since there is no onError callback to
        // split the cases.
        onNetError.invoke()
    }

    override fun onSuccess(netResponse: NetResponse<String>) {
        // The bean is passed on without checking its code; an empty or non-JSON reply goes to
        // onNetError. The body is logged only after the callback returns.
        val bean = try { Gson().fromJson(netResponse.body, VipInfoBean::class.java) } catch (e: JsonParseException) { null }
        // A JsonParseException has already become null above, so malformed JSON also ends in
        // onNetError here.
        if (bean != null) onSuccessCallback.invoke(bean) else onNetError.invoke()
        Log.d(
            repository.logTag,
            object {}.javaClass.enclosingMethod?.name + ":" + netResponse.body
        )
    }
}
