/*
 * Implements the shelf side of IBookShelfProvider by saving books through DBAdapter and passing
 * refresh, delete listeners and back handling to the shared view model in BookShelfUtil. Calls to
 * that view model go through safe calls, so they do nothing while it is null.
 */
package com.torbedor.iReader.bookshelfcartoon.provider

import com.torbedor.base.router.IBookShelfProvider
import com.torbedor.iReader.bookshelfcartoon.util.BookShelfUtil
import com.torbedor.utils.dao.CollectionItem
import com.torbedor.utils.dao.DBAdapter
import com.torbedor.utils.event.OnShelfItemDeleteListener

/**
 * Description : 书架对外提供的功能
 */
class BookShelfProvider : IBookShelfProvider {

    /**
     * 添加一本书籍到书架上
     */
    override fun addToBookshelf(collectionItem: CollectionItem): Boolean {
        // A zero timestamp is taken as unset and filled with the current time before the insert.
        if (collectionItem.lastReadTime == 0L) {
            collectionItem.lastReadTime = System.currentTimeMillis()
        }
        if (collectionItem.updateTime == 0L) {
            collectionItem.updateTime = System.currentTimeMillis()
        }
        val insertCollection = DBAdapter.getInstance().insertCollection(collectionItem)
        // An insert result of zero or more counts as success; only then is the shelf list
        // refreshed.
        val addSuccess = insertCollection >= 0
        if (addSuccess) {
            BookShelfUtil.shelfViewModel?.refresh()
        }
        return addSuccess
    }

    /**
     * 书籍被删除的监听器
     */
    fun addOnShelfDeleteListener(onShelfItemDeleteListener: OnShelfItemDeleteListener) {
        BookShelfUtil.shelfViewModel?.addOnShelfDeleteListener(onShelfItemDeleteListener)
    }


    /**
     * 强制刷新书架列表
     */
    fun refresh() {
        BookShelfUtil.shelfViewModel?.refresh()
    }

    /**
     * 是否处理返回逻辑
     */
    fun back(): Boolean{
        //处于编辑模式下时，取消编辑
        if(BookShelfUtil.shelfViewModel?.shelfEditStatus?.value == true){
            // Returns true only when edit mode was on and has now been cancelled, so the caller
            // treats the back press as handled.
            BookShelfUtil.shelfViewModel?.cancelShelfEditMode()
            return true
        }
        return false
    }


    fun test():String{
        return ""
    }
}
