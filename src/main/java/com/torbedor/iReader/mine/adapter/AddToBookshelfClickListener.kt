/*
 * Handles a tap on a read-record item's add-to-bookshelf icon. After a quick-click guard, it looks
 * up the record's union id in the local collection table. Only if no entry is found does it build
 * a CollectionItem from the record and pass it to the bookshelf provider it gets through the
 * router. The result sets the record bean's isOnBookShelf flag and swaps the icon on the item
 * binding passed in.
 */
package com.torbedor.iReader.mine.adapter

import android.view.View

import com.torbedor.base.router.IBookShelfProvider
import com.torbedor.iReader.bookshelf_cartoon.R
import com.torbedor.iReader.bookshelf_cartoon.databinding.ItemReadRecordBinding
import com.torbedor.iReader.mine.bean.ReadRecordBean
import com.torbedor.router.api.Router
import com.torbedor.utils.ToastUtil
import com.torbedor.utils.Util
import com.torbedor.utils.dao.CollectionItem
import com.torbedor.utils.dao.DBAdapter

class AddToBookshelfClickListener(
    private val info: ReadRecordBean.Body.ReadRecordInfo,
    private val binding: ItemReadRecordBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (Util.inQuickClick()) return
        // If the collection already exists, the click does nothing at all: no toast, no flag
        // update and no icon change.
        if (DBAdapter.getInstance().queryCollection(info.union_id.toString()) == null) {                 // 不在书架里
            val bookShelfProvider = Router.getInstance()
                .navigation(IBookShelfProvider::class.java, "/plugin/pluginwebdiff_bookshelf_shortstory/bookshelf")          // 拿到provider

            val collectionItem = CollectionItem()
            // union_id is stored as its string form, so it matches the key that queryCollection is
            // given above.
            collectionItem.collectionId = info.union_id.toString()
            collectionItem.collectionName = info.union_name
            collectionItem.coverPath = info.union_url

            if (bookShelfProvider.addToBookshelf(collectionItem)) {                            // 加入书架
                // isOnBookShelf is set on both outcomes so the bean matches the result. The icon is
                // changed on the binding directly rather than by rebinding.
                info.isOnBookShelf = true
                ToastUtil.centerShow("成功加入书架")
                binding.imgAddToBookShelf.setImageResource(R.mipmap.alerdy_add_to_bookshelf)
            } else {
                info.isOnBookShelf = false
                ToastUtil.centerShow("加入书架失败")
                binding.imgAddToBookShelf.setImageResource(R.mipmap.add_to_bookshelf)
            }
        }
    }
}
