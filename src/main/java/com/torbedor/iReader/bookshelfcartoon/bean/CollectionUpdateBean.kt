/*
 * Read-only record of one collected book: cover, name, description, tags and numeric fields, named
 * in snake_case.
 */
package com.torbedor.iReader.bookshelfcartoon.bean

data class CollectionUpdateBean(
    val book_add_time: Long,
    val cover: String,
    val description: String,
    val id: Int,
    val name: String,
    val online_status: Int,
    val order_id: Int,
    val recommend: String,
    val tag: List<String>,
    val total: Int
)
