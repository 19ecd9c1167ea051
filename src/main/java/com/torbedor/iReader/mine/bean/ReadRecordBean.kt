/*
 * Models the read-history response: a status code and message around a body holding last_id and a
 * list of per-book records. Each record is a RecyclerViewBaseBean and builds its own display
 * strings.
 */
package com.torbedor.iReader.mine.bean

import com.torbedor.iReader.mine.util.isNumeric

data class ReadRecordBean(
    val body: Body,
    val code: Int,
    val msg: String
) {
    data class Body(
        val last_id: Long,
        val list: List<ReadRecordInfo>
    ) {
        data class ReadRecordInfo(
            val book_id: Int,
            val chapter_id: String,
            val chapter_name: String,
            val create_time: Long,
            val rank_id: Long,
            val read_progress: String,
            val total_book: String,
            val book_name: String,
            val union_name: String,
            val union_id: Int,
            val union_url: String,
            val update_time: Long,
            var isOnBookShelf: Boolean = false
        ) :RecyclerViewBaseBean() {
            fun getTotalBook(): String {
                return "${total_book}篇"
            }

            fun getReadProgressString(): String {
                // A chapter_name that isNumeric accepts is shown plus one, so "4" becomes "读过：第5篇
                // " plus book_name. Any other value is inserted unchanged.
                return if (isNumeric(chapter_name))
                    "读过：第" + (chapter_name.toInt() + 1).toString() + "篇  $book_name"
                else
                    "读过：第" + chapter_name + "篇  $book_name"
            }
        }
    }
}
