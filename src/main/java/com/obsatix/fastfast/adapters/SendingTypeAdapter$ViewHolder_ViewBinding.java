/*
 * Fills the four view fields of a SendingTypeAdapter row holder from its row view, and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor finds this class by its name, so
 * the fields are set before that constructor attaches its click listener to RelWrapper.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

public class SendingTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  protected SendingTypeAdapter.ViewHolder target;

  public SendingTypeAdapter$ViewHolder_ViewBinding(SendingTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the row layout lacks the id
    // or holds a view of another type.
    target.tv_send_description = Utils.findRequiredViewAsType(source, R.id.tv_send_description, "field 'tv_send_description'", CustomTextView.class);
    target.img_send_type = Utils.findRequiredViewAsType(source, R.id.img_send_type, "field 'img_send_type'", ImageView.class);
    target.RelWrapper = Utils.findRequiredViewAsType(source, R.id.RelWrapper, "field 'RelWrapper'", RelativeLayout.class);
    target.RelMain = Utils.findRequiredViewAsType(source, R.id.RelMain, "field 'RelMain'", RelativeLayout.class);
  }

  public void unbind() {
    SendingTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_send_description = null;
    target.img_send_type = null;
    target.RelWrapper = null;
    target.RelMain = null;
  }
}
