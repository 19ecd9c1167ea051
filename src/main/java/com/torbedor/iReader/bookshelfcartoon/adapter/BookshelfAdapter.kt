/*
 * Feeds a RecyclerView with ShelfItemBean rows: each row inflates item_bookshelf, and
 * BookshelfViewHolder fills it from its bean. setData replaces the whole list and redraws every
 * row. Taps and long presses go to one optional listener, which gets the clicked view and the row
 * position.
 */
package com.torbedor.iReader.bookshelfcartoon.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torbedor.iReader.bookshelf_cartoon.R
import com.torbedor.iReader.bookshelfcartoon.bean.ShelfItemBean
import com.torbedor.iReader.bookshelfcartoon.viewholder.BookshelfViewHolder

class BookshelfAdapter(val context: Context) :
    RecyclerView.Adapter<BookshelfViewHolder>() {

    /**
     * Rows are read from this list by position; setData refills it in place rather than replacing
     * the list object.
     */
    val mDatas = arrayListOf<ShelfItemBean>()
    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookshelfViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_bookshelf, parent, false)
        return BookshelfViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: BookshelfViewHolder, position: Int) {
        val bean = mDatas[position]
        holder.setData(bean)
        holder.itemView.setOnClickListener {
            // The position is the one captured at bind time; the full refresh in setData rebinds
            // all rows, so it stays in step after a replace.
            onItemClickListener?.onItemClick(it, position)
        }
        holder.itemView.setOnLongClickListener {
            // Long press is ignored while the shelf is in edit mode
            if (!bean.isEditModel) {
                onItemClickListener?.onItemLongClick(it, position)
            }
            // Returning true consumes the long press even when it is ignored or no listener is
            // set, so no plain click fires after it.
            true
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * Items are copied into mDatas, so later changes to the caller's list are not shown; an empty
     * list clears the shelf.
     */
    fun setData(data: List<ShelfItemBean>) {
        mDatas.clear()
        mDatas.addAll(data)
        notifyDataSetChanged()
    }


    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
        fun onItemLongClick(view: View, position: Int)
    }
}
