/*
 * Fills each view field of the destination row holder from the inflated row by layout id.
 * ButterKnife.bind finds this class through the holder's binary name with the _ViewBinding suffix.
 * All the work happens in the constructor, so the fields are set once, when the holder binds
 * itself. The adapter's TextWatchers and click listeners depend on these fields not being null.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;

public class AddressDestinationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * view is the inflated row root, and every lookup searches its subtree. If an id is missing or
   * its view has a different type, the ButterKnife Utils call throws an IllegalStateException
   * whose message carries the quoted field description. Renaming a layout id therefore has to be
   * mirrored here.
   */
  public AddressDestinationAdapter$ViewHolder_ViewBinding(AddressDestinationAdapter.ViewHolder viewHolder, View view) {
    viewHolder.RelDestination = Utils.findRequiredViewAsType(view, R.id.RelDestination, "field 'RelDestination'", RelativeLayout.class);
    // Plain findRequiredView is used where the holder field is a bare View, so no type cast is
    // checked.
    viewHolder.viewDestinationOverlay = Utils.findRequiredView(view, R.id.viewDestinationOverlay, "field 'viewDestinationOverlay'");
    viewHolder.Lin_circle_destination = Utils.findRequiredViewAsType(view, R.id.Lin_circle_destination, "field 'Lin_circle_destination'", LinearLayout.class);
    viewHolder.RelCompany = Utils.findRequiredViewAsType(view, R.id.RelCompany, "field 'RelCompany'", RelativeLayout.class);
    viewHolder.RelUnitNumber = Utils.findRequiredViewAsType(view, R.id.RelUnitNumber, "field 'RelUnitNumber'", RelativeLayout.class);
    // The layout id is spelled linPersonal while the field is LinPersonal, and the id here must
    // follow the layout's spelling.
    viewHolder.LinPersonal = Utils.findRequiredViewAsType(view, R.id.linPersonal, "field 'LinPersonal'", LinearLayout.class);
    viewHolder.RelInstruction = Utils.findRequiredViewAsType(view, R.id.RelInstruction, "field 'RelInstruction'", RelativeLayout.class);
    viewHolder.tv_destination = Utils.findRequiredViewAsType(view, R.id.tv_destination, "field 'tv_destination'", CustomTextView.class);
    viewHolder.et_destination = Utils.findRequiredViewAsType(view, R.id.et_destination, "field 'et_destination'", CustomEditView.class);
    viewHolder.tvCompanyDesti = Utils.findRequiredViewAsType(view, R.id.tvCompanyDesti, "field 'tvCompanyDesti'", CustomTextView.class);
    viewHolder.etCompanyDesti = Utils.findRequiredViewAsType(view, R.id.etCompanyDesti, "field 'etCompanyDesti'", CustomEditView.class);
    viewHolder.tvUnitNo = Utils.findRequiredViewAsType(view, R.id.tvUnitNo, "field 'tvUnitNo'", CustomTextView.class);
    viewHolder.etUnitNo = Utils.findRequiredViewAsType(view, R.id.etUnitNo, "field 'etUnitNo'", CustomEditView.class);
    viewHolder.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", CustomTextView.class);
    // etName is bound as a plain AutoCompleteTextView rather than a CustomEditView, because the
    // adapter calls setAdapter and setOnItemClickListener on it.
    viewHolder.etName = Utils.findRequiredViewAsType(view, R.id.etName, "field 'etName'", AutoCompleteTextView.class);
    viewHolder.tvPhone = Utils.findRequiredViewAsType(view, R.id.tvPhone, "field 'tvPhone'", CustomTextView.class);
    viewHolder.etPhone = Utils.findRequiredViewAsType(view, R.id.etPhone, "field 'etPhone'", CustomEditView.class);
    viewHolder.tvInstruction = Utils.findRequiredViewAsType(view, R.id.tvInstruction, "field 'tvInstruction'", CustomTextView.class);
    viewHolder.etInstruction = Utils.findRequiredViewAsType(view, R.id.etInstruction, "field 'etInstruction'", CustomEditView.class);
    viewHolder.ibtn_Delete = Utils.findRequiredViewAsType(view, R.id.ibtn_Delete, "field 'ibtn_Delete'", ImageButton.class);
    viewHolder.viewTop = Utils.findRequiredView(view, R.id.viewTop, "field 'viewTop'");
    viewHolder.viewExpand = Utils.findRequiredView(view, R.id.viewExpand, "field 'viewExpand'");
    viewHolder.tvCharacterDestination = Utils.findRequiredViewAsType(view, R.id.tvCharacterDestination, "field 'tvCharacterDestination'", CustomTextView.class);
  }

  /**
   * unbind does nothing, so the holder's fields keep their view references after it is called.
   */
  @Override
  public void unbind() {
  }
}
