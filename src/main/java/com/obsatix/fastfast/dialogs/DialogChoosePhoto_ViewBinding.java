/*
 * Sets the two views DialogChoosePhoto uses from ids layout_dialog and choose_photo_recycler_view:
 * the outer layout that fades in and the recycler view of actions. If either is missing or of
 * another class, binding throws.
 */
package com.obsatix.fastfast.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;

public class DialogChoosePhoto_ViewBinding implements Unbinder {
  public DialogChoosePhoto_ViewBinding(DialogChoosePhoto target, View source) {
    target.layoutDialog = Utils.findRequiredViewAsType(source, R.id.layout_dialog, "field 'layoutDialog'", LinearLayout.class);
    target.choosePhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.choose_photo_recycler_view, "field 'choosePhotoRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
