package com.obsatix.fastfast.utlities;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The loading indicator: a spinner added in the middle of a screen's
 * root view, shown from the start until the screen's data has come.
 */
public class LoadingView {

    private final ProgressBar progressBar;

    public LoadingView(View root) {
        // A new ProgressBar is visible, so the spinner shows from construction until
        // setVisible(false).
        progressBar = new ProgressBar(root.getContext());
        // root is cast to ViewGroup, so it must be one; the centred gravity applies inside a
        // FrameLayout root.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        ((ViewGroup) root).addView(progressBar, params);
    }

    public void setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the spinner takes no space once hidden.
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
