/*
 * Holder type that declares a sample image, a card-number text and a primary-marker image for one
 * card row. Its click handler is empty, and in this code only the matching ViewBinding assigns the
 * fields.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obsatix.fastfast.views.CustomTextView;

public class CardAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected ImageView img_card_sample;
    protected CustomTextView tvCardNumber;
    protected ImageView img_primary;

    protected CardAdapter$ViewHolder(){
        super(null);
    }

    @Override
    public void onClick(View v){

    }
}
