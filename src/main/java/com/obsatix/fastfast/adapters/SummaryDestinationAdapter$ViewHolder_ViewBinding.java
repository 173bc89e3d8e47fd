/*
 * Generated binder for a destination summary row that fills twelve holder fields from the row
 * view. The connector views viewLine, viewExpand and viewMiddle are fetched as plain Views with
 * findRequiredView. The layouts and texts use findRequiredViewAsType and must match their declared
 * classes. Unbind drops the holder reference and nulls every field, and a second call throws.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

public class SummaryDestinationAdapter$ViewHolder_ViewBinding implements Unbinder {

  protected SummaryDestinationAdapter.ViewHolder target;

  public SummaryDestinationAdapter$ViewHolder_ViewBinding(SummaryDestinationAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView only checks that the id exists; no cast is needed because the fields are
    // typed View.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.viewExpand = Utils.findRequiredView(source, R.id.viewExpand, "field 'viewExpand'");
    target.LinDetails_destination = Utils.findRequiredViewAsType(source, R.id.LinDetails_destination, "field 'LinDetails_destination'", LinearLayout.class);
    // LinSignWrap must be bound here because the holder constructor hides it right after binding.
    target.LinSignWrap = Utils.findRequiredViewAsType(source, R.id.LinSignWrap, "field 'LinSignWrap'", LinearLayout.class);
    target.viewMiddle = Utils.findRequiredView(source, R.id.viewMiddle, "field 'viewMiddle'");
    target.tvCharacter_destination = Utils.findRequiredViewAsType(source, R.id.tvCharacter_destination, "field 'tvCharacter_destination'", CustomTextView.class);
    target.tv_Name_destination = Utils.findRequiredViewAsType(source, R.id.tv_Name_destination, "field 'tv_Name_destination'", CustomTextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", CustomTextView.class);
    // etName_destination, etPhone_destination and et_Instruction are bound as CustomTextView, so
    // the layout must declare that class for each.
    target.etName_destination = Utils.findRequiredViewAsType(source, R.id.etName_destination, "field 'etName_destination'", CustomTextView.class);
    target.etPhone_destination = Utils.findRequiredViewAsType(source, R.id.etPhone_destination, "field 'etPhone_destination'", CustomTextView.class);
    target.et_Instruction = Utils.findRequiredViewAsType(source, R.id.et_Instruction, "field 'et_Instruction'", CustomTextView.class);
    target.tv_ReceivedBy_Value = Utils.findRequiredViewAsType(source, R.id.tv_ReceivedBy_Value, "field 'tv_ReceivedBy_Value'", CustomTextView.class);
  }



  public void unbind() {
    SummaryDestinationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.viewExpand = null;
    target.LinDetails_destination = null;
    target.LinSignWrap = null;
    target.viewMiddle = null;
    target.tvCharacter_destination = null;
    target.tv_Name_destination = null;
    target.tv_address = null;
    target.etName_destination = null;
    target.etPhone_destination = null;
    target.et_Instruction = null;
    target.tv_ReceivedBy_Value = null;
  }
}
