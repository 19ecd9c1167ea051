/*
 * Models a paged pay-record response: a code and message wrap a body holding record entries and
 * page info, and each record turns its pay_info entries into one display string.
 */
package com.torbedor.iReader.mine.bean

data class PayRecordBean(val body: Body, val code: Int, val msg: String) {

    data class Body(val list: List<PayRecordInfo>, val page_info: PageInfo) {

        data class PayRecordInfo(val amount: Int, val book_id: Int, val book_name: String, val create_time: String,
                                 val online_status: Int, val pay_info: List<PayInfo>, val pic_url: String) : RecyclerViewBaseBean() {

            // 只统计 pay_type 6（豆币）和 7（豆券）中金额大于 0 的部分，用 "+" 连接
            val payString: String
                get() {
                    var res = StringBuilder()
                    pay_info.forEach {
                        if (it.pay_type == 6 && it.amount > 0) {
                            // Only a non-empty builder gets the "+" prefix, so entries (6,10),
                            // (6,0), (7,5) give "10豆币+5豆券": the zero amount is skipped and the
                            // order of pay_info is kept.
                            res.append(if (res.isNotEmpty()) "+${it.amount}豆币" else "${it.amount}豆币")
                        }
                        if (it.pay_type == 7 && it.amount > 0) {
                            res.append(if (res.isNotEmpty()) "+${it.amount}豆券" else "${it.amount}豆券")
                        }
                    }
                    // Returns an empty string when no entry has pay_type 6 or 7 with a positive
                    // amount.
                    return res.toString()
                }

            data class PayInfo(val amount: Int, val pay_type: Int, val source_id: String)

        }

        /**
         * All page fields are strings, so numeric comparisons need parsing first.
         */
        data class PageInfo(val current_page: String, val page_size: String, val total_page: String)
    }
}
