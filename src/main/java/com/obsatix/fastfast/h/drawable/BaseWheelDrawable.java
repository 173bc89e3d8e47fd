/*
 * Base drawable for a wheel background: fills the given width and height with the theme's fill
 * colour. Subclasses draw extra decoration over this fill.
 */
package com.obsatix.fastfast.h.drawable;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.obsatix.fastfast.wheelview.widget.WheelView;

/**
 * WheelView 基类
 *
 */
public class BaseWheelDrawable extends Drawable {

    protected WheelView.WheelTheme theme;
    protected int width;
    protected int height;
    private Paint paint;

    public BaseWheelDrawable(int width, int height, WheelView.WheelTheme theme) {
        this.width = width;
        this.height = height;
        this.theme = theme;

        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        // A fillColor of -1 means unset and falls back to white.
        paint.setColor(theme.fillColor == -1 ? Color.WHITE : theme.fillColor);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(0, 0, width, height, paint);
    }

    /**
     * Alpha and colour filters are ignored, so the fill is always drawn as configured.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @SuppressLint("WrongConstant")
    @Override
    public int getOpacity() {
        // 0 is PixelFormat.UNKNOWN. The lint suppression covers returning a literal instead of the
        // constant.
        return 0;
    }
}
