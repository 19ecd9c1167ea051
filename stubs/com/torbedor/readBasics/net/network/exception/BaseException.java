// Stand-in for the host's network library: a failed request.
package com.torbedor.readBasics.net.network.exception;

public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }
}
