/*
 * Binds MaintenanceActivity's title and message text views by id when the activity calls
 * ButterKnife.bind, and nulls them in unbind.
 */
package com.obsatix.fastfast.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

public class MaintenanceActivity_ViewBinding implements Unbinder {
  protected MaintenanceActivity target;

  public MaintenanceActivity_ViewBinding(MaintenanceActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or is not a CustomTextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", CustomTextView.class);
  }

  public void unbind() {
    MaintenanceActivity target = this.target;
    // A second unbind throws here, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
  }
}
