// Stand-in for the host's network library: real HTTP, GET with the query or a form POST, answered to
// the listener on the main thread.
package com.torbedor.readBasics.net.network;

import android.os.Handler;
import android.os.Looper;

import com.torbedor.readBasics.net.network.callback.RequestListener;
import com.torbedor.readBasics.net.network.exception.BaseException;
import com.torbedor.readBasics.net.network.response.ExceptionResponse;
import com.torbedor.readBasics.net.network.response.NetResponse;
import com.torbedor.utils.Util;
import com.torbedor.utils.threadpool.ThreadPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class NetworkClient {
    private static final String NETWORK_ERROR = "您的网络好像有点问题";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String method;
    private final String path;
    private String baseUrl = "";
    private Map<String, String> params = new HashMap<>();

    private NetworkClient(String method, String path) {
        this.method = method;
        this.path = path;
    }

    public static NetworkClient get(String path) {
        return new NetworkClient("GET", path);
    }

    public static NetworkClient post(String path) {
        return new NetworkClient("POST", path);
    }

    public NetworkClient baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public NetworkClient params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public void execute(RequestListener<String> listener) {
        send(listener, baseUrl + path + "?" + Util.getUrledParamStr(params), null);
    }

    public void executeForm(RequestListener<String> listener) {
        send(listener, baseUrl + path, Util.getUrledParamStr(params).getBytes(StandardCharsets.UTF_8));
    }

    private void send(RequestListener<String> listener, String url, byte[] form) {
        ThreadPool.submit(() -> {
            try {
                NetResponse<String> response = new NetResponse<>(request(method, url, form));
                MAIN.post(() -> listener.onSuccess(response));
            } catch (BaseException e) {
                MAIN.post(() -> listener.onFailure(new ExceptionResponse(e.getMessage()), e));
            }
        });
    }

    /** The body of a 200 answer; otherwise a BaseException saying what failed. */
    public static String request(String method, String url, byte[] form) throws BaseException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod(method);
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form);
                }
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new BaseException("请求失败（" + code + "）");
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                return body.toString(StandardCharsets.UTF_8);
            }
        } catch (ConnectException | UnknownHostException | SocketTimeoutException e) {
            throw new BaseException(NETWORK_ERROR);
        } catch (IOException e) {
            throw new BaseException("请求失败：" + e.getMessage());
        }
    }
}
