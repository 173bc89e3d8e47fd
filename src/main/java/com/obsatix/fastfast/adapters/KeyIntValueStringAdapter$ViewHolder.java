/*
 * Declares the label and container view fields of a clickable list holder, which the binding class
 * in this package assigns from a row view and later sets back to null.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obsatix.fastfast.views.CustomTextView;

public abstract class KeyIntValueStringAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected CustomTextView tvLabel_Point;
    protected LinearLayout LinPoint;

    protected KeyIntValueStringAdapter$ViewHolder() {
        super(null);
    }
}
