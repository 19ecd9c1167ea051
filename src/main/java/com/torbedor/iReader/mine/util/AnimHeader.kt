/*
 * Implements a pull-to-refresh header for the RefreshLayout that shows a loading GIF centered in a
 * LinearLayout. A single GifDrawable is created in init, and the callbacks share it.
 * onStateChanged starts it in the None, PullDownToRefresh, Refreshing and ReleaseToRefresh states.
 * onFinish stops it 500 ms later and tells the layout to wait the same 500 ms before retracting.
 * The other callbacks leave the view unchanged.
 */
package com.torbedor.iReader.mine.util

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.torbedor.iReader.bookshelf_cartoon.R
import com.torbedor.ui.smartrefresh.api.RefreshHeader
import com.torbedor.ui.smartrefresh.api.RefreshKernel
import com.torbedor.ui.smartrefresh.api.RefreshLayout
import com.torbedor.ui.smartrefresh.constant.RefreshState
import com.torbedor.ui.smartrefresh.constant.SpinnerStyle
import com.torbedor.ui.smartrefresh.util.SmartUtil
import com.torbedor.utils.Util
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

class AnimHeader @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs, 0),
    RefreshHeader {

    private val gifImageView: GifImageView
    private val gifFromResource: GifDrawable

    init {
        // 内容居中
        setGravity(Gravity.CENTER)
        gifImageView = GifImageView(context)

        // 加载GIF资源
        gifFromResource = GifDrawable(resources, R.drawable.loading)
        gifImageView.setImageDrawable(gifFromResource)

        // The GIF is a 44 dp square, and the 60 dp minimum height leaves margin around it.
        addView(gifImageView, Util.dipToPixel2(44), Util.dipToPixel2(44))
        minimumHeight = SmartUtil.dp2px(60f)
    }

    override fun getView(): View = this

    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun onStartAnimator(layout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        // The delay matches the 500 ms value returned below, so the GIF keeps playing for as long
        // as the finished header is still held open.
        postDelayed(Runnable {
            gifFromResource.stop()
        }, 500)
        // 结束刷新回调
        return 500 // 延迟500ms再弹回
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // 状态变化回调
        when (newState) {
            // Starting in these states makes the GIF run as soon as a pull begins and keeps it
            // running through the refresh.
            RefreshState.None, RefreshState.PullDownToRefresh -> {
                gifFromResource.start()
            }

            RefreshState.Refreshing -> {
                gifFromResource.start()
            }
            RefreshState.ReleaseToRefresh -> {
                gifFromResource.start()
            }
            else -> {
            }
        }
    }

    override fun setPrimaryColors(vararg colors: Int) {
        // 颜色变化回调
    }

    override fun onInitialized(
        kernel: RefreshKernel,
        height: Int,
        maxDragHeight: Int
    ) {
        // 初始化回调
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        // 移动回调
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // 释放回调
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
        // 水平拖动回调
    }

    override fun isSupportHorizontalDrag(): Boolean {
        // 是否支持水平拖动
        return false
    }
}
