/*
 * Holds endpoint paths as compile-time constants in a companion object, read as MineURL.NAME. Each
 * begins with a slash and carries no scheme or host.
 */
package com.torbedor.iReader.mine.respository

class MineURL {
    companion object {
        const val URL_PAY_RECORD_LIST = "/trade/record/consume_list"
        const val URL_DOU_BI_LIST = "/trade/record/pay_list"
        const val URL_DOU_QUAN_LIST = "/trade/record/voucher_pay_list"
        const val URL_VIP_PAY_LIST = "/trade/record/buy_vip_list"
        const val URL_VIP_INFO = "/usercenter/short_story/privilege/info"
        const val URL_READ_RECORD_LIST = "/bookstore/short_story/read/union_record"
        const val URL_AMOUNT_INFO = "/trade/billing/asset_amount"
    }
}
