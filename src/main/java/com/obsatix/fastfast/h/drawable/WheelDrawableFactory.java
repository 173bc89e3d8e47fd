/*
 * Chooses the wheel background drawable from the style: Common and Holo get their own drawables,
 * and any other style gets the plain base fill.
 */
package com.obsatix.fastfast.h.drawable;

import android.graphics.drawable.Drawable;

import com.obsatix.fastfast.wheelview.widget.WheelView;

/**
 * {@link WheelView} style工厂
 *
 */
public class WheelDrawableFactory {
    public static Drawable create(WheelView.WheelStyle style, int width, int height,
                                  WheelView.WheelTheme theme, int itemCount, int itemSize) {
        // equals is called on style, so style must not be null.
        if (style.equals(WheelView.WheelStyle.Common)) {
            return new CommonWheelDrawable(width, height, theme, itemCount, itemSize);
        } else if (style.equals(WheelView.WheelStyle.Holo)) {
            return new HoloWheelDrawable(width, height, theme, itemCount, itemSize);
        } else {
            return new BaseWheelDrawable(width, height, theme);
        }
    }
}
