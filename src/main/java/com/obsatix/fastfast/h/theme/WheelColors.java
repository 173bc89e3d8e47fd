/*
 * Fixed colours used by the wheel drawables as defaults.
 */
package com.obsatix.fastfast.h.theme;

import android.graphics.Color;

public class WheelColors {
    public static final int lightGray = Color.parseColor("#dddddd");
    /**
     * Eight hex digits are read as ARGB, so this colour and paleGray carry their own alpha.
     */
    public static final int translucentBlack = Color.parseColor("#60000000");
    public static final int paleGray = Color.parseColor("#f0cfcfcf");
    public static final int mediumGray = Color.parseColor("#b5b5b5");
    public static final int darkGray = Color.parseColor("#666666");
}
