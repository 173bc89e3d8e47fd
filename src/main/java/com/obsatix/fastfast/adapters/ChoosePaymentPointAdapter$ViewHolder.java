/*
 * Holder type for a payment-point row with a label text and its container layout. The matching
 * ViewBinding fills the fields, and the click handler is empty.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obsatix.fastfast.views.CustomTextView;

public class ChoosePaymentPointAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected CustomTextView tvLabel_Point;
    protected LinearLayout LinPoint;

    protected ChoosePaymentPointAdapter$ViewHolder() {
        super(null);
    }

    @Override
    public void onClick(View v) {
    }
}
