/*
 * Declares the view holders for the adapter's item types as one sealed hierarchy. Each holder
 * wraps the view binding for its layout and passes the binding's root to RecyclerView.ViewHolder.
 * Because the class is sealed, a when over MineViewHolder can cover every subclass without an else
 * branch. Only the read-record holder also implements the expose listener, so it alone reacts to
 * the visibility callbacks that RecyclerViewExposeUtil reports.
 */
package com.torbedor.iReader.mine.adapter

import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.torbedor.iReader.bookshelf_cartoon.databinding.ItemAutoBuyBinding
import com.torbedor.iReader.bookshelf_cartoon.databinding.ItemChargeDouBiBinding
import com.torbedor.iReader.bookshelf_cartoon.databinding.ItemChargeDouQuanBinding
import com.torbedor.iReader.bookshelf_cartoon.databinding.ItemNoMoreBinding
import com.torbedor.iReader.bookshelf_cartoon.databinding.ItemPayRecordBinding
import com.torbedor.iReader.bookshelf_cartoon.databinding.ItemReadRecordBinding
import com.torbedor.iReader.bookshelf_cartoon.databinding.ItemVipPayRecordBinding
import com.torbedor.iReader.mine.util.RecyclerViewExposeUtil

sealed class MineViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    class ItemReadRecordViewHolder(val binding: ItemReadRecordBinding) :
        MineViewHolder(binding.root), RecyclerViewExposeUtil.IHolderVisibleExposeListener {

        /**
         * Runs when the holder is reported visible; its only effect is a log line holding the
         * binding's progress field.
         */
        override fun onHolderVisible() {
            Log.d("onHolderVisible","${binding.progress}")
        }
    }

    class ItemPayRecordViewHolder(val binding: ItemPayRecordBinding) : MineViewHolder(binding.root)

    class ItemVipPayRecordViewHolder(val binding: ItemVipPayRecordBinding) : MineViewHolder(binding.root)

    class ItemAutoBuyViewHolder(val binding: ItemAutoBuyBinding) : MineViewHolder(binding.root)

    class ItemChargeDouBiViewHolder(val binding: ItemChargeDouBiBinding) : MineViewHolder(binding.root)

    class ItemChargeDouQuanViewHolder(val binding: ItemChargeDouQuanBinding) : MineViewHolder(binding.root)

    class ItemNoMoreViewHolder(val binding: ItemNoMoreBinding) : MineViewHolder(binding.root)
}
