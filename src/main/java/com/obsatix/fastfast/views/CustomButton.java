package com.obsatix.fastfast.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.obsatix.fastfast.utlities.AppUtils;

/**
 * A custom-font widget: a button in the app's font from assets
 * (AppUtils.loadHeavyFont), keeping the bold or italic style that its layout asks for.
 */
public class CustomButton extends AppCompatButton {

    public CustomButton(Context context) {
        super(context);
        // After super, so the style from the layout is already set when it is read below.
        applyFont(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }

    private void applyFont(Context context) {
        // Keeps the bold or italic style from the layout; a null typeface counts as normal.
        Typeface current = getTypeface();
        // If the font has no such style, Android may simulate it with fake bold or skew.
        setTypeface(AppUtils.loadHeavyFont(context), current == null ? Typeface.NORMAL : current.getStyle());
    }
}
