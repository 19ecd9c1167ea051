// Stand-in for the host's utility library: the display's size.
package com.torbedor.utils;

import com.torbedor.router.api.Router;

public class DeviceInfor {
    public static int DisplayWidth() {
        return Router.getApplication().getResources().getDisplayMetrics().widthPixels;
    }
}
