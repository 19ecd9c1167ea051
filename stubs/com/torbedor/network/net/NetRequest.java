// Stand-in for the host's network library: the parameters every signed request starts with.
package com.torbedor.network.net;

import java.util.HashMap;
import java.util.Map;

public class NetRequest {
    public static Map<String, String> createDefaultSignParam(String p1) {
        Map<String, String> params = new HashMap<>();
        params.put("p1", p1);
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return params;
    }
}
