/*
 * Supplies the item comparisons that an AsyncListDiffer uses to work out which rows of a
 * RecyclerViewBaseBean list were inserted, removed, moved or changed. Both checks rest on the
 * beans' own equals().
 */
package com.torbedor.iReader.mine.adapter

import android.util.Log

import androidx.recyclerview.widget.DiffUtil

import com.torbedor.iReader.mine.bean.AutoBuyBean
import com.torbedor.iReader.mine.bean.DouBiBean
import com.torbedor.iReader.mine.bean.DouQuanBean
import com.torbedor.iReader.mine.bean.NoMoreDataBean
import com.torbedor.iReader.mine.bean.PayRecordBean
import com.torbedor.iReader.mine.bean.ReadRecordBean
import com.torbedor.iReader.mine.bean.RecyclerViewBaseBean
import com.torbedor.iReader.mine.bean.VipBuyBean

object DiffCallback : DiffUtil.ItemCallback<RecyclerViewBaseBean>() {

    /**
     * Row identity is plain equality, so an edited bean does not match its old version and is
     * shown as a removal plus an insertion rather than a change; each unequal pair is logged with
     * both beans.
     */
    override fun areItemsTheSame(oldItem: RecyclerViewBaseBean, newItem: RecyclerViewBaseBean): Boolean {
        if (oldItem != newItem) {
            Log.d("DiffCallback", " ${oldItem == newItem} \n $oldItem \n $newItem\n")
        }
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: RecyclerViewBaseBean, newItem: RecyclerViewBaseBean): Boolean {
        // Same-class pairs of the seven listed bean classes are compared again by equals(); any
        // other pair, including two beans of different classes, counts as unchanged.
        return if (oldItem is DouBiBean.Body.DouBiPayInfo && newItem is DouBiBean.Body.DouBiPayInfo) oldItem == newItem
        else if (oldItem is PayRecordBean.Body.PayRecordInfo && newItem is PayRecordBean.Body.PayRecordInfo) oldItem == newItem
        else if (oldItem is DouQuanBean.Body.DouQuanPayInfo && newItem is DouQuanBean.Body.DouQuanPayInfo) oldItem == newItem
        else if (oldItem is ReadRecordBean.Body.ReadRecordInfo && newItem is ReadRecordBean.Body.ReadRecordInfo) oldItem == newItem
        else if (oldItem is VipBuyBean.Body.VipBuyInfo && newItem is VipBuyBean.Body.VipBuyInfo) oldItem == newItem
        else if (oldItem is NoMoreDataBean && newItem is NoMoreDataBean) oldItem == newItem
        else if (oldItem is AutoBuyBean && newItem is AutoBuyBean) oldItem == newItem
        else true
    }
}
