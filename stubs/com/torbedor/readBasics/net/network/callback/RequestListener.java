// Stand-in for the host's network library: told, on the main thread, how a request ended.
package com.torbedor.readBasics.net.network.callback;

import com.torbedor.readBasics.net.network.exception.BaseException;
import com.torbedor.readBasics.net.network.response.ExceptionResponse;
import com.torbedor.readBasics.net.network.response.NetResponse;

public abstract class RequestListener<T> {
    public abstract void onSuccess(NetResponse<T> netResponse);

    public abstract void onFailure(ExceptionResponse exceptionResponse, BaseException e);
}
