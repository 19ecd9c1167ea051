package com.torbedor.iReader.bookshelfcartoon.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torbedor.iReader.bookshelfcartoon.util.BookShelfUtil

/**
 * Description : 书架列表装饰
 */
class BookshelfItemDecoration(
    /**
     * 列数
     */
    var spanCount: Int,
    /**
     * 单个 Item 的宽度
     * */
    var itemWidthInside: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        // 从左侧到右侧，每个Item的左右间距都可能不一样，Item偏离X轴的移动距离，也不同
        val availableWidth = parent.width - parent.paddingLeft - parent.paddingRight
        //将父容器宽度平分后，在减去单个 Item 的宽度，同理算出间距，单个 Item 左右方会有这么多距离留给间距。
        val sideSpace: Int = (availableWidth / spanCount) - itemWidthInside

        //计算顶部间距,为 8dp
        outRect.top = BookShelfUtil.dpToPx(view.context, 8)
        // A single column gets no side offsets. This also keeps the division by spanCount - 1 from
        // hitting zero.
        if (spanCount > 1) {
            //计算单个间距,就是能过父容器宽度减去总item宽度,再平均分
            val widthSpace = (availableWidth - spanCount * itemWidthInside) / (spanCount - 1)
            if (column == 0) { //第一列
                outRect.left = 0
                outRect.right = sideSpace
            } else if (column == spanCount - 1) { //最后一列
                outRect.left = sideSpace
                outRect.right = 0
            } else {
                // For three 300px items in 1000px, widthSpace = (1000 - 900) / 2 = 50, so the
                // middle column gets left 17 and right 16. The gaps come out near 50px.
                outRect.left = (widthSpace - sideSpace) * column
                outRect.right = sideSpace - outRect.left
            }
        }
    }
}
