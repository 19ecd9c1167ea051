/*
 * Holds a response: an optional JSON body, a numeric code and a message.
 */
package com.torbedor.iReader.bookshelfcartoon.bean

import org.json.JSONObject

data class BookShelfUpdateBean(var body: JSONObject? = null, var code: Int = 0, var msg: String = "") {
}
