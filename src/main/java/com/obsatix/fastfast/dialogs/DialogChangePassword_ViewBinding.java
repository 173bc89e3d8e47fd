/*
 * Assigns all nine view fields of DialogChangePassword from the dialog's view tree when
 * ButterKnife.bind runs in its constructor. Every lookup is required: a missing id, or a view of
 * the wrong class, throws with the quoted field name in the message. So dialog_change_password
 * must contain each id, including LinBody. The tv fields are the labels and the et fields the
 * inputs that AppUtils.attachHintAnimator pairs.
 */
package com.obsatix.fastfast.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;

public class DialogChangePassword_ViewBinding implements Unbinder {
  public DialogChangePassword_ViewBinding(DialogChangePassword target, View source) {
    target.LinBody = Utils.findRequiredViewAsType(source, R.id.LinBody, "field 'LinBody'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", CustomTextView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", CustomTextView.class);
    target.tvCurrentPassword = Utils.findRequiredViewAsType(source, R.id.tvCurrentPassword, "field 'tvCurrentPassword'", CustomTextView.class);
    target.etCurrentPassword = Utils.findRequiredViewAsType(source, R.id.etCurrentPassword, "field 'etCurrentPassword'", CustomEditView.class);
    target.tvNewPassword = Utils.findRequiredViewAsType(source, R.id.tvNewPassword, "field 'tvNewPassword'", CustomTextView.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", CustomEditView.class);
    target.tvReType = Utils.findRequiredViewAsType(source, R.id.tvReType, "field 'tvReType'", CustomTextView.class);
    target.etReType = Utils.findRequiredViewAsType(source, R.id.etReType, "field 'etReType'", CustomEditView.class);
  }

  /**
   * No teardown is done, so the fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
