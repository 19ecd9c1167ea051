// Stand-in for the analytics service (not rebuilt): logs each event and its JSON.
package com.torbedor.utils.event;

import android.util.Log;

import org.json.JSONObject;

public class SensorEventUtil {
    public static void trackEvent(String event, JSONObject properties) {
        Log.i("SensorEvent", event + " " + properties);
    }
}
