/*
 * Holds the cartoon shelf list and its edit-mode selection state as LiveData for the UI. On
 * construction it loads every collection from the local database on a pool thread, sorts them,
 * records up to 50 collection ids in bookIds, and asks the repository for server updates. Those
 * updates come back through refreshShelfDataByNet, which marks newer items as updated. The click
 * and select methods keep edit mode, the selection count and the select-all flag in step: each
 * changes the beans of the current list in place and then reassigns the list to notify observers.
 * deleteCollection removes the selected items from the list and the database, leaves edit mode and
 * passes the deleted ids to the registered listeners.
 */
package com.torbedor.iReader.bookshelfcartoon.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.torbedor.iReader.bookshelfcartoon.bean.BookShelfUpdateBean
import com.torbedor.iReader.bookshelfcartoon.bean.CollectionUpdateBean
import com.torbedor.iReader.bookshelfcartoon.bean.ShelfItemBean
import com.torbedor.iReader.bookshelfcartoon.util.BookShelfUtil
import com.torbedor.utils.dao.CollectionItem
import com.torbedor.utils.dao.DBAdapter
import com.torbedor.utils.event.OnShelfItemDeleteListener
import com.torbedor.utils.threadpool.ThreadPool
import org.json.JSONObject

/**
 * ClassName: BookShelfViewModel
 * Description:动漫书架列表model
 *
 */
class BookShelfViewModel : ViewModel() {
    // 书架列表数据
    val shelfItemLiveBeans: MutableLiveData<MutableList<ShelfItemBean>> = MutableLiveData()
    // 点击Item同时跳转
    val shelfItemLiveBean: MutableLiveData<CollectionItem> = MutableLiveData()
    // 已选择书籍个数
    val selectBookLiveNumber: MutableLiveData<Int> = MutableLiveData(0)
    // 全选按钮
    val allSelectLiveStatus: MutableLiveData<Boolean> = MutableLiveData(false)
    // 是否为编辑态
    val shelfEditStatus: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Reused by refreshShelfDataByNet to map each entry of the reply body to a
     * CollectionUpdateBean.
     */
    var gson: Gson = Gson()
    // 需要请求更新的书籍ids
    var bookIds: String = ""

    // 书架向后台请求更新的最大本书限制
    private val maxBookNum: Int = 50
    // 数据仓库处理器
    private val bookShelfDataRepository: BookShelfDataRepository = BookShelfDataRepository(this)
    // 书架删除事件的监听列表，用来通知Adapter执行删除操作
    var onShelfItemDeleteListeners: MutableList<OnShelfItemDeleteListener>? =
        ArrayList()

    /**
     * This runs off the main thread, so the list is published with postValue.
     * getShelfDataFromLocal fills bookIds before the update request reads it.
     */
    init {
        ThreadPool.submit {
             shelfItemLiveBeans.postValue(getShelfDataFromLocal())
            bookShelfDataRepository.getBookShelfUpdateData(bookIds)
        }
    }

    /**
     * 刷新书架
     */
    fun refresh() {
        // This only reloads local data; unlike init, it does not ask the server for updates.
        ThreadPool.submit {
            shelfItemLiveBeans.postValue(getShelfDataFromLocal())
        }
    }

    /**
     * 添加书架删除事件的监听
     */
    fun addOnShelfDeleteListener(onShelfItemDeleteListener: OnShelfItemDeleteListener) {
        if (null == onShelfItemDeleteListeners) onShelfItemDeleteListeners = ArrayList()
        onShelfItemDeleteListeners?.add(onShelfItemDeleteListener)
    }


    /**
     * 本地获取书架所有数据
     */
    private fun getShelfDataFromLocal(): MutableList<ShelfItemBean> {
        // bookIds is reset first so that each reload rebuilds the id list instead of appending to
        // the previous one.
        bookIds = ""
        var shelfItemList: ArrayList<ShelfItemBean> = ArrayList()
        val collectionsListBeans: ArrayList<CollectionItem> = DBAdapter.getInstance().queryALLCollection()
        if (collectionsListBeans.size > 1) {
            collectionsListBeans.sortWith(CollectionItemComparator())
        }
        for (i in 0 until collectionsListBeans.size) {
            val shelfItemBean = ShelfItemBean()
            shelfItemBean.collectionItem = collectionsListBeans[i]
            // Only the first maxBookNum (50) items after sorting go into the request. With 60
            // collections, items 0 to 49 contribute ids, and the string ends with a comma that the
            // repository drops.
            if (i < maxBookNum) {
                bookIds += ("${collectionsListBeans[i].collectionId},")
            }
            shelfItemList.add(shelfItemBean)
        }
        return shelfItemList
    }


