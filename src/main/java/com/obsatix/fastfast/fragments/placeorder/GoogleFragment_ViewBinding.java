/*
 * Puts the recent-places list view found in a given root view into GoogleFragment's RecyclerRecent
 * field, and clears that field again on unbind.
 */
package com.obsatix.fastfast.fragments.placeorder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;

public class GoogleFragment_ViewBinding implements Unbinder {
  protected GoogleFragment target;

  public GoogleFragment_ViewBinding(GoogleFragment GoogleFragment, View view) {
    this.target = GoogleFragment;

    GoogleFragment.RecyclerRecent = Utils.findRequiredViewAsType(view, R.id.RecyclerRecent, "field 'RecyclerRecent'", RecyclerView.class);
  }

  public void unbind() {
    GoogleFragment target = this.target;
    // unbind can succeed only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RecyclerRecent = null;
  }
}
