/*
 * Binds DialogDriverFound's seven views: the four texts, the rating bar, the circular photo and
 * the photo spinner. The field ivDriverPhoto reads id ImgDriverPhoto and driverPhotoProgressBar
 * reads img_driver_progress_bar, so field and id names differ and renaming one side needs the
 * other updated. Each lookup is required and throws if the id is absent or the view is of a
 * different class.
 */
package com.obsatix.fastfast.dialogs;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DialogDriverFound_ViewBinding implements Unbinder {
  public DialogDriverFound_ViewBinding(DialogDriverFound target, View source) {
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", CustomTextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tvDriverName, "field 'tvDriverName'", CustomTextView.class);
    target.tvDrivingSince = Utils.findRequiredViewAsType(source, R.id.tvDrivingSince, "field 'tvDrivingSince'", CustomTextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tvCarNo, "field 'tvCarNo'", CustomTextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.ivDriverPhoto = Utils.findRequiredViewAsType(source, R.id.ImgDriverPhoto, "field 'ivDriverPhoto'", CircleImageView.class);
    target.driverPhotoProgressBar = Utils.findRequiredViewAsType(source, R.id.img_driver_progress_bar, "field 'driverPhotoProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
