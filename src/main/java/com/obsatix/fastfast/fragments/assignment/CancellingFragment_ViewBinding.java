/*
 * Connects CancellingFragment's code button, its four code views and ibtn_temp to the inflated
 * layout when ButterKnife binds the fragment, and sets them all to null on unbind; a missing id or
 * a wrong view type makes the lookup throw.
 */
package com.obsatix.fastfast.fragments.assignment;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

public class CancellingFragment_ViewBinding implements Unbinder {
    protected CancellingFragment target;

    public CancellingFragment_ViewBinding(CancellingFragment cancellingFragment, View view) {
        this.target = cancellingFragment;

        // The ibtn_Get field is bound to the view with the ibtn_GetCode id.
        cancellingFragment.ibtn_Get = Utils.findRequiredViewAsType(view, R.id.ibtn_GetCode, "field 'ibtn_Get'", ImageButton.class);
        cancellingFragment.etFirst = Utils.findRequiredViewAsType(view, R.id.etFirst, "field 'etFirst'", CustomTextView.class);
        cancellingFragment.etSecond = Utils.findRequiredViewAsType(view, R.id.etSecond, "field 'etSecond'", CustomTextView.class);
        cancellingFragment.etThird = Utils.findRequiredViewAsType(view, R.id.etThird, "field 'etThird'", CustomTextView.class);
        cancellingFragment.etFourth = Utils.findRequiredViewAsType(view, R.id.etFourth, "field 'etFourth'", CustomTextView.class);
        // ibtn_temp is typed as a CustomTextView, so the layout view with this id must be one.
        cancellingFragment.ibtn_temp = Utils.findRequiredViewAsType(view, R.id.ibtn_temp, "field 'ibtn_temp'", CustomTextView.class);
    }

    public void unbind() {
        CancellingFragment target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibtn_Get = null;
        target.etFirst = null;
        target.etSecond = null;
        target.etThird = null;
        target.etFourth = null;
        target.ibtn_temp = null;
    }
}
