/*
 * Sets DialogEnterPostalCode's title, two buttons, floating label and input from its view tree.
 * btnCancel is read from the id btnCacnel, so the layout must use that exact id. Every lookup is
 * required and throws if the id is absent or the view is not the expected class.
 */
package com.obsatix.fastfast.dialogs;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;

public class DialogEnterPostalCode_ViewBinding implements Unbinder {
  public DialogEnterPostalCode_ViewBinding(DialogEnterPostalCode target, View source) {
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCacnel, "field 'btnCancel'", Button.class);
    target.btnOK = Utils.findRequiredViewAsType(source, R.id.btnOK, "field 'btnOK'", Button.class);
    target.tvPostalCode = Utils.findRequiredViewAsType(source, R.id.tvPostalCode, "field 'tvPostalCode'", CustomTextView.class);
    target.etPostalCode = Utils.findRequiredViewAsType(source, R.id.etPostalCode, "field 'etPostalCode'", CustomEditView.class);
  }

  @Override
  public void unbind() {
  }
}
