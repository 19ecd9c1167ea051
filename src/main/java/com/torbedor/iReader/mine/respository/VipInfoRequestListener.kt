package com.torbedor.iReader.mine.respository

import android.util.Log
import com.google.gson.Gson
import com.torbedor.iReader.mine.bean.VipInfoBean
import com.torbedor.readBasics.net.network.callback.RequestListener
import com.torbedor.readBasics.net.network.exception.BaseException
import com.torbedor.readBasics.net.network.response.ExceptionResponse
import com.torbedor.readBasics.net.network.response.NetResponse

class VipInfoRequestListener(
    private val config: MineRepository,
    private val onNetError: () -> Unit,
    private val onSuccessCallback: (VipInfoBean) -> Unit
) : RequestListener<String>() {

    /**
     * Every failure goes to onNetError, whatever its message. This listener has no separate error
     * callback.
     */
    override fun onFailure(exceptionResponse: ExceptionResponse, e: BaseException) {
        Log.d(
            config.logTag,
            VipInfoFailureTag().javaClass.enclosingMethod?.name + ":" + exceptionResponse.msg
        )
        onNetError.invoke()
    }

    override fun onSuccess(netResponse: NetResponse<String>) {
        // The bean is passed on without checking its code. The body is logged only after the
        // callback returns.
        val bean = Gson().fromJson(netResponse.body, VipInfoBean::class.java)
        onSuccessCallback.invoke(bean)
        Log.d(
            config.logTag,
            VipInfoSuccessTag().javaClass.enclosingMethod?.name + ":" + netResponse.body
        )
    }
}
