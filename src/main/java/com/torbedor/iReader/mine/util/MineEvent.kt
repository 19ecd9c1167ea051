/*
 * Builds analytics payloads for the "mine" page and sends them through EventUtil.trackEvent. Each
 * function fills a JSONObject with a fixed pointId, page, page_type and position, then lets the
 * caller's extend lambda add or change keys. If building the payload throws, the trace is printed
 * and the partly filled JSON is still tracked.
 */
package com.torbedor.iReader.mine.util

import com.torbedor.utils.LOG

import java.util.ArrayList

import org.json.JSONObject

class MineEvent {
    companion object {
        //进入我的页面
        fun enterMinePage(
            extend: (JSONObject) -> Unit = {},
        ) {
            val json = JSONObject()
            try {
                json.put("pointId", "3342")
                json.put("page", "我的")
                json.put("position", "")
                json.put(
                    "page_type",
                    "mine"
                )
                // extend runs after the fixed keys, so any key it writes replaces the preset
                // value.
                extend(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This sits outside the try, so the event is sent even if put or extend threw partway.
            EventUtil.trackEvent("enter_mine_page", json)
        }

        //点击我的
        fun clickMineContent(
            contents: ArrayList<Contents>,
            extend: (JSONObject) -> Unit = {},
        ) {
            LOG.D("clickMineContent",contents.toString())
            val json = JSONObject()
            try {
                json.put("pointId", "3343")
                json.put("page", "我的")
                json.put(
                    "page_type",
                    "mine"
                )
                json.put(
                    "position", ""
                )
                json.put(
                    "contents", getContentsJsonArray(contents)
                )
                // If the contents conversion above throws, extend is skipped and the event goes
                // out without contents.
                extend(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            EventUtil.trackEvent("click_mine_content", json)
        }
    }
}
