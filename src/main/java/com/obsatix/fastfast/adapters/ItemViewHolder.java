/*
 * Holds a header text, a description text, a main container and an image button for an item row,
 * all filled from the row view by ButterKnife when the holder is created.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obsatix.fastfast.views.CustomTextView;

class ItemViewHolder extends RecyclerView.ViewHolder  {

    protected CustomTextView tvHeader;
    protected CustomTextView tvDescription;
    protected RelativeLayout RelMain;
    protected ImageButton ibtnButton;


    public ItemViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }
}
