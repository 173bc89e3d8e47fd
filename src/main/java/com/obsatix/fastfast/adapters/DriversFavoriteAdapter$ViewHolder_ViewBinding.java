/*
 * Connects the five views of a favourite-driver row to the matching fields of
 * DriversFavoriteAdapter.ViewHolder, and clears them later. The constructor looks up each view by
 * id inside the row view and stores it. unbind drops the holder reference first and then nulls
 * every field, so a second unbind finds no holder and throws.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DriversFavoriteAdapter$ViewHolder_ViewBinding implements Unbinder {
  protected DriversFavoriteAdapter.ViewHolder target;

  public DriversFavoriteAdapter$ViewHolder_ViewBinding(DriversFavoriteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img_profile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'img_profile'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tvCarNumber, "field 'tvCarNumber'", CustomTextView.class);
    target.ibtn_Delete = Utils.findRequiredViewAsType(source, R.id.ibtn_Delete, "field 'ibtn_Delete'", ImageButton.class);
    // The progress bar is looked up under the id profile_picture_progress_bar, not under an id
    // matching its field name.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.profile_picture_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  public void unbind() {
    DriversFavoriteAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_profile = null;
    target.tvName = null;
    target.tvCarNumber = null;
    target.ibtn_Delete = null;
    target.progressBar = null;
  }
}
