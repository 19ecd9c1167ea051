// Stand-in for the host's utility library.
package com.torbedor.utils;

import android.os.SystemClock;

import com.torbedor.router.api.Router;
import com.torbedor.utils.statusbar.StatusBarUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class Util {
    private static final long QUICK_CLICK_MS = 500;
    private static long lastClickTime = -QUICK_CLICK_MS;

    /** True for a tap that comes within the quick-click window of the last accepted one. */
    public static synchronized boolean inQuickClick() {
        long now = SystemClock.uptimeMillis();
        if (now >= lastClickTime && now - lastClickTime < QUICK_CLICK_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static int getStatusBarHeight() {
        return StatusBarUtil.getStatusBarHeight(Router.getApplication());
    }

    public static int dipToPixel2(int dip) {
        return (int) (dip * Router.getApplication().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getUrledParamStr(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
