/*
 * Holds the single text view of a header row, which ButterKnife fills from the row view when the
 * holder is created.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obsatix.fastfast.views.CustomTextView;

class HeaderViewHolder extends RecyclerView.ViewHolder  {

    protected CustomTextView tvRecent;

    public HeaderViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }
}
