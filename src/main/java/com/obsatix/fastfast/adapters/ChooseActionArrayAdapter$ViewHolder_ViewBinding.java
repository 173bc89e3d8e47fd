/*
 * Binds the action row's clickable container, icon and title to
 * ChooseActionArrayAdapter.ViewHolder, which calls it through ButterKnife.bind in its constructor.
 * Unbind nulls all three fields.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;

public class ChooseActionArrayAdapter$ViewHolder_ViewBinding implements Unbinder {

  protected ChooseActionArrayAdapter.ViewHolder target;

  public ChooseActionArrayAdapter$ViewHolder_ViewBinding(ChooseActionArrayAdapter.ViewHolder target, View source) {
    this.target = target;

    // rowView has to be set before onCreateViewHolder attaches its click listener, which the
    // holder constructor guarantees.
    target.rowView = Utils.findRequiredViewAsType(source, R.id.row_choose_photo, "field 'rowView'", LinearLayout.class);
    target.icChoosePhoto = Utils.findRequiredViewAsType(source, R.id.ic_choose_photo, "field 'icChoosePhoto'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.row_choose_photo_title, "field 'title'", TextView.class);
  }



  public void unbind() {
    ChooseActionArrayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowView = null;
    target.icChoosePhoto = null;
    target.title = null;
  }
}
