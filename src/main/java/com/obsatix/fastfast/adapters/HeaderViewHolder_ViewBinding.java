/*
 * Looks up tvRecent by id in the given view and stores it on a HeaderViewHolder. unbind clears the
 * holder reference and the field, and it throws if called again after the bindings were cleared.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

public class HeaderViewHolder_ViewBinding implements Unbinder {
  protected HeaderViewHolder target;

  public HeaderViewHolder_ViewBinding(HeaderViewHolder target, View source) {
    this.target = target;

    target.tvRecent = Utils.findRequiredViewAsType(source, R.id.tvRecent, "field 'tvRecent'", CustomTextView.class);
  }

  public void unbind() {
    HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecent = null;
  }
}
