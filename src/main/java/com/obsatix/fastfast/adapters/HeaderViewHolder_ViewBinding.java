package com.obsatix.fastfast.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

/**
 * Looks up tvRecent in the header layout; the layout must contain that id.
 */
public class HeaderViewHolder_ViewBinding implements Unbinder {
  public HeaderViewHolder_ViewBinding(HeaderViewHolder target, View source) {
    target.tvRecent = Utils.b(source, R.id.tvRecent, "field 'tvRecent'", CustomTextView.class);
  }
}
