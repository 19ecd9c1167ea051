/*
 * Holds process-wide shelf state in one object, so every caller shares it. The view model
 * reference passes the open shelf from the fragment to the provider. The last accepted click time
 * makes isFastClick debounce taps across all shelf views at once. The helpers convert dp to
 * pixels, compare update times given in seconds or milliseconds, and add a default plugin name
 * before handing an event to SensorEventUtil.
 */
package com.torbedor.iReader.bookshelfcartoon.util

import android.content.Context
import android.os.SystemClock
import com.torbedor.iReader.bookshelfcartoon.model.BookShelfViewModel
import com.torbedor.utils.event.SensorEventUtil
import org.json.JSONObject

object BookShelfUtil {
    /**
     * The open shelf's view model, set by BookShelfFragment and read by BookShelfProvider.
     */
    var shelfViewModel: BookShelfViewModel? = null

    /**
     * Zero means no click has been accepted yet; tests reset it to zero between runs.
     */
    private var lastClickTime = 0L

    fun dpToPx(context: Context?, dp: Int): Int {
        // With no context or resources the density falls back to 1, so the dp value comes back as
        // pixels.
        val density = context?.resources?.displayMetrics?.density ?: 1f
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 2.75 is 8.25,
        // plus 0.5 is 8.75, which truncates to 8.
        return (dp * density + 0.5f).toInt()
    }

    /**
     * Above zero when the server's time is newer. The server may send seconds where the shelf keeps
     * milliseconds, so both are compared in milliseconds.
     */
    fun compareUpdateTime(serverTime: Long, storedTime: Long): Long {
        return toMillis(serverTime) - toMillis(storedTime)
    }

    /**
     * Values from 1 up to 99,999,999,999 are taken as seconds and scaled: 1,700,000,000 becomes
     * 1,700,000,000,000. Zero, negatives and larger values pass unchanged as milliseconds.
     */
    private fun toMillis(time: Long) = if (time in 1 until 100_000_000_000L) time * 1000 else time

    /**
     * True for a click that comes within ms of the last accepted one.
     */
    fun isFastClick(ms: Int): Boolean {
        val now = SystemClock.elapsedRealtime()
        // A clock earlier than the stored time lets the click through rather than counting it as
        // fast. A fast click returns before the time is stored, so the window is measured from the
        // last accepted click, not the last attempt.
        if (lastClickTime != 0L && now >= lastClickTime && now - lastClickTime < ms) return true
        lastClickTime = now
        return false
    }

    fun trackEvent(event: String, json: JSONObject) {
        // optString returns an empty string for a missing key, so only a missing or empty
        // plugin_name is filled and a caller's own value is kept. The caller's JSON object is
        // changed in place.
        if (json.optString("plugin_name").isEmpty()) json.put("plugin_name", "pluginwebdiff_bookshelf_shortstory")
        SensorEventUtil.trackEvent(event, json)
    }
}
