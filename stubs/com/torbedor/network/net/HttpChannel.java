// Stand-in for the host's network library: posts bytes to a url and tells the listener, off the main
// thread, EVENT_SUCCESS with the body or EVENT_FAIL with the error.
package com.torbedor.network.net;

import com.torbedor.readBasics.net.network.NetworkClient;
import com.torbedor.utils.threadpool.ThreadPool;

public class HttpChannel {
    private static final int EVENT_FAIL = 0;
    private static final int EVENT_SUCCESS = 5;

    public interface OnHttpEventListener {
        void onHttpEvent(HttpChannel channel, int event, Object data);
    }

    private OnHttpEventListener listener;

    public void setOnHttpEventListener(OnHttpEventListener listener) {
        this.listener = listener;
    }

    public void getUrlString(String url, byte[] postBytes) {
        ThreadPool.submit(() -> {
            try {
                String body = NetworkClient.request("POST", url, postBytes);
                listener.onHttpEvent(this, EVENT_SUCCESS, body);
            } catch (Exception e) {
                listener.onHttpEvent(this, EVENT_FAIL, e);
            }
        });
    }
}
