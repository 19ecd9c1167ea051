/*
 * Base for drawables that draw with one filled, anti-aliased Paint, opaque gray by default;
 * subclasses draw with mPaint, and the setters change that paint for the next draw.
 */
package com.torbedor.iReader.mine.util;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

abstract public class PaintDrawable extends Drawable {
    protected Paint mPaint;

    protected PaintDrawable() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setColor(0xffaaaaaa);
    }

    /**
     * Paint.setColor also replaces the alpha, so call setAlpha after setColor for the alpha to
     * hold.
     */
    public void setColor(int color) {
        mPaint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
