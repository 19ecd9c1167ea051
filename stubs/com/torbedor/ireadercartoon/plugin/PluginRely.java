// Stand-in for the host's plug-in loader: plug-in pages are opened through the router, the host's
// debug tools only say that they are the host's.
package com.torbedor.ireadercartoon.plugin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.torbedor.router.api.Postcard;
import com.torbedor.router.api.Router;
import com.torbedor.utils.ToastUtil;

public class PluginRely {
    private static final String SCHEME = "plugin://";

    /** Opens "plugin://<plugin>/<Page>" as the router route "/plugin/<plugin>/<Page>". */
    public static void startActivityOrFragment(Activity activity, String url, Bundle extras) {
        Postcard postcard = Router.getInstance().build("/" + Router.PLUGIN + "/" + url.substring(SCHEME.length()));
        if (extras != null) {
            for (String key : extras.keySet()) {
                postcard.withString(key, String.valueOf(extras.get(key)));
            }
        }
        postcard.navigation(activity);
    }

    public static Context getAppContext() {
        return Router.getApplication();
    }

    public static void openDalbeRix() {
        ToastUtil.centerShow("调试工具由宿主提供");
    }

    public static void openPluginsInfo() {
        ToastUtil.centerShow("插件信息由宿主提供");
    }
}
