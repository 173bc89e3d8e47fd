package com.obsatix.fastfast.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wheel view: the view that DialogBottomChooseDate binds from its layout, and the style and
 * theme types that the drawables in h.drawable read.
 */
public class WheelView extends View {

    /**
     * Look of the wheel, chosen in h.drawable.WheelDrawableFactory.
     */
    public enum WheelStyle {
        Common, Holo
    }

    /**
     * Colors and line width for the wheel drawables; -1 in a field means unset, and the drawable
     * uses its default.
     */
    public static class WheelTheme {
        /**
         * -1 marks a field as unset, so a theme cannot ask for the colour int -1 (opaque white)
         * itself.
         */
        public int fillColor = -1;
        public int lineColor = -1;
        public int strokeWidth = -1;
    }

    /**
     * These are the three standard View constructors, so the view can be built in code or inflated
     * from a layout, with or without a default style attribute.
     */
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
