/*
 * Puts the favourites list view found in a given root view into FavouritePlacesFragment's
 * RecyclerFavourite field, and clears that field again on unbind.
 */
package com.obsatix.fastfast.fragments.placeorder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;

public class FavouritePlacesFragment_ViewBinding implements Unbinder {
  protected FavouritePlacesFragment target;

  public FavouritePlacesFragment_ViewBinding(FavouritePlacesFragment FavouritePlacesFragment,
      View view) {
    this.target = FavouritePlacesFragment;

    FavouritePlacesFragment.RecyclerFavourite = Utils.findRequiredViewAsType(view, R.id.RecyclerFavourite, "field 'RecyclerFavourite'", RecyclerView.class);
  }

  public void unbind() {
    FavouritePlacesFragment target = this.target;
    // unbind can succeed only once; a second call finds target already null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RecyclerFavourite = null;
  }
}