    /**
     * 更新本地Item到View
     */
    fun refreshShelfDataByNet(bookShelfUpdateBean: BookShelfUpdateBean) {
        // If no list has been set yet, the loop is skipped.
        var shelfItemBeans = shelfItemLiveBeans.value
        shelfItemBeans?.let {
            for (position in it.indices) {
                val collectionItem = it[position].collectionItem
                collectionItem?.let {
                    // The body is keyed by collection id. A missing key makes getString throw; the
                    // exception is caught and that item stays unchanged.
                    bookShelfUpdateBean.body?.let { body ->
                        var bookInfo =
                            try {
                                gson.fromJson(
                                    body.getString(collectionItem.collectionId),
                                    CollectionUpdateBean::class.java
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        bookInfo?.let { info ->
                            val diffTime = BookShelfUtil.compareUpdateTime(
                                info.book_add_time,
                                collectionItem.updateTime)
                            // Only a positive result from compareUpdateTime marks the item as
                            // updated and saves it; zero or a negative result leaves it unchanged.
                            if (diffTime > 0) {
                                collectionItem.updateTime = info.book_add_time
                                collectionItem.isUpdate = 1
                                DBAdapter.getInstance().updateCollection(collectionItem)
                            }
                        }
                    }
                }
                it[position].collectionItem = collectionItem
            }
        }
        // Reassigning the same list instance makes observers redraw the items that were changed in
        // place.
        shelfItemLiveBeans.value = shelfItemBeans
    }

    /**
     * 进入编辑模式
     */
    fun setShelfEditMode() {
        var shelfItemBeans = shelfItemLiveBeans.value
        shelfItemBeans?.let {
            for (position in it.indices) {
                it[position].isEditModel = true
            }
        }
        shelfItemLiveBeans.value = shelfItemBeans
        shelfEditStatus.value = true
    }

    /**
     * This enters edit mode with the item at itemPos selected, then works out the select-all flag
     * from the new count.
     */
    fun setShelfEditMode(itemPos: Int) {
        var shelfItemBeans = shelfItemLiveBeans.value
        shelfItemBeans?.let {
            for (position in it.indices) {
                it[position].isEditModel = true
                if (position == itemPos && !it[position].isSelected) {
                    it[position].isSelected = true
                    // This adds to the existing count rather than resetting it; an item already
                    // selected is counted already.
                    var number = selectBookLiveNumber.value
                    if (null != number) selectBookLiveNumber.value = number.plus(1)
                }
            }
        }
        shelfItemLiveBeans.value = shelfItemBeans
        shelfEditStatus.value = true
        var number = selectBookLiveNumber.value ?: return
        // Select-all is on only when at least one item is selected and the count equals the list
        // size. For example, 3 of 3 gives true, while 2 of 3 or 0 of 0 gives false.
        allSelectLiveStatus.value = !(number <= 0 || number != this.shelfItemLiveBeans.value?.size)
    }

    /**
     * 退出编辑模式
     */
    fun cancelShelfEditMode() {
        // Every item and every counter is reset together, so the count cannot disagree with the
        // isSelected flags.
        var shelfItemBeans = shelfItemLiveBeans.value
        shelfItemBeans?.let {
            for (position in it.indices) {
                it[position].isEditModel = false
                it[position].isSelected = false
            }
        }
        shelfItemLiveBeans.value = shelfItemBeans
        selectBookLiveNumber.value = 0
        allSelectLiveStatus.value = false
        shelfEditStatus.value = false
    }

    /**
     * 全选或全部取消
     */
    fun selectOrUnselectAll() {
        var number = selectBookLiveNumber.value ?: return
        // When every item is already selected, this acts as deselect-all; otherwise it selects
        // every item and sets the count to the list size.
        if (number > 0 && number == this.shelfItemLiveBeans.value?.size) {
            var shelfItemBeans = shelfItemLiveBeans.value
            shelfItemBeans?.let {
                for (position in it.indices) {
                    it[position].isSelected = false
                }
                selectBookLiveNumber.value = 0
            }
            shelfItemLiveBeans.value = shelfItemBeans
            allSelectLiveStatus.value = false
        } else {
            var shelfItemBeans = shelfItemLiveBeans.value
            shelfItemBeans?.let {
                for (position in it.indices) {
                    it[position].isSelected = true
                }
                selectBookLiveNumber.value = it.size
            }
            shelfItemLiveBeans.value = shelfItemBeans
            allSelectLiveStatus.value = true
        }
    }

    /**
     * 书架Item点击事件
     * Param itemPos Item位置
     */
    fun onItemClick(itemPos: Int) {
        // 屏蔽频繁点击
        if (BookShelfUtil.isFastClick(500)) return
        // itemPos must be a valid index, because it[itemPos] is read without a bounds check.
        var shelfItemBeans = shelfItemLiveBeans.value
        shelfItemBeans?.let {
            var shelfItemBean = it[itemPos]
            shelfItemBean?.let { bean ->
                if (bean.isEditModel) {  // 编辑模式
                    // In edit mode a click toggles the selection and moves the count by one: a
                    // count of 2 becomes 3 when selecting and 1 when deselecting.
                    bean.isSelected = !bean.isSelected
                    var number = selectBookLiveNumber.value
                    var newNumber = number?.let { count ->
                        if (bean.isSelected) {
                            count.plus(1)
                        } else {
                            count.minus(1)
                        }
                    }
                    if (null != newNumber) selectBookLiveNumber.value = newNumber
                } else {    // 非编辑模式
                    // Outside edit mode, the click publishes the collection through
                    // shelfItemLiveBean, clears its update flag in the database if it is set,
                    // hides the update mark and reports the click.
                    var collectionItem = bean.collectionItem
                    collectionItem?.let { c ->
                        shelfItemLiveBean.value = bean.collectionItem
                        if (c.isUpdate == 1) {
                            c.isUpdate = 0
                            DBAdapter.getInstance().updateCollection(c)
                        }
                        bean.collectionItem = c
                        bean.isShowUpdate = false
                        reportClickCollectionEvent(c, itemPos)
                    }
                }
            }
        }
        // The list is reassigned in both modes so that the adapter redraws the toggled or opened
        // item.
        shelfItemLiveBeans.value = shelfItemBeans

        var number = selectBookLiveNumber.value ?: return
        allSelectLiveStatus.value = !(number <= 0 || number != this.shelfItemLiveBeans.value?.size)
    }

    /**
     * 统计点击书籍事件
     */
    fun reportClickCollectionEvent(collectionItem: CollectionItem, position: Int) {
        val jsonObject = JSONObject()
        // If any put throws, the event is still sent with the keys added before it.
        try {
            jsonObject.put("page", "书架")
            jsonObject.put("page_type", "bookshelf")
            jsonObject.put("collection_id", collectionItem.collectionId)
            jsonObject.put("collection_name", collectionItem.collectionName)
            // The position is reported one-based, so itemPos 0 is sent as "1".
            jsonObject.put("collection_number", (position + 1).toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        BookShelfUtil.trackEvent("click_bookshelf_content", jsonObject)
    }


    /**
     * 删除本地书籍
     */
    fun deleteCollection() {
        var deleteStringIds: ArrayList<String> = ArrayList()
        var shelfItemBeans = shelfItemLiveBeans.value
        if (null != shelfItemBeans) {
            var iterator = shelfItemBeans.iterator()
            while (iterator.hasNext()) {
                val itemBean = iterator.next()
                // Removal goes through the iterator so the list can shrink while it is walked.
                if (itemBean.isSelected) {
                    iterator.remove()

                    // An item without a collection still leaves the list, but nothing is deleted
                    // from the database and nothing is reported for it.
                    val collectionItem = itemBean.collectionItem ?: continue
                    val deleteResult = DBAdapter.getInstance()
                        .deleteCollection(collectionItem.collectionId)
                    // Only ids whose collection delete returns a non-negative result are reported
                    // to listeners, while the book rows for that id are deleted either way.
                    if (deleteResult >= 0) {
                        deleteStringIds.add(collectionItem.collectionId)
                    }
                    DBAdapter.getInstance()
                        .deleteBookByCollectionId(collectionItem.collectionId)
                }
            }
        }
        // This clears the selection state and republishes the shorter list before the listeners
        // are told which ids were removed.
        cancelShelfEditMode()
        onShelfItemDeleteListeners?.let { it ->
            for (i in it.indices) {
                // Each listener receives the same id list, in the order the items appeared on the
                // shelf.
                it[i]?.delete(deleteStringIds)
            }
        }
    }

}
