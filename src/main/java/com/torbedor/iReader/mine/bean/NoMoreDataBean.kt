/*
 * List row with hint text that falls back to a fixed default when none is passed.
 */
package com.torbedor.iReader.mine.bean

data class NoMoreDataBean(
    val hintText: String = "没有更多了"
) :
    RecyclerViewBaseBean()
