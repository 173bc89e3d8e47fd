/*
 * Binds the views of the history fragment's layout into the fragment's fields and clears them
 * again. The constructor looks each view up by id under `source`, casts it to the field's type and
 * stores it in the target. unbind then nulls those same eight fields and forgets the target, so it
 * can run only once per binding.
 */
package com.obsatix.fastfast.fragments.history;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomButton;
import com.obsatix.fastfast.views.CustomTextView;

/**
 * The ButterKnife binding that binds the history list and the booking details
 * panel of HistoryFragment. Every lookup is required.
 */
public class HistoryFragment_ViewBinding implements Unbinder {

    /**
     * Names the fragment whose fields unbind must clear; it is null once unbind has run.
     */
    protected HistoryFragment target;

    public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
        this.target = target;

        // The quoted description names the field in the error that ButterKnife raises when the id
        // is missing or the view has another type.
        target.RecyclerHistory = Utils.findRequiredViewAsType(source, R.id.RecyclerHistory, "field 'RecyclerHistory'", RecyclerView.class);
        target.RelDetails = Utils.findRequiredViewAsType(source, R.id.RelDetails, "field 'RelDetails'", RelativeLayout.class);
        target.tvDetailsCode = Utils.findRequiredViewAsType(source, R.id.tvDetailsCode, "field 'tvDetailsCode'", CustomTextView.class);
        target.tvDetailsStatus = Utils.findRequiredViewAsType(source, R.id.tvDetailsStatus, "field 'tvDetailsStatus'", CustomTextView.class);
        target.tvDetailsDate = Utils.findRequiredViewAsType(source, R.id.tvDetailsDate, "field 'tvDetailsDate'", CustomTextView.class);
        target.tvDetailsFee = Utils.findRequiredViewAsType(source, R.id.tvDetailsFee, "field 'tvDetailsFee'", CustomTextView.class);
        target.RecyclerDetails = Utils.findRequiredViewAsType(source, R.id.RecyclerDetails, "field 'RecyclerDetails'", RecyclerView.class);
        target.btnCloseDetails = Utils.findRequiredViewAsType(source, R.id.btnCloseDetails, "field 'btnCloseDetails'", CustomButton.class);
    }

    public void unbind() {
        HistoryFragment target = this.target;
        // A second call fails here, because the first call has already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment holds no reference to a view of this layout.
        target.RecyclerHistory = null;
        target.RelDetails = null;
        target.tvDetailsCode = null;
        target.tvDetailsStatus = null;
        target.tvDetailsDate = null;
        target.tvDetailsFee = null;
        target.RecyclerDetails = null;
        target.btnCloseDetails = null;
    }
}
