package com.obsatix.fastfast.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obsatix.fastfast.callbacks.Marker;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.views.CustomTextView;
import com.obsatix.fastfast.wheelview.widget.WheelView;

/**
 * Holds the view fields of a date and time picker sheet, plus empty bodies for every listener
 * method it implements, so a subclass overrides only what it uses.
 * DialogBottomChooseDate_ViewBinding fills the fields.
 */
public class DialogBottomChooseDate extends Dialog implements StatusListener, SelectionListener, View.OnClickListener, Marker {


    protected CustomTextView tvCancel;

    protected CustomTextView tvDone;

    protected RecyclerView RecyclerDate;

    protected RecyclerView RecyclerTime;

    protected WheelView wheelView;

    protected WheelView timeWheelView;

    protected RecyclerView RecyclerAMPM;

    /**
     * Typed as ViewGroup, so the layout may use any container for mainFrame.
     */
    protected ViewGroup mainFrame;


    /**
     * Passes the subclass's context to Dialog.
     */
    protected DialogBottomChooseDate(Context context) {
        super(context);
    }

    @Override
    public void onSelectionChanged(Object item, int requestCode, Object item2, int requestCode2, int extra) {

    }

    @Override
    public void onStatusChanged(String message, int requestcode) {

    }

    @Override
    public void onStatusChangedDetailed(String message, int resultcode, int index) {

    }

    /**
     * Clicks are ignored unless a subclass overrides this.
     */
    @Override
    public void onClick(View view) {

    }
}
