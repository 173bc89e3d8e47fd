/*
 * Fills the text and wrapper fields of a SendingWeightAdapter row holder from its row view and
 * clears them on unbind. The holder's constructor binds through this class before it attaches the
 * click listener to RelWrapper.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

public class SendingWeightAdapter$ViewHolder_ViewBinding implements Unbinder {
  protected SendingWeightAdapter.ViewHolder target;

  public SendingWeightAdapter$ViewHolder_ViewBinding(SendingWeightAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_send_weight_description = Utils.findRequiredViewAsType(source, R.id.tv_send_weight_description, "field 'tv_send_weight_description'", CustomTextView.class);
    target.RelWrapper = Utils.findRequiredViewAsType(source, R.id.RelWrapper, "field 'RelWrapper'", RelativeLayout.class);
  }

  public void unbind() {
    SendingWeightAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_send_weight_description = null;
    target.RelWrapper = null;
  }
}
