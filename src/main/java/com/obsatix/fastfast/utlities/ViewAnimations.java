package com.obsatix.fastfast.utlities;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

/**
 * The app's animations: a section that unfolds to its full height or folds
 * away, and a progress bar that fills from one value to another.
 */
public final class ViewAnimations {

    private ViewAnimations() {
    }

    /**
     * Shows the view and grows it from nothing to its full height, at 1 dp per millisecond.
     */
    public static void expand(final View view) {
        View parent = (View) view.getParent();
        // Measured at the parent's exact width with unbounded height to get the full wrapped
        // height; a parent not yet laid out has width 0.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        final int targetHeight = view.getMeasuredHeight();

        // Height goes to 0 before the view becomes visible, so it never flashes at full size.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The end state is WRAP_CONTENT rather than the measured number, so later content
                // changes still resize the view.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(toDuration(view, targetHeight));
        view.startAnimation(animation);
    }

    /**
     * Shrinks the view from its height to nothing, at 1 dp per millisecond, and then hides it.
     */
    public static void collapse(final View view) {
        // Uses the last measured height; a view never laid out measures 0 and hides at once.
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    // The height stays at its last animated value; expand sets it back to 0 before
                    // growing.
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(toDuration(view, initialHeight));
        view.startAnimation(animation);
    }

    private static long toDuration(View view, int heightPx) {
        // Milliseconds equal the height in dp, e.g. 300 px at density 2 gives 150 ms.
        return (long) (heightPx / view.getContext().getResources().getDisplayMetrics().density);
    }

    /**
     * Moves a progress bar's value from one number to another over the animation's duration.
     */
    public static class ProgressBarAnimation extends Animation {
        private final ProgressBar progressBar;
        private final float from;
        private final float to;

        public ProgressBarAnimation(ProgressBar progressBar, float from, float to) {
            super();
            this.progressBar = progressBar;
            this.from = from;
            this.to = to;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // interpolatedTime already has the interpolator applied; the value moves linearly
            // between from and to.
            float value = from + (to - from) * interpolatedTime;
            // The cast truncates, e.g. 24.9 becomes 24.
            progressBar.setProgress((int) value);
        }
    }
}
