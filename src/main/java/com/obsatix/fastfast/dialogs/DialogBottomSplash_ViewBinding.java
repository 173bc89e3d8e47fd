/*
 * Fills DialogBottomSplash's two click targets from the dialog's view tree when ButterKnife.bind
 * runs in its constructor. A missing id, or a view of another class, makes the lookup throw, so
 * the layout must supply both.
 */
package com.obsatix.fastfast.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomButton;
import com.obsatix.fastfast.views.CustomTextView;

public class DialogBottomSplash_ViewBinding implements Unbinder {
  public DialogBottomSplash_ViewBinding(DialogBottomSplash target, View source) {
    target.btnLoginOrRegister = Utils.findRequiredViewAsType(source, R.id.btnLoginOrRegister, "field 'btnLoginOrRegister'", CustomButton.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", CustomTextView.class);
  }

  /**
   * Nothing is released here, so the fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
