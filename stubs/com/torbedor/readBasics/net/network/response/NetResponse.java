// Stand-in for the host's network library: the body of a successful request.
package com.torbedor.readBasics.net.network.response;

public class NetResponse<T> {
    private final T body;

    public NetResponse(T body) {
        this.body = body;
    }

    public T getBody() {
        return body;
    }
}
