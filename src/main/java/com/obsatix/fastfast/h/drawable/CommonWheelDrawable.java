/*
 * Draws the wheel background: a full fill, a highlighted band with divider lines around the middle
 * item, dark shadows fading inward over the first and last item, and borders on both sides. All
 * positions come from itemCount and itemSize.
 */
package com.obsatix.fastfast.h.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;

import com.obsatix.fastfast.h.theme.WheelColors;
import com.obsatix.fastfast.wheelview.widget.WheelView;

public class CommonWheelDrawable extends BaseWheelDrawable {

    // Rendering
    private Paint centerPaint;
    private Paint highlightPaint;
    private Paint dividerPaint;
    private Paint borderPaint;
    /**
     * gradientColors is static, so it is already set when these instance initializers run.
     */
    private GradientDrawable topGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
    private GradientDrawable bottomGradient = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, gradientColors);

    private int itemCount;
    private int itemSize;

    private static final int topAndBottomShadowColor = 0xff111111;
    private static final int centerShadowColor = 0x00aaaaaa;
    /**
     * Opaque dark fading to transparent over the first third of each gradient, then transparent
     * for the rest.
     */
    private static final int[] gradientColors = new int[]{topAndBottomShadowColor, centerShadowColor, centerShadowColor};

    public CommonWheelDrawable(int width, int height, WheelView.WheelTheme theme, int itemCount, int itemSize) {
        super(width, height, theme);
        this.itemCount = itemCount;
        this.itemSize = itemSize;

        // This private initPaint is separate from the base class's private initPaint, which
        // already ran in super. Both sets of paints exist.
        initPaint();
    }

    private void initPaint() {
        centerPaint = new Paint();
        centerPaint.setColor(theme.fillColor == -1 ? WheelColors.lightGray : theme.fillColor);

        highlightPaint = new Paint();
        highlightPaint.setColor(WheelColors.paleGray);

        dividerPaint = new Paint();
        dividerPaint.setColor(WheelColors.mediumGray);
        dividerPaint.setStrokeWidth(2);

        borderPaint = new Paint();
        borderPaint.setStrokeWidth(6);
        borderPaint.setColor(WheelColors.darkGray);
    }


    @Override
    public void draw(Canvas canvas) {

        int topBottomSize = itemSize;

        canvas.drawRect(0, 0, width, height, centerPaint);

        // With itemSize 0, only the background fill is drawn.
        if (topBottomSize != 0) {
            // Integer division picks the middle row: itemCount 5 and itemSize 40 give a band from
            // y 80 to 120.
            canvas.drawRect(0, itemCount / 2 * itemSize, width, itemSize * ((itemCount / 2) + 1), highlightPaint);
            canvas.drawLine(0, itemCount / 2 * itemSize, width, itemSize * (itemCount / 2), dividerPaint);
            canvas.drawLine(0, itemSize * ((itemCount / 2) + 1), width, itemSize * ((itemCount / 2) + 1), dividerPaint);

            topGradient.setBounds(0, 0, width, itemSize);
            topGradient.draw(canvas);

            // The bottom shadow covers the last itemSize pixels, so it lines up with the bottom
            // row only when height equals itemCount * itemSize.
            bottomGradient.setBounds(0, height - itemSize, width, height);
            bottomGradient.draw(canvas);


            canvas.drawLine(0, 0, 0, height, borderPaint);
            canvas.drawLine(width, 0, width, height, borderPaint);
        }
    }
}
