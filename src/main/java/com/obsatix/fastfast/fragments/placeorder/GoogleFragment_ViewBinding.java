package com.obsatix.fastfast.fragments.placeorder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;

/**
 * Binds the recent-places list view from the inflated layout into the fragment's field.
 */
public class GoogleFragment_ViewBinding implements Unbinder {
  public GoogleFragment_ViewBinding(GoogleFragment GoogleFragment, View view) {
    GoogleFragment.RecyclerRecent = Utils.b(view, R.id.RecyclerRecent, "field 'RecyclerRecent'", RecyclerView.class);
  }
}
