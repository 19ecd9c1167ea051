/*
 * Holds a VIP status reply: a result code, a message, and a body with expiry and button text.
 */
package com.torbedor.iReader.mine.bean

data class VipInfoBean(
    val body: Body,
    val code: Int,
    val msg: String
) {
    data class Body(
        val button_desc: String,
        val desc: String,
        val expire_time: String,
        val is_365: Int,
        val to_expire: Int
    )
}
