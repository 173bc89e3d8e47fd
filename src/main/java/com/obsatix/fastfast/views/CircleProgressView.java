/*
 * All drawing rests on the single progress field. animateProgress replaces any running
 * ValueAnimator; on each frame the animator writes progress, asks for a redraw and reports
 * progress divided by 100 to the scale listener. onDraw reads progress to size the arc and the
 * label. Every constructor sets up the paints once through init. The text and start-angle setters
 * redraw at once, while a new interpolator only takes effect on the next animateProgress call.
 */
package com.obsatix.fastfast.views;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.callbacks.ScaleListener;

/**
 * The progress ring, shown while a driver is searched for: a grey ring
 * with an arc over it that runs from the start angle clockwise as far as the progress (0 to 100),
 * and the percentage in the middle when the text is enabled. animateProgress moves the arc to a
 * value over a time and tells the scale listener each new share of the full circle (0 to 1).
 */
public class CircleProgressView extends View {

    /**
     * A progress of 100 is a full 360-degree sweep and a scale of 1; 25 gives 90 degrees and 0.25.
     */
    private static final float MAX_VALUE = 100f;
    private static final float RING_WIDTH_DP = 6f;
    private static final float TEXT_SIZE_SP = 18f;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();

    private float progress;
    /**
     * Canvas angles start at three o'clock and run clockwise, so 270 puts the start of the arc at
     * twelve o'clock.
     */
    private float startAngle = 270f;
    private boolean textEnabled = true;
    private TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();
    private ScaleListener scaleListener;
    private ValueAnimator animator;

    public CircleProgressView(Context context) {
        super(context);
        init(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Both paints share this pixel width, so the arc lies exactly over the grey ring.
        float ringWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, RING_WIDTH_DP,
                getResources().getDisplayMetrics());
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(ContextCompat.getColor(context, R.color.grayLine));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(ringWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(ContextCompat.getColor(context, R.color.darkbluebtn));
        textPaint.setColor(ContextCompat.getColor(context, R.color.blackText));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                getResources().getDisplayMetrics()));
    }

    public void setTextEnabled(boolean textEnabled) {
        this.textEnabled = textEnabled;
        invalidate();
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        // The interpolator is read only when an animator is built, so changing it mid-run leaves
        // the running animation as it is.
        this.interpolator = interpolator;
    }

    public void setScaleListener(ScaleListener scaleListener) {
        this.scaleListener = scaleListener;
    }

    /**
     * Moves the progress from where it stands to the target over the duration, with the
     * interpolator set; an animation still running is stopped first.
     */
    public void animateProgress(float target, long durationMs) {
        // The new animator starts from the current progress, so the arc carries on from where it
        // stopped without a jump: at 40 on its way to 80, animateProgress(100) runs from 40 to
        // 100.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(durationMs);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(animation -> {
            // Nothing limits the value to 0 to 100, so the arc and the listener receive the
            // target's range as given.
            progress = (float) animation.getAnimatedValue();
            invalidate();
            if (scaleListener != null) {
                scaleListener.onScaleChanged(progress / MAX_VALUE);
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops frame updates for a view that is no longer attached.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so insetting the bounds by half its width keeps the
        // whole ring inside the square.
        float inset = ringPaint.getStrokeWidth() / 2;
        // This is the largest square that fits inside the padding, centred: a 200 by 120 view with
        // no padding gives a size of 120, left 40 and top 0.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        ringBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);

        // The grey full circle is drawn first, so the arc is painted over it.
        canvas.drawArc(ringBounds, 0, 360, false, ringPaint);
        canvas.drawArc(ringBounds, startAngle, 360 * progress / MAX_VALUE, false, arcPaint);
        if (textEnabled) {
            // The ascent is negative and the descent positive, so subtracting half their sum
            // centres the glyphs vertically on the ring.
            float baseline = ringBounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            // The value is rounded, so 49.6 shows as 50%.
            canvas.drawText(Math.round(progress) + "%", ringBounds.centerX(), baseline, textPaint);
        }
    }
}
