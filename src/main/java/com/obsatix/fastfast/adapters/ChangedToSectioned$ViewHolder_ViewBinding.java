/*
 * Fills the four view fields of ChangedToSectioned$ViewHolder from a row view by id and clears
 * them on unbind. It uses the same ids, tvHeader, tvDescription, ibtnButton and RelMain, as the
 * favourite-address binding, so a layout that defines them fits both holders.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

public class ChangedToSectioned$ViewHolder_ViewBinding implements Unbinder {

  protected ChangedToSectioned$ViewHolder target;

  public ChangedToSectioned$ViewHolder_ViewBinding(ChangedToSectioned$ViewHolder target, View source) {
    this.target = target;

    // Throws when the row lacks tvHeader or it is not a CustomTextView; the other three lookups
    // follow the same rule.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", CustomTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", CustomTextView.class);
    target.ibtnButton = Utils.findRequiredViewAsType(source, R.id.ibtnButton, "field 'ibtnButton'", ImageButton.class);
    target.RelMain = Utils.findRequiredViewAsType(source, R.id.RelMain, "field 'RelMain'", RelativeLayout.class);
  }



  public void unbind() {
    ChangedToSectioned$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled before the fields, a repeated call hits the exception above.
    this.target = null;

    target.tvHeader = null;
    target.tvDescription = null;
    target.ibtnButton = null;
    target.RelMain = null;
  }
}
