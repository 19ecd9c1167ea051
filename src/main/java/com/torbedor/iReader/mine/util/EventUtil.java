/*
 * Sends analytics events through SensorEventUtil after filling in a default plugin name and the
 * plugin version from Util when the event properties lack them.
 */
package com.torbedor.iReader.mine.util;

import android.text.TextUtils;

import com.torbedor.utils.LOG;
import com.torbedor.utils.event.SensorEventUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class EventUtil {
    private static final String TAG = "EventUtil";
    private static final String PLUGIN_NAME = "plugin_name";
    private static final String PLUGIN_VER = "plugin_ver";
    
    public static void trackEvent(String event, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        try {
            // optString yields an empty string for a missing key, so any non-empty value the
            // caller set is kept. The caller's object is changed in place. A put failure is only
            // logged, and the event is still sent.
            if (TextUtils.isEmpty(jsonObject.optString(PLUGIN_NAME))) {
                jsonObject.put(PLUGIN_NAME, "pluginwebdiff_mine_shortstory");
            }
            if (TextUtils.isEmpty(jsonObject.optString(PLUGIN_VER))) {
                jsonObject.put(PLUGIN_VER, Util.PLUGIN_VERSION);
            }
        } catch (JSONException e) {
            LOG.E(TAG, e.getMessage());
        }
        SensorEventUtil.trackEvent(event, jsonObject);
    }
}
