/*
 * Fills the seventeen view fields of a HistoryDetailsDestinationAdapter.ViewHolder from one
 * inflated destination row, and clears them again on unbind. Plain View fields use
 * findRequiredView with no cast. Typed fields use findRequiredViewAsType, which checks the found
 * view against the given class. A missing id or a view of the wrong type therefore fails when the
 * holder is built, not later when the adapter first uses the field. unbind releases the holder
 * first, so calling it twice throws IllegalStateException.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

public class HistoryDetailsDestinationAdapter$ViewHolder_ViewBinding implements Unbinder {
  protected HistoryDetailsDestinationAdapter.ViewHolder target;

  public HistoryDetailsDestinationAdapter$ViewHolder_ViewBinding(HistoryDetailsDestinationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The connector views viewTop, viewExpand, viewMiddle and viewLine are kept as plain View,
    // because the adapter only toggles their visibility.
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    target.viewExpand = Utils.findRequiredView(source, R.id.viewExpand, "field 'viewExpand'");
    target.viewMiddle = Utils.findRequiredView(source, R.id.viewMiddle, "field 'viewMiddle'");
    target.LinDetails_destination = Utils.findRequiredViewAsType(source, R.id.LinDetails_destination, "field 'LinDetails_destination'", LinearLayout.class);
    target.RelSign = Utils.findRequiredViewAsType(source, R.id.RelSign, "field 'RelSign'", RelativeLayout.class);
    target.RelInstruction = Utils.findRequiredViewAsType(source, R.id.RelInstruction, "field 'RelInstruction'", RelativeLayout.class);
    target.LinSignWrap = Utils.findRequiredViewAsType(source, R.id.LinSignWrap, "field 'LinSignWrap'", LinearLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.tvCharacter_destination = Utils.findRequiredViewAsType(source, R.id.tvCharacter_destination, "field 'tvCharacter_destination'", CustomTextView.class);
    target.tv_Name_destination = Utils.findRequiredViewAsType(source, R.id.tv_Name_destination, "field 'tv_Name_destination'", CustomTextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", CustomTextView.class);
    // Both contact fields are bound as CustomTextView, and the adapter only sets their text.
    target.etName_destination = Utils.findRequiredViewAsType(source, R.id.etName_destination, "field 'etName_destination'", CustomTextView.class);
    target.etPhone_destination = Utils.findRequiredViewAsType(source, R.id.etPhone_destination, "field 'etPhone_destination'", CustomTextView.class);
    target.tvLabelReceivedBy = Utils.findRequiredViewAsType(source, R.id.tvLabelReceivedBy, "field 'tvLabelReceivedBy'", CustomTextView.class);
    target.tv_ReceivedBy_Value = Utils.findRequiredViewAsType(source, R.id.tv_ReceivedBy_Value, "field 'tv_ReceivedBy_Value'", CustomTextView.class);
    target.img_sign = Utils.findRequiredViewAsType(source, R.id.img_sign, "field 'img_sign'", ImageView.class);
    // The layout id is et_Instruction, with a capital I, while the field is et_instruction; the
    // lookup goes by the id.
    target.et_instruction = Utils.findRequiredViewAsType(source, R.id.et_Instruction, "field 'et_instruction'", CustomTextView.class);
  }

  public void unbind() {
    HistoryDetailsDestinationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row's views be released even if the holder object itself stays
    // referenced.
    target.viewTop = null;
    target.viewExpand = null;
    target.viewMiddle = null;
    target.LinDetails_destination = null;
    target.RelSign = null;
    target.RelInstruction = null;
    target.LinSignWrap = null;
    target.viewLine = null;
    target.tvCharacter_destination = null;
    target.tv_Name_destination = null;
    target.tv_address = null;
    target.etName_destination = null;
    target.etPhone_destination = null;
    target.tvLabelReceivedBy = null;
    target.tv_ReceivedBy_Value = null;
    target.img_sign = null;
    target.et_instruction = null;
  }
}
