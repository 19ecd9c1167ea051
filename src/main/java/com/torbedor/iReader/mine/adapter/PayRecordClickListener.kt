/*
 * Handles a tap on a pay record row: unless the tap counts as a quick repeat, it gets the reader
 * provider from the router and opens the book whose id is held by the list item at this position.
 */
package com.torbedor.iReader.mine.adapter

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.torbedor.base.APP
import com.torbedor.base.router.IReaderProvider
import com.torbedor.iReader.mine.bean.PayRecordBean
import com.torbedor.router.api.Router
import com.torbedor.utils.Util

class PayRecordClickListener(private val adapter:MineAdapter, private val position:Int):View.OnClickListener {
    override fun onClick(v: View?) {
        // A click that Util.inQuickClick flags does nothing.
        if (Util.inQuickClick()){
            return
        }

        val provider = Router.getInstance()
            .navigation(
                IReaderProvider::class.java,
                "/plugin/pluginwebdiff_reader_shortstory/ReaderProviderImpl"
            )
        val currActivity: Activity? = APP.getCurrActivity()
        // The position is fixed when the listener is made, so this reads whatever item is at that
        // index when the click happens; an item that is not a PayRecordInfo throws
        // ClassCastException.
        val bean = adapter.differ.currentList[position] as PayRecordBean.Body.PayRecordInfo
        provider.openBook(currActivity, bean.book_id,0,"我的",Bundle())
    }
}
