/*
 * Extension and helper functions for the "mine" pages: opening the list page through the router,
 * data-binding adapters for book covers and the bookshelf icon, masking phone numbers, parsing and
 * date helpers, and a click guard. View.expand and MultiTouchDelegate work as a pair: expand
 * registers each child's enlarged rectangle in one delegate shared on the parent, and the delegate
 * routes each touch gesture to the first registered child whose rectangle holds the touch-down
 * point.
 */
@file:JvmName("ExtKt")

package com.torbedor.iReader.mine.util

import android.graphics.Color
import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.coordinatorlayout.widget.ViewGroupUtils
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.torbedor.base.APP
import com.torbedor.iReader.bookshelf_cartoon.R
import com.torbedor.iReader.mine.fragment.MineRecyclerViewFragment
import com.torbedor.ireadercartoon.plugin.PluginRely
import com.torbedor.router.api.ActivityContainer
import com.torbedor.router.api.Router
import com.torbedor.ui.rc.RCImageView
import com.torbedor.utils.Util
import com.torbedor.utils.dao.CollectionAutoBuyItem
import com.torbedor.utils.dao.DBAdapter

import java.text.SimpleDateFormat
import java.util.Date

fun jumpToMineRecyclerViewPage(fragment: Fragment, requestType: Int) {
    // Navigation starts from the activity that APP reports as current, and the full-screen flag is
    // always set to true.
    Router.getInstance()
            .build(MineRecyclerViewFragment.RoutePath)
            .withInt(MineRecyclerViewFragment.requestType, requestType)
            .withBoolean(ActivityContainer.EXTRA_IS_FULL_SCREEN_CONTENT, true)
            .navigation(APP.getCurrActivity())
}

/**
 * 设置书籍封面
 */
@BindingAdapter("bookCover")
fun bookCover(rcImageView: RCImageView, imgUrl: String) {
    rcImageView.setRadius(Util.dipToPixel2(2))
    rcImageView.setStrokeColor(Color.parseColor("#1A222222"))
    rcImageView.setStrokeWidth(1)
    // The placeholder drawable shows until Glide finishes loading the URL.
    Glide.with(PluginRely.getAppContext()).load(imgUrl).placeholder(R.drawable.book_def_cover).into(rcImageView)
}


/**
 * 判断是否已经加入书架
 */
@BindingAdapter("addOnBookShelf")
fun addOnBookShelf(imageView: ImageView, isOnBookShelf: Boolean) {
    if (isOnBookShelf) {
        imageView.setImageResource(R.mipmap.alerdy_add_to_bookshelf)
    } else {
        imageView.setImageResource(R.mipmap.add_to_bookshelf)
    }
}

/**
 *将手机号码除前三位和后四位以外的部分改为*
 */
fun hidePhoneNo(phoneNo: String): String {
    val beforeLength = 3
    val afterLength = 4
    val replaceSymbol = "*"
    val sl = phoneNo.length
    val sb = StringBuffer()
    // Only indices from 3 up to length minus 5 become "*", so "13812345678" gives "138****5678",
    // while a string of 7 or fewer characters comes back unchanged.
    for (i in 0..sl - 1) {
        if (i < beforeLength || i >= sl - afterLength) {
            sb.append(phoneNo[i])
        } else {
            sb.append(replaceSymbol)
        }
    }
    return sb.toString()
}

/**
 *  扩大当前 view 的点击范围。
 */
fun View.expand(dx: Int, dy: Int) {
    // Without a ViewGroup parent there is no place to hold a delegate, so nothing happens.
    val parent = parent as? ViewGroup ?: return
    // 判断父view是否有触摸委托，如果没有，新建一个。
    if (parent.touchDelegate == null) {
        // Only the first call on a given parent creates the delegate; later siblings add their
        // rectangles to the same map.
        parent.touchDelegate = MultiTouchDelegate(view = this)
    }

    // Posting waits until the view has been laid out, so the rectangle holds real positions; for
    // example, dx = 10 turns left 100 and right 200 into 90 and 210.
    post {
        val rect = Rect()
        // 获取当前 view 相对于 父view 的位置和大小范围
        ViewGroupUtils.getDescendantRect(parent, this, rect)
        // 向各个方向扩张 dx， dy， 小于0 时 即 缩小间距。
        rect.inset(-dx, -dy)
        // 取出之前新建的触摸器， 添加后续子 view。
        val md = parent.touchDelegate as? MultiTouchDelegate
        // The map is keyed by the view, so calling expand again on the same view replaces its old
        // rectangle.
        md?.delegateViewMap?.put(this, rect)  // 储存 子 view。
    }
}

