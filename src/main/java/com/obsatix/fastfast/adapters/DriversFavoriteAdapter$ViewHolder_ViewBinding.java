package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds each row view by id, and fails at once if a required view is missing from row_fav_driver.
 */
public class DriversFavoriteAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DriversFavoriteAdapter$ViewHolder_ViewBinding(DriversFavoriteAdapter.ViewHolder target,
      View source) {
    target.img_profile = Utils.b(source, R.id.img_profile, "field 'img_profile'", CircleImageView.class);
    target.tvName = Utils.b(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.tvCarNumber = Utils.b(source, R.id.tvCarNumber, "field 'tvCarNumber'", CustomTextView.class);
    target.ibtn_Delete = Utils.b(source, R.id.ibtn_Delete, "field 'ibtn_Delete'", ImageButton.class);
    // The field name differs from the layout id, so renaming either one has to keep this mapping.
    target.progressBar = Utils.b(source, R.id.profile_picture_progress_bar, "field 'progressBar'", ProgressBar.class);
  }
}
