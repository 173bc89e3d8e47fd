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
  public HistoryDetailsDestinationAdapter$ViewHolder_ViewBinding(HistoryDetailsDestinationAdapter.ViewHolder target,
      View source) {
    // Plain views are bound without a type cast; the rest are cast to the class given and fail on
    // a mismatch.
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    target.viewExpand = Utils.findRequiredView(source, R.id.viewExpand, "field 'viewExpand'");
    target.viewMiddle = Utils.findRequiredView(source, R.id.viewMiddle, "field 'viewMiddle'");
    target.LinDetails_destination = Utils.b(source, R.id.LinDetails_destination, "field 'LinDetails_destination'", LinearLayout.class);
    target.RelSign = Utils.b(source, R.id.RelSign, "field 'RelSign'", RelativeLayout.class);
    target.RelInstruction = Utils.b(source, R.id.RelInstruction, "field 'RelInstruction'", RelativeLayout.class);
    target.LinSignWrap = Utils.b(source, R.id.LinSignWrap, "field 'LinSignWrap'", LinearLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.tvCharacter_destination = Utils.b(source, R.id.tvCharacter_destination, "field 'tvCharacter_destination'", CustomTextView.class);
    target.tv_Name_destination = Utils.b(source, R.id.tv_Name_destination, "field 'tv_Name_destination'", CustomTextView.class);
    target.tv_address = Utils.b(source, R.id.tv_address, "field 'tv_address'", CustomTextView.class);
    target.etName_destination = Utils.b(source, R.id.etName_destination, "field 'etName_destination'", CustomTextView.class);
    target.etPhone_destination = Utils.b(source, R.id.etPhone_destination, "field 'etPhone_destination'", CustomTextView.class);
    target.tvLabelReceivedBy = Utils.b(source, R.id.tvLabelReceivedBy, "field 'tvLabelReceivedBy'", CustomTextView.class);
    target.tv_ReceivedBy_Value = Utils.b(source, R.id.tv_ReceivedBy_Value, "field 'tv_ReceivedBy_Value'", CustomTextView.class);
    target.img_sign = Utils.b(source, R.id.img_sign, "field 'img_sign'", ImageView.class);
    // The layout id is et_Instruction with a capital I, while the field is et_instruction.
    target.et_instruction = Utils.b(source, R.id.et_Instruction, "field 'et_instruction'", CustomTextView.class);
  }
}
