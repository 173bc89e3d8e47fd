/*
 * Draws a plain fill with two lines marking the top and bottom of the middle item. Theme values of
 * -1 fall back to the defaults chosen in initPaint.
 */
package com.obsatix.fastfast.h.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.obsatix.fastfast.h.theme.WheelColors;
import com.obsatix.fastfast.wheelview.widget.WheelView;

public class HoloWheelDrawable extends BaseWheelDrawable {

    private Paint fillPaint;
    private Paint linePaint;

    private int itemCount;
    private int itemSize;

    public HoloWheelDrawable(int width, int height, WheelView.WheelTheme theme, int itemCount, int itemSize) {
        super(width, height, theme);

        this.itemCount = itemCount;
        this.itemSize = itemSize;

        initPaint();
    }

    private void initPaint() {
        fillPaint = new Paint();
        fillPaint.setColor(theme.fillColor == -1 ? Color.WHITE : theme.fillColor);

        linePaint = new Paint();
        // Stroke width defaults to 3 and line colour defaults to translucent black.
        linePaint.setStrokeWidth(theme.strokeWidth == -1 ? 3 : theme.strokeWidth);
        linePaint.setColor(theme.lineColor == -1 ? WheelColors.translucentBlack : theme.lineColor);
    }


    @Override
    public void draw(Canvas canvas) {

        int topBottomSize = itemSize;

        canvas.drawRect(0, 0, width, height, fillPaint);

        if (topBottomSize != 0) {
            // itemCount 3 and itemSize 50 place the two lines at y 50 and y 100.
            canvas.drawLine(0, itemCount / 2 * itemSize, width, itemSize * (itemCount / 2), linePaint);
            canvas.drawLine(0, itemSize * ((itemCount / 2) + 1), width, itemSize * ((itemCount / 2) + 1), linePaint);
        }
    }
}
