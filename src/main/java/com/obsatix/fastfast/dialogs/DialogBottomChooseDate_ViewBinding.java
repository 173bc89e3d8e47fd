package com.obsatix.fastfast.dialogs;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;
import com.obsatix.fastfast.wheelview.widget.WheelView;

public class DialogBottomChooseDate_ViewBinding implements Unbinder {
  /**
   * Binds the date and time pickers by id. Note the ids wheelview and time_wheelview differ in
   * case and style from their field names, so renaming either side breaks the lookup.
   */
  public DialogBottomChooseDate_ViewBinding(DialogBottomChooseDate dialogBottomChooseDate, View view) {
    dialogBottomChooseDate.tvCancel = c_2.b(view, R.id.tvCancel, "field 'tvCancel'", CustomTextView.class);
    dialogBottomChooseDate.tvDone = c_2.b(view, R.id.tvDone, "field 'tvDone'", CustomTextView.class);
    dialogBottomChooseDate.RecyclerDate = c_2.b(view, R.id.RecyclerDate, "field 'RecyclerDate'", RecyclerView.class);
    dialogBottomChooseDate.RecyclerTime = c_2.b(view, R.id.RecyclerTime, "field 'RecyclerTime'", RecyclerView.class);
    dialogBottomChooseDate.wheelView = c_2.b(view, R.id.wheelview, "field 'wheelView'", WheelView.class);
    dialogBottomChooseDate.timeWheelView = c_2.b(view, R.id.time_wheelview, "field 'timeWheelView'", WheelView.class);
    dialogBottomChooseDate.RecyclerAMPM = c_2.b(view, R.id.RecyclerAMPM, "field 'RecyclerAMPM'", RecyclerView.class);
    // mainFrame is bound as a generic ViewGroup, so any layout type under R.id.mainFrame is
    // accepted.
    dialogBottomChooseDate.mainFrame = c_2.b(view, R.id.mainFrame, "field 'mainFrame'", ViewGroup.class);
  }
}
