// Stand-in for the host's network library: what a failed request says.
package com.torbedor.readBasics.net.network.response;

public class ExceptionResponse {
    private final String msg;

    public ExceptionResponse(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
