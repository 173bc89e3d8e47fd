package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// Stands in for the AigeStudio WheelPicker in the fork the app was built with (its item model and its
// two-method change listener). A small working replacement: it holds its data, the selected position and
// the listener, and draws the selected item's text with its neighbours above and below. A tap above the
// middle selects the item before, a tap below it the item after, and the listener is told; a position set
// by the app moves the wheel without telling the listener.
public class WheelPicker extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private List<?> data = new ArrayList<>();
    private int selectedItemPosition;
    private OnWheelChangeListener listener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = paint.getTextSize() * 2;
    }

    public void setData(List data) {
        this.data = data;
        if (selectedItemPosition > data.size() - 1) {
            selectedItemPosition = Math.max(0, data.size() - 1);
        }
        requestLayout();
        invalidate();
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }

    public void setSelectedItemPosition(int position) {
        selectedItemPosition = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (Object item : data) {
            width = Math.max(width, paint.measureText(String.valueOf(item)));
        }
        setMeasuredDimension(resolveSize((int) Math.ceil(width) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(itemHeight * 3) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float baseline = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        for (int offset = -1; offset <= 1; offset++) {
            int position = selectedItemPosition + offset;
            if (position < 0 || position >= data.size()) {
                continue;
            }
            paint.setColor(offset == 0 ? Color.BLACK : Color.LTGRAY);
            canvas.drawText(String.valueOf(data.get(position)), centerX, baseline + offset * itemHeight, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        performClick();
        float fromMiddle = event.getY() - getHeight() / 2f;
        int step = fromMiddle < -itemHeight / 2 ? -1 : fromMiddle > itemHeight / 2 ? 1 : 0;
        int position = selectedItemPosition + step;
        if (step != 0 && position >= 0 && position < data.size()) {
            selectedItemPosition = position;
            invalidate();
            if (listener != null) {
                listener.onWheelScrolled((int) (-position * itemHeight));
                listener.onWheelSelected(position);
            }
        }
        return true;
    }

    /** One entry of the wheel: a key, the text shown, and a date where the entry stands for a day. */
    public static class Item {
        public String key;
        public String value;
        private Date date;

        public Item(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public Date getDate() {
            return date;
        }

        public void setDate(Date date) {
            this.date = date;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);
    }
}
