/*
 * Draws an image clipped to a rounded rectangle whose four corner radii come from XML attributes,
 * with an optional stroked border. The constructor reads the attributes and lets round fill any
 * corner left at zero. It then builds the radii array and the stroke paint once. On each draw,
 * onDraw rebuilds the path at the current size, clips the canvas to it before the image is drawn,
 * and strokes the border on top.
 */
package com.torbedor.iReader.bookshelfcartoon.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.torbedor.iReader.bookshelf_cartoon.R

/**
 * Description : 封面圆角矩形
 */
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatImageView(context, attributeSet, defStyle) {

    /**
     * 圆角大小
     */
    var round=0f

    /**
     * 左上圆角大小
     */
    var roundLeftTop = 0f

    /**
     * 右上圆角大小
     */
    var roundRightTop = 0f

    /**
     * 左下圆角大小
     */
    var roundLeftBottom = 0f

    /**
     * 右下圆角大小
     */
    var roundRightBottom = 0f


    /**
     * 描边的宽度， 单位：px。
     */
    var strokeWidth: Float = 0f

    /**
     * 描边的颜色
     */
    var strokeColor: Int = Color.WHITE

    /**
     * Path.addRoundRect 中的 FloatArray 参数
     */
    var radii= floatArrayOf()

    /**
     * paint, path and rectF are created once in init and reused by every onDraw, so no new objects
     * are made for them per frame.
     */
    var paint: Paint
    var path: Path
    var rectF: RectF
    var innerRectF: RectF


    init {
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attributeSet, R.styleable.RoundImageView)
        // All sizes are read as whole pixels, and a missing attribute reads as 0.
        round=obtainStyledAttributes.getDimensionPixelSize(R.styleable.RoundImageView_round,0).toFloat()
        roundLeftTop =
            obtainStyledAttributes.getDimensionPixelSize(R.styleable.RoundImageView_round_left_top, 0)
                .toFloat()
        roundRightTop =
            obtainStyledAttributes.getDimensionPixelSize(R.styleable.RoundImageView_round_right_top, 0)
                .toFloat()
        roundLeftBottom = obtainStyledAttributes.getDimensionPixelSize(
            R.styleable.RoundImageView_round_left_bottom,
            0
        ).toFloat()
        roundRightBottom = obtainStyledAttributes.getDimensionPixelSize(
            R.styleable.RoundImageView_round_right_bottom,
            0
        ).toFloat()
        strokeWidth = obtainStyledAttributes.getDimensionPixelSize(
            R.styleable.RoundImageView_strokeWidth,
            0
        ).toFloat()
        strokeColor =
            obtainStyledAttributes.getColor(R.styleable.RoundImageView_strokeColor, Color.WHITE)
        // The typed array is recycled once every value has been read; nothing reads from it after
        // this point.
        obtainStyledAttributes.recycle()


        // Zero counts as unset. With round at 12px and only round_left_top at 4px, the top-left
        // corner stays 4 and the other three become 12. A single corner cannot be made square
        // while round is non-zero.
        if (roundLeftTop==0f){
            roundLeftTop=round
        }
        if (roundRightTop==0f){
            roundRightTop=round
        }
        if (roundLeftBottom==0f){
            roundLeftBottom=round
        }
        if (roundRightBottom==0f){
            roundRightBottom=round
        }


        // 每个角的 x、y 半径，顺序为左上、右上、右下、左下
        radii = floatArrayOf(
           this.roundLeftTop,
            this.roundLeftTop,
            roundRightTop,
            roundRightTop,
            roundRightBottom,
            roundRightBottom,
            roundLeftBottom,
            roundLeftBottom
        )

        // The paint and radii are built once here. Later changes to the corner fields or
        // strokeColor do not reach them.
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        paint.color = strokeColor
        paint.strokeWidth = strokeWidth
        path = Path()
        rectF = RectF()
        innerRectF = RectF()

    }


    override fun onDraw(canvas: Canvas?) {
        // The path is reset and rebuilt on each draw, so the clip always matches the view's
        // current width and height.
        path.reset()
        rectF.set(0f, 0f, width.toFloat(), height.toFloat())
        path.addRoundRect(rectF, radii, Path.Direction.CW)
        // The clip is set before super.onDraw, so the image itself is drawn only inside the
        // rounded shape.
        canvas?.clipPath(path)

        super.onDraw(canvas)


        // With strokeWidth at its default of 0, no border is drawn.
        if (strokeWidth > 0f && canvas != null) {
            // The border uses the single round radius, not the per-corner radii. The stroke is
            // centred on the edge and the clip is still active, so only about half shows:
            // strokeWidth 4px gives about 2px.
            canvas.drawRoundRect(rectF, round, round, paint)
        }

    }


}
