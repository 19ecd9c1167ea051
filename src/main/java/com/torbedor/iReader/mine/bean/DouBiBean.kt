/*
 * Models a response whose body has last_id, a month and entries that label their amount with a
 * fixed suffix.
 */
package com.torbedor.iReader.mine.bean

data class DouBiBean(
    val body: Body,
    val code: Int,
    val msg: String
) {
    data class Body(
        val last_id: Long,
        val month: String,
        val list: List<DouBiPayInfo>
    ) {
        data class DouBiPayInfo(
            val amount: String,
            val time: String,
            val source: String

        ) : RecyclerViewBaseBean() {
            /**
             * Puts the suffix right after amount with no space, e.g. "5" gives "5豆币".
             */
            fun getDouBi() = "${amount}豆币"
        }
    }
}
