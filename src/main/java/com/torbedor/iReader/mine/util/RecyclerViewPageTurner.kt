/*
 * Attaches one scroll listener at construction and needs no further calls. The three lambdas are
 * called on every scroll event, so the owner's loading and last-page state may change freely
 * between events.
 */
package com.torbedor.iReader.mine.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls loadMore when the list is scrolled to its last item, unless a load is running or the last
 * page is shown.
 */
class RecyclerViewPageTurner(
    recyclerView: RecyclerView,
    private val isLoading: () -> Boolean,
    private val loadMore: () -> Unit,
    private val isLast: () -> Boolean
) {
    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // GridLayoutManager extends LinearLayoutManager, so grids are handled too; any
                // other layout manager turns the check into a no-op.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val count = layoutManager.itemCount
                // When the list is empty, count - 1 and NO_POSITION are both -1, so the count > 0
                // test stops them from matching. loadMore fires on every scroll event at the end
                // until isLoading turns true.
                if (count > 0 && layoutManager.findLastVisibleItemPosition() == count - 1 && !isLoading() && !isLast()) {
                    loadMore()
                }
            }
        })
    }
}
