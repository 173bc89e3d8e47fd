package com.obsatix.fastfast.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.obsatix.fastfast.utlities.AppUtils;

/**
 * A custom-font widget: a text field in the app's font from assets
 * (AppUtils.loadBookFont), keeping the bold or italic style that its layout asks for.
 */
public class CustomEditView extends AppCompatEditText {

    public CustomEditView(Context context) {
        super(context);
        // After super, so the layout's textStyle is already applied before the font changes.
        applyFont(context);
    }

    public CustomEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public CustomEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }

    private void applyFont(Context context) {
        // The style is read before the font is replaced, so bold or italic survives; null means
        // normal.
        Typeface current = getTypeface();
        // Android may simulate a style that the asset font does not include.
        setTypeface(AppUtils.loadBookFont(context), current == null ? Typeface.NORMAL : current.getStyle());
    }
}
