/*
 * Puts the card list view found in a given root view into PaymentFragment's RecyclerCard field,
 * and clears that field again on unbind.
 */
package com.obsatix.fastfast.fragments.payment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;

public class PaymentFragment_ViewBinding implements Unbinder {
  protected PaymentFragment target;

  public PaymentFragment_ViewBinding(PaymentFragment paymentFragment, View view) {
    this.target = paymentFragment;

    paymentFragment.RecyclerCard = Utils.findRequiredViewAsType(view, R.id.ReyclerCard, "field 'RecyclerCard'", RecyclerView.class);
  }

  public void unbind() {
    PaymentFragment target = this.target;
    // unbind can succeed only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RecyclerCard = null;
  }
}
