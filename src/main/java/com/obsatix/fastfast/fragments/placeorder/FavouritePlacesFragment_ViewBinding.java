package com.obsatix.fastfast.fragments.placeorder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;

/**
 * Binds the bookmark list view from the inflated layout into the fragment's field.
 */
public class FavouritePlacesFragment_ViewBinding implements Unbinder {
  public FavouritePlacesFragment_ViewBinding(FavouritePlacesFragment FavouritePlacesFragment,
      View view) {
    FavouritePlacesFragment.RecyclerFavourite = Utils.b(view, R.id.RecyclerFavourite, "field 'RecyclerFavourite'", RecyclerView.class);
  }
}
