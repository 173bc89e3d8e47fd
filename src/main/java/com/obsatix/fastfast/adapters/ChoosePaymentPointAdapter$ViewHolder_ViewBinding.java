/*
 * Sets the holder's label and container fields from the row view by id and fails if either is
 * missing or of another class. On unbind it nulls them, and it throws if the bindings were already
 * cleared.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

public class ChoosePaymentPointAdapter$ViewHolder_ViewBinding implements Unbinder {

  protected ChoosePaymentPointAdapter$ViewHolder target;

  public ChoosePaymentPointAdapter$ViewHolder_ViewBinding(ChoosePaymentPointAdapter$ViewHolder target, View source) {
    this.target = target;

    target.tvLabel_Point = Utils.findRequiredViewAsType(source, R.id.tvLabel_Point, "field 'tvLabel_Point'", CustomTextView.class);
    target.LinPoint = Utils.findRequiredViewAsType(source, R.id.LinPoint, "field 'LinPoint'", LinearLayout.class);
  }



  public void unbind() {
    ChoosePaymentPointAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so this binder cannot be used a second time.
    this.target = null;

    target.tvLabel_Point = null;
    target.LinPoint = null;
  }
}
