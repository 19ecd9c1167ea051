/*
 * Holds a response code, message and a nested body with two amount strings.
 */
package com.torbedor.iReader.mine.bean

data class AmountBean(
    val body: Body,
    val code: Int,
    val msg: String
) {
    data class Body(
        var virtual_money_amount: String,
        var voucher_amount: String
    )
}
