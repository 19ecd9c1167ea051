// Stand-in for the host's utility library: the app's common request parameter and the request signature.
package com.torbedor.utils;

import com.torbedor.login.open.ZYLoginUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class ZYUrlParamUtil {
    /** The client's identity parameter: the app and the install. */
    public static String getP1() {
        return ZYPlatformUtil.getAPPId() + "_" + ZYLoginUtil.getZYeid();
    }

    /** Adds "sign": an MD5 over the parameters present now, in key order. */
    public static void addSignParam(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            params.put("sign", String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
