/*
 * Models a paged VIP purchase response: a status code and a body holding purchase rows plus page,
 * size and total_page. Each row is a RecyclerViewBaseBean that formats its own amount and day
 * text.
 */
package com.torbedor.iReader.mine.bean

data class VipBuyBean(
    val body: Body,
    val code: Int
) {
    data class Body(
        val list: List<VipBuyInfo>,
        val page_info: PageInfo
    ) {
        data class VipBuyInfo(
            val amount: Int,
            val await_add_time: String,
            val order_type: Int,
            val product_name: String,
            val create_time: String
        ): RecyclerViewBaseBean() {
            fun getAmountString(): String {
                // Treats amount as hundredths: 1250 / 100f formats as "12.50元", using the default
                // locale's decimal separator.
                return String.format("%.2f", amount / 100f) + "元"
            }

            fun getVIPDay(): String {
                // Shows await_add_time as a day count, so "30" gives "VIP：30天".
                return "VIP：$await_add_time" + "天"
            }
        }

        data class PageInfo(
            val page: Int,
            val size: Int,
            val total_page: Int
        )
    }
}
