// Stand-in for the host's network library: the server's address, from the system property
// torbedor.server (this machine by default), and the common url parameters.
package com.torbedor.network;

import com.torbedor.utils.ZYUrlParamUtil;

public class URL {
    public static String URL_BASE_PHP = System.getProperty("torbedor.server", "http://localhost:8765");

    public static String appendURLParam(String url) {
        return url + (url.contains("?") ? "&" : "?") + "p1=" + ZYUrlParamUtil.getP1();
    }
}
