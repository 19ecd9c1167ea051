/*
 * Holds the views of one shelf cell and fills them from a ShelfItemBean in setData. setData first
 * hides the update badge, selection background and select icon, then shows them again from the
 * bean's edit and selection flags. Because of this reset, a recycled holder keeps none of these
 * flags from its previous item.
 */
package com.torbedor.iReader.bookshelfcartoon.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torbedor.iReader.bookshelf_cartoon.R
import com.torbedor.iReader.bookshelfcartoon.bean.ShelfItemBean

/**
 * Description : 书架Adapter Holder
 */
class BookshelfViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var bookCover: ImageView = itemView.findViewById(R.id.iv_item_bookshelf_cover)
    var iconUpdate: View = itemView.findViewById(R.id.view_item_bookshelf_update)
    var selectBg: View=itemView.findViewById(R.id.view_item_bookshelf_select_bg)
    var selectIcon: View =itemView.findViewById(R.id.view_item_bookshelf_select)
    var bookName: TextView = itemView.findViewById(R.id.tv_item_bookshelf_book_name)
    var bookProgress: TextView = itemView.findViewById(R.id.tv_item_bookshelf_book_progress)


    fun setData(shelfItemBean: ShelfItemBean) {
        selectBg.visibility=View.GONE
        iconUpdate.visibility = View.GONE
        selectIcon.visibility = View.GONE

        if (shelfItemBean.isEditModel){
            selectIcon.visibility = View.VISIBLE
            selectIcon.isSelected=false
        }
        // Selection is applied after edit mode, so a selected item in edit mode shows its icon in
        // the selected state.
        if (shelfItemBean.isSelected){
            selectBg.visibility=View.VISIBLE
            selectIcon.isSelected=true
        }
        // Without a collection item the method stops here, and the cover, name and progress views
        // are left as they were.
        val collectionItem = shelfItemBean.collectionItem ?: return
        if (collectionItem.isUpdate > 0) {
            iconUpdate.visibility = View.VISIBLE
        }

        Glide.with(itemView.context)
            .load(collectionItem.coverPath)
            .placeholder(R.drawable.iv_cover_default)
            .into(bookCover)
        bookName.text = collectionItem.collectionName
        // The index starts at zero, so index 2 of 10 books is formatted as 3 and 10; a negative
        // index shows the not-read text.
        if (collectionItem.currentBookIndex >= 0) {
            val format = itemView.context.getString(R.string.bookshelf_read_progress)
            val progress =
                String.format(format, collectionItem.currentBookIndex + 1, collectionItem.totalBookNum)
            bookProgress.text = progress
        } else {
            bookProgress.text = itemView.context.getString(R.string.bookshelf_not_read)
        }
    }
}