/**
 *  返回输入是否为 Int 型。
 */
fun isNumeric(input: String): Boolean {
    return try {
        // A leading sign is accepted ("-12" gives true), while empty text, spaces and values
        // outside the Int range give false.
        Integer.parseInt(input)
        true
    } catch (e: NumberFormatException) {
        false
    }
}

/**
 *  向自动购买列表插入测试数据
 */
fun insertFakeAutoBuyData() {
    // Each call inserts the same three fixed items through DBAdapter.
    val first = CollectionAutoBuyItem()
    first.collectionId = "2312321"
    first.collectionName = "sdasdssdasdssdasdssdasdssdasdssdasdssdasdssdasdssdasdssdasdssdasds"
    first.coverPath = "https://images.example/cover.png"
    DBAdapter.getInstance().insertAutoBuyCollection(first)

    val second = CollectionAutoBuyItem()
    second.collectionId = "23123213213"
    second.collectionName = "sdasd2313s"
    second.coverPath = "https://images.example/cover.png"
    DBAdapter.getInstance().insertAutoBuyCollection(second)


    val third = CollectionAutoBuyItem()
    third.collectionId = "23123232121"
    third.collectionName = "sdasd31231312s"
    third.coverPath = "https://images.example/cover.png"
    DBAdapter.getInstance().insertAutoBuyCollection(third)
}

fun getDate(): String {
    // Gives six digits, year then zero-padded month, for the device's default time zone.
    return SimpleDateFormat("yyyyMM").format(Date())
}

/**
 * 防止快速点击的扩展函数。
 */
fun View.setClickListenerWithoutQuickClick(run: () -> Unit) {
    setOnClickListener {
        // When Util.inQuickClick() reports a quick click, the tap is dropped and run is not
        // called.
        if (Util.inQuickClick()) {
            return@setOnClickListener
        }

        run()
    }

}

/**
 * 多点触控的委托器
 */
class MultiTouchDelegate(bound: Rect? = null, view: View) : TouchDelegate(bound, view) {
    // 保存 点击区域扩展后的 子 View 及其范围
    val delegateViewMap: MutableMap<View, Rect> = mutableMapOf()

    // 当前点击在内的view.
    private var delegateView: View? = null

    /**
     * The target is chosen only on ACTION_DOWN and kept for MOVE and UP, so the whole gesture goes
     * to one child even after leaving its rectangle.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var x = event.x.toInt() // 点击 x
        var y = event.y.toInt()
        var retValue = false
        // 点击事件修正
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> delegateView = findDelegateViewUnder(x, y)   // 出现触摸时，判断,将消息下发到符合范围的 view。
            MotionEvent.ACTION_CANCEL -> delegateView = null   // 触摸取消时清空。
        }
        // 事件转发到该 view 的中心。
        delegateView?.let { delegateView ->
            event.setLocation(delegateView.width / 2f, delegateView.height / 2f)
            // The rewritten coordinates put every forwarded event inside the child's bounds, so it
            // handles taps landing in the enlarged margin.
            retValue = delegateView.dispatchTouchEvent(event)
        }
        return retValue
    }

    private fun findDelegateViewUnder(x: Int, y: Int): View? {
        // 按放入顺序查找第一个包含触摸点的 view
        for (delegate in delegateViewMap.entries) {
            // mutableMapOf keeps insertion order, so when rectangles overlap the earliest
            // registered view wins.
            if (delegate.value.contains(x, y)) return delegate.key
        }
        return null
    }
}
