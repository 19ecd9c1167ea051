// Stand-in for the host's utility library: booleans kept in the app's SharedPreferences.
package com.torbedor.utils.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.torbedor.router.api.Router;

public class SPHelper {
    private static final SPHelper INSTANCE = new SPHelper();

    public static SPHelper getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return Router.getApplication().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
