package com.obsatix.fastfast.dialogs;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

public class DialogBottomChooseBonus_ViewBinding implements Unbinder {
  /**
   * Looks up each view by id and casts it to the declared type. The tvCancel and tvDone ids are
   * shared with the date dialog's layout binding.
   */
  public DialogBottomChooseBonus_ViewBinding(DialogBottomChooseBonus dialogBottomChooseBonus, View view) {
    dialogBottomChooseBonus.tvCancel = c_2.b(view, R.id.tvCancel, "field 'tvCancel'", CustomTextView.class);
    dialogBottomChooseBonus.tvDone = c_2.b(view, R.id.tvDone, "field 'tvDone'", CustomTextView.class);
    dialogBottomChooseBonus.RecyclerBonus = c_2.b(view, R.id.RecyclerBonus, "field 'RecyclerBonus'", RecyclerView.class);
    dialogBottomChooseBonus.mainFrame = c_2.b(view, R.id.mainFrame, "field 'mainFrame'", RelativeLayout.class);
  }
}
