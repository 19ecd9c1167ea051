// Stand-in for the host's utility library: the status bar's height from the system dimension.
package com.torbedor.utils.statusbar;

import android.content.Context;
import android.content.res.Resources;

public class StatusBarUtil {
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
