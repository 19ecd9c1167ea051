/*
 * Handles a tap on a read-record item by opening the book through the reader provider fetched from
 * the router. It passes the current activity, the book and union ids, the "我的" source label and an
 * empty Bundle.
 */
package com.torbedor.iReader.mine.adapter

import android.os.Bundle
import android.view.View

import com.torbedor.base.APP
import com.torbedor.base.router.IReaderProvider
import com.torbedor.iReader.mine.bean.ReadRecordBean
import com.torbedor.router.api.Router
import com.torbedor.utils.Util

class ReadRecordClickListener(
    private val mAdapter: MineAdapter,
    private val info: ReadRecordBean.Body.ReadRecordInfo
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (Util.inQuickClick()) return
        // Both ids are written to the adapter before navigation, so the adapter keeps the last
        // opened record's ids.
        mAdapter.jumpBookId = info.book_id
        mAdapter.jumpUnionId = info.union_id

        Router.getInstance()
            .navigation(IReaderProvider::class.java, "/plugin/pluginwebdiff_reader_shortstory/ReaderProviderImpl")
            .openBook(APP.getCurrActivity(), mAdapter.jumpBookId, info.union_id, "我的", Bundle())
    }
}
