/*
 * Declares the text and container view fields of a clickable list holder, which the binding class
 * in this package assigns from a row view and later nulls.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obsatix.fastfast.views.CustomTextView;

public abstract class KeyStringValueStringDateAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected CustomTextView tvString;
    protected LinearLayout LinMain;

    protected KeyStringValueStringDateAdapter$ViewHolder() {
        super(null);
    }
}
