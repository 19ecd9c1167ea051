/*
 * Shows a mixed list of account rows in a RecyclerView: charge records, payment records, VIP
 * purchases, reading history, an auto-buy switch and an end-of-list marker. A new list is assigned
 * to list, which passes it to an AsyncListDiffer using DiffCallback; count, view type and binding
 * all read differ.currentList, so they follow the diffed list rather than the field.
 * getItemViewType turns each bean's class into a layout id, onCreateViewHolder inflates the
 * matching binding from that id, and onBindViewHolder casts the bean by holder type.
 * Reading-history rows open the reader or add to the bookshelf through services obtained from
 * Router.
 */
package com.torbedor.iReader.mine.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.torbedor.base.APP
import com.torbedor.base.router.IBookShelfProvider
import com.torbedor.base.router.IReaderProvider
import com.torbedor.iReader.bookshelf_cartoon.R
import com.torbedor.iReader.bookshelf_cartoon.databinding.ItemAutoBuyBinding
import com.torbedor.iReader.bookshelf_cartoon.databinding.ItemChargeDouBiBinding
import com.torbedor.iReader.bookshelf_cartoon.databinding.ItemChargeDouQuanBinding
import com.torbedor.iReader.bookshelf_cartoon.databinding.ItemNoMoreBinding
import com.torbedor.iReader.bookshelf_cartoon.databinding.ItemPayRecordBinding
import com.torbedor.iReader.bookshelf_cartoon.databinding.ItemReadRecordBinding
import com.torbedor.iReader.bookshelf_cartoon.databinding.ItemVipPayRecordBinding
import com.torbedor.iReader.mine.bean.AutoBuyBean
import com.torbedor.iReader.mine.bean.DouBiBean
import com.torbedor.iReader.mine.bean.DouQuanBean
import com.torbedor.iReader.mine.bean.NoMoreDataBean
import com.torbedor.iReader.mine.bean.PayRecordBean
import com.torbedor.iReader.mine.bean.ReadRecordBean
import com.torbedor.iReader.mine.bean.RecyclerViewBaseBean
import com.torbedor.iReader.mine.bean.VipBuyBean
import com.torbedor.iReader.mine.util.expand
import com.torbedor.router.api.Router
import com.torbedor.utils.ToastUtil
import com.torbedor.utils.Util
import com.torbedor.utils.dao.CollectionItem
import com.torbedor.utils.dao.DBAdapter

/**
 * Runs the block against the binding and then flushes pending bindings, so the views show the new
 * values during this bind pass instead of on the next frame.
 */
inline fun <T : ViewDataBinding> T.executeAfter(block: T.() -> Unit) {
    block()
    executePendingBindings()
}

class MineAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * 记录点击的书籍和合集 id，用于跳转
     */
    var jumpBookId = -1
    /**
     * Both stay -1 until a reading-history row is tapped; that tap stores the row's book and union
     * ids here.
     */
    var jumpUnionId = -1
    /**
     * Computes list differences off the main thread and dispatches the resulting insert, remove,
     * move and change notifications to this adapter.
     */
    val differ = AsyncListDiffer(this, DiffCallback)

    var list: List<RecyclerViewBaseBean> = ArrayList()
        set(value) {
            field = value
            // AsyncListDiffer ignores a list that is the same instance as the one it already
            // holds, so mutating the current list and assigning it back shows no change; the field
            // updates at once, while currentList changes only when the diff is applied.
            differ.submitList(value)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type is a layout resource id chosen by getItemViewType, so a new row kind needs
        // a branch in both places; any other id throws.
        return when (viewType) {
            R.layout.item_charge_dou_quan -> MineViewHolder.ItemChargeDouQuanViewHolder(ItemChargeDouQuanBinding.inflate(inflater, parent, false))
            R.layout.item_charge_dou_bi -> MineViewHolder.ItemChargeDouBiViewHolder(ItemChargeDouBiBinding.inflate(inflater, parent, false))
            R.layout.item_vip_pay_record -> MineViewHolder.ItemVipPayRecordViewHolder(ItemVipPayRecordBinding.inflate(inflater, parent, false))
            R.layout.item_pay_record -> MineViewHolder.ItemPayRecordViewHolder(ItemPayRecordBinding.inflate(inflater, parent, false))
            R.layout.item_read_record -> MineViewHolder.ItemReadRecordViewHolder(ItemReadRecordBinding.inflate(inflater, parent, false))
            R.layout.item_no_more -> MineViewHolder.ItemNoMoreViewHolder(ItemNoMoreBinding.inflate(inflater, parent, false))
            R.layout.item_auto_buy -> MineViewHolder.ItemAutoBuyViewHolder(ItemAutoBuyBinding.inflate(inflater, parent, false))
            else -> throw IllegalStateException("Unknown viewType $viewType")
        }

    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Each branch casts the bean at position to the class that getItemViewType paired with
        // this holder's layout, so the two mappings must stay in step or the cast fails.
        if (holder is MineViewHolder.ItemAutoBuyViewHolder) {
            holder.binding.executeAfter {
                val bean = differ.currentList[position] as AutoBuyBean
                autoBuyBean = bean
                // Writes the switch state back into the AutoBuyBean bound to this row, so later
                // binds and diffs see the user's choice.
                swAutoBuy.setOnCheckedChangeListener { _, isChecked ->
                    bean.isCheck = isChecked
                }
            }
        } else if (holder is MineViewHolder.ItemReadRecordViewHolder) {
            holder.binding.executeAfter {
                val bean = differ.currentList[position] as ReadRecordBean.Body.ReadRecordInfo
                progress = bean
                root.setOnClickListener {
                    if (Util.inQuickClick()) return@setOnClickListener
                    // Stores the row's ids in jumpBookId and jumpUnionId, then opens the reader on
                    // the current activity with a source label and an empty Bundle.
                    jumpBookId = bean.book_id
                    jumpUnionId = bean.union_id
                    Router.getInstance().navigation(IReaderProvider::class.java, "/plugin/pluginwebdiff_reader_shortstory/ReaderProviderImpl")
                            .openBook(APP.getCurrActivity(), jumpBookId, bean.union_id, "我的", Bundle())
                }
                imgAddToBookShelf.expand(50, 50)
                imgAddToBookShelf.setOnClickListener {
                    if (Util.inQuickClick()) return@setOnClickListener
                    // Only a union with no stored collection record is added; when one is found
                    // the tap does nothing.
                    val collectionItem = DBAdapter.getInstance().queryCollection(bean.union_id.toString())
                    if (collectionItem == null) {
                        val provider = Router.getInstance().navigation(IBookShelfProvider::class.java, "/plugin/pluginwebdiff_bookshelf_shortstory/bookshelf")
                        val item = CollectionItem()
                        item.collectionId = bean.union_id.toString()
                        item.collectionName = bean.union_name
                        item.coverPath = bean.union_url
                        // On success the bean is marked as shelved and the icon switches to the
                        // added image; on failure both are reset, so bean and icon agree either
                        // way.
                        if (provider.addToBookshelf(item)) {
                            bean.isOnBookShelf = true
                            ToastUtil.centerShow("成功加入书架")
                            imgAddToBookShelf.setImageResource(R.mipmap.alerdy_add_to_bookshelf)
                        } else {
                            bean.isOnBookShelf = false
                            ToastUtil.centerShow("加入书架失败")
                            imgAddToBookShelf.setImageResource(R.mipmap.add_to_bookshelf)
                        }
                    }
                }
            }
        } else if (holder is MineViewHolder.ItemPayRecordViewHolder) {
            holder.binding.executeAfter {
                val bean = differ.currentList[position] as PayRecordBean.Body.PayRecordInfo
                payRecordInfo = bean
                // Opens the reader with the record's book id and 0 as the union id, and leaves
                // jumpBookId and jumpUnionId untouched.
                root.setOnClickListener {
                    if (Util.inQuickClick()) return@setOnClickListener
                    // Opens the record bound to this row, which stays right when a new list moves
                    // the row without rebinding it.
                    Router.getInstance().navigation(IReaderProvider::class.java, "/plugin/pluginwebdiff_reader_shortstory/ReaderProviderImpl")
                            .openBook(APP.getCurrActivity(), bean.book_id, 0, "我的", Bundle())
                }
            }

        } else if (holder is MineViewHolder.ItemChargeDouBiViewHolder) {
            // The three remaining record rows only set their binding variable and register no
            // listeners.
            holder.binding.executeAfter {
                payInfo = differ.currentList[position] as DouBiBean.Body.DouBiPayInfo
            }
        } else if (holder is MineViewHolder.ItemChargeDouQuanViewHolder) {
            holder.binding.executeAfter {
                douQuanPayInfo = differ.currentList[position] as DouQuanBean.Body.DouQuanPayInfo
            }
        } else if (holder is MineViewHolder.ItemVipPayRecordViewHolder) {
            holder.binding.executeAfter {
                vipBuyInfo = differ.currentList[position] as VipBuyBean.Body.VipBuyInfo
            }
        } else if (holder is MineViewHolder.ItemNoMoreViewHolder) {
            // The end-of-list row has no data variable, so it only flushes its bindings.
            holder.binding.executePendingBindings()
        }
    }

    /**
     * Maps the bean's class to a layout id that doubles as the view type; for example, an
     * AutoBuyBean at position 0 yields R.layout.item_auto_buy, and onCreateViewHolder then builds
     * an ItemAutoBuyViewHolder. A bean of any other class throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (differ.currentList[position]) {
            is DouBiBean.Body.DouBiPayInfo -> R.layout.item_charge_dou_bi
            is DouQuanBean.Body.DouQuanPayInfo -> R.layout.item_charge_dou_quan
            is VipBuyBean.Body.VipBuyInfo -> R.layout.item_vip_pay_record
            is PayRecordBean.Body.PayRecordInfo -> R.layout.item_pay_record
            is ReadRecordBean.Body.ReadRecordInfo -> R.layout.item_read_record
            is NoMoreDataBean -> R.layout.item_no_more
            is AutoBuyBean -> R.layout.item_auto_buy
            else -> throw IllegalStateException("Unknown view type at position $position")
        }
    }
}
