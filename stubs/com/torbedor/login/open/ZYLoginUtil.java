// Stand-in for the host's sign-in service (not rebuilt): a local phone user, signed in on request and
// kept in the app's preferences, and ids that stay the same for the install.
package com.torbedor.login.open;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.torbedor.login.open.bean.ZYUserInfo;
import com.torbedor.login.open.callback.ZYAuthorListener;
import com.torbedor.login.open.config.ZYPlatformMedia;
import com.torbedor.router.api.Router;

import java.util.UUID;

public class ZYLoginUtil {
    private static final String LOGIN_TYPE = "login_type";

    private static SharedPreferences prefs() {
        return Router.getApplication().getSharedPreferences("zy_login", Context.MODE_PRIVATE);
    }

    private static String installId(String key) {
        String id = prefs().getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            prefs().edit().putString(key, id).apply();
        }
        return id;
    }

    public static String getVisitorId() {
        return "v" + installId("visitor_id");
    }

    public static String getZYeid() {
        return installId("zyeid");
    }

    public static boolean isLogin() {
        return prefs().getString(LOGIN_TYPE, null) != null;
    }

    public static String getLoginType() {
        return prefs().getString(LOGIN_TYPE, "");
    }

    public static String getNick() {
        return isLogin() ? "用户" + getVisitorId().substring(1, 5) : "";
    }

    public static ZYUserInfo getUserInfo() {
        return new ZYUserInfo(null);
    }

    public static void login(Activity activity, ZYAuthorListener listener) {
        int oldStatus = isLogin() ? 1 : 0;
        prefs().edit().putString(LOGIN_TYPE, "phone").apply();
        listener.onSucceed(ZYPlatformMedia.PHONE, oldStatus, getUserInfo());
    }

    public static void loginOut() {
        prefs().edit().remove(LOGIN_TYPE).apply();
    }

    public static void cancel(Activity activity, ZYAuthorListener listener) {
        loginOut();
        listener.onSucceed(ZYPlatformMedia.PHONE, 1, getUserInfo());
    }
}
