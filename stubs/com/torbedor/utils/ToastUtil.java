// Stand-in for the host's utility library: a centred toast.
package com.torbedor.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.torbedor.router.api.Router;

public class ToastUtil {
    public static void centerShow(String text) {
        Toast toast = Toast.makeText(Router.getApplication(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
