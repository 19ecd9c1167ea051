/*
 * Parses a string network response into an AmountBean with Gson and passes it to the success
 * lambda, or calls the error lambda on failure; both paths log under the repository's tag.
 */
package com.torbedor.iReader.mine.respository

import android.util.Log
import com.google.gson.Gson
import com.torbedor.iReader.mine.bean.AmountBean
import com.torbedor.readBasics.net.network.callback.RequestListener
import com.torbedor.readBasics.net.network.exception.BaseException
import com.torbedor.readBasics.net.network.response.ExceptionResponse
import com.torbedor.readBasics.net.network.response.NetResponse

class AmountInfoCallback constructor(
    private val repository: MineRepository,
    private val onErrorCallBack: () -> Unit,
    private val onSuccessCallBack: (AmountBean) -> Unit
) :
    RequestListener<String>() {

    override fun onFailure(exceptionResponse: ExceptionResponse, e: BaseException) {
        // The anonymous object's enclosing method supplies the current method name as the log
        // prefix, here "onFailure".
        Log.d(repository.logTag ,object :Any(){}.javaClass.enclosingMethod?.name + ':'+ exceptionResponse.msg)
        onErrorCallBack()
    }

    override fun onSuccess(netResponse: NetResponse<String>) {
        val amountBean = Gson().fromJson(netResponse.body, AmountBean::class.java)
        // The success lambda runs before the raw body is logged.
        onSuccessCallBack(amountBean)
        Log.d(repository.logTag ,object :Any(){}.javaClass.enclosingMethod?.name + ':'+ netResponse.body)
    }
}
