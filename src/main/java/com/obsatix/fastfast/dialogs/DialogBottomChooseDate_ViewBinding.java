package com.obsatix.fastfast.dialogs;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;
import com.obsatix.fastfast.wheelview.widget.WheelView;

/**
 * Assigns the eight views of the date picker sheet from the given view into the dialog's fields:
 * two labels, three RecyclerViews, two WheelViews and the main frame. unbind clears all eight.
 */
public class DialogBottomChooseDate_ViewBinding implements Unbinder {
  protected DialogBottomChooseDate target;

  public DialogBottomChooseDate_ViewBinding(DialogBottomChooseDate dialogBottomChooseDate, View view) {
    this.target = dialogBottomChooseDate;

    // findRequiredViewAsType throws when an id is absent or the view does not match the requested
    // class, and it names the field in the message.
    dialogBottomChooseDate.tvCancel = Utils.findRequiredViewAsType(view, R.id.tvCancel, "field 'tvCancel'", CustomTextView.class);
    dialogBottomChooseDate.tvDone = Utils.findRequiredViewAsType(view, R.id.tvDone, "field 'tvDone'", CustomTextView.class);
    dialogBottomChooseDate.RecyclerDate = Utils.findRequiredViewAsType(view, R.id.RecyclerDate, "field 'RecyclerDate'", RecyclerView.class);
    dialogBottomChooseDate.RecyclerTime = Utils.findRequiredViewAsType(view, R.id.RecyclerTime, "field 'RecyclerTime'", RecyclerView.class);
    // The WheelView fields come from the ids wheelview and time_wheelview, which are spelled
    // differently from the field names.
    dialogBottomChooseDate.wheelView = Utils.findRequiredViewAsType(view, R.id.wheelview, "field 'wheelView'", WheelView.class);
    dialogBottomChooseDate.timeWheelView = Utils.findRequiredViewAsType(view, R.id.time_wheelview, "field 'timeWheelView'", WheelView.class);
    dialogBottomChooseDate.RecyclerAMPM = Utils.findRequiredViewAsType(view, R.id.RecyclerAMPM, "field 'RecyclerAMPM'", RecyclerView.class);
    // Requesting ViewGroup accepts any container type for mainFrame.
    dialogBottomChooseDate.mainFrame = Utils.findRequiredViewAsType(view, R.id.mainFrame, "field 'mainFrame'", ViewGroup.class);
  }

  public void unbind() {
    DialogBottomChooseDate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind hits the exception above.
    this.target = null;

    target.tvCancel = null;
    target.tvDone = null;
    target.RecyclerDate = null;
    target.RecyclerTime = null;
    target.wheelView = null;
    target.timeWheelView = null;
    target.RecyclerAMPM = null;
    target.mainFrame = null;
  }
}
