/*
 * Holder type for a row with header and description texts, an image button and a main layout. Its
 * onClick does nothing, and the fields are assigned by the matching ViewBinding.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obsatix.fastfast.views.CustomTextView;

public class ChangedToSectioned$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected CustomTextView tvHeader;
    protected CustomTextView tvDescription;
    protected ImageButton ibtnButton;
    protected RelativeLayout RelMain;

    protected ChangedToSectioned$ViewHolder(){
        super(null);
    }

    @Override
    public void onClick(View v){
    }

}
