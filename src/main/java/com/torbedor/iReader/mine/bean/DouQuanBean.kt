/*
 * Models the same response shape, but each entry also has expire_time, and both amount and expiry
 * get fixed suffixes.
 */
package com.torbedor.iReader.mine.bean

data class DouQuanBean(
    val body: Body,
    val code: Int,
    val msg: String
) {
    data class Body(
        val last_id: Long,
        val month: String,
        val list: List<DouQuanPayInfo>
    ) {
        data class DouQuanPayInfo(
            val amount: String,
            val time: String,
            val expire_time: String,
            val source: String

        ) : RecyclerViewBaseBean() {
            fun getDouQuan() = "${amount}豆券"
            /**
             * Uses expire_time as stored, e.g. "3" gives "3过期".
             */
            fun getGuoQi() = "${expire_time}过期"
        }
    }
}
