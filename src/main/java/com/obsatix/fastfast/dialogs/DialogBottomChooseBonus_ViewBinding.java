package com.obsatix.fastfast.dialogs;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

/**
 * Looks up the list, its frame and the Done and Cancel labels by id in the bonus dialog's layout,
 * assigns them to the dialog's protected fields, and nulls them in unbind.
 */
public class DialogBottomChooseBonus_ViewBinding implements Unbinder {
  protected DialogBottomChooseBonus target;

  public DialogBottomChooseBonus_ViewBinding(DialogBottomChooseBonus dialogBottomChooseBonus, View view) {
    this.target = dialogBottomChooseBonus;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // hold all four views.
    dialogBottomChooseBonus.tvCancel = Utils.findRequiredViewAsType(view, R.id.tvCancel, "field 'tvCancel'", CustomTextView.class);
    dialogBottomChooseBonus.tvDone = Utils.findRequiredViewAsType(view, R.id.tvDone, "field 'tvDone'", CustomTextView.class);
    dialogBottomChooseBonus.RecyclerBonus = Utils.findRequiredViewAsType(view, R.id.RecyclerBonus, "field 'RecyclerBonus'", RecyclerView.class);
    dialogBottomChooseBonus.mainFrame = Utils.findRequiredViewAsType(view, R.id.mainFrame, "field 'mainFrame'", RelativeLayout.class);
  }

  public void unbind() {
    DialogBottomChooseBonus target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvDone = null;
    target.RecyclerBonus = null;
    target.mainFrame = null;
  }
}
