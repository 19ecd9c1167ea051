// Stand-in for the host's billing service (not rebuilt): it answers unpaid, unless a test's own call
// to payNextForTest lets the next payment succeed.
package com.torbedor.login.fee;

import android.app.Activity;
import android.os.Bundle;

import com.torbedor.login.open.config.ZYPlatformMedia;

public class ZYPayUtil {
    private static boolean payNext;

    public static void payNextForTest() {
        payNext = true;
    }

    private static void pay(ZYPayListener listener) {
        if (payNext) {
            payNext = false;
            listener.onSucceed(ZYPlatformMedia.PHONE, "{}");
        } else {
            listener.onError(ZYPlatformMedia.PHONE, "-1", "unpaid");
        }
    }

    public static void payVIP(Activity activity, String from, String productId, Bundle extras, ZYPayListener listener) {
        pay(listener);
    }

    public static void payOnly(Activity activity, Bundle extras, ZYPayListener listener) {
        pay(listener);
    }
}
