/*
 * Looks up the card row's sample image, card-number text and primary marker by id and stores them
 * in the holder. Unbind releases the holder and nulls the fields, and it throws if called twice.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

public class CardAdapter$ViewHolder_ViewBinding implements Unbinder {

  protected CardAdapter$ViewHolder target;

  public CardAdapter$ViewHolder_ViewBinding(CardAdapter$ViewHolder target, View source) {
    this.target = target;

    // A missing id or a mismatched class throws here, at the moment the binder is built.
    target.img_card_sample = Utils.findRequiredViewAsType(source, R.id.img_card_sample, "field 'img_card_sample'", ImageView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCardNumber, "field 'tvCardNumber'", CustomTextView.class);
    target.img_primary = Utils.findRequiredViewAsType(source, R.id.img_primary, "field 'img_primary'", ImageView.class);
  }



  public void unbind() {
    CardAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_card_sample = null;
    target.tvCardNumber = null;
    target.img_primary = null;
  }
}
