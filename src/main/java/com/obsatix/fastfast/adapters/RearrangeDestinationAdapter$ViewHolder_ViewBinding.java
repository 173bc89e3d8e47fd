/*
 * Looks up the five views of one RearrangeDestinationAdapter row and assigns them to its nested
 * ViewHolder, which ButterKnife.bind reaches by the holder's binary name plus _ViewBinding. All
 * assignments finish before the holder's constructor goes on, which matters because it hands
 * tv_destination and et_destination to the hint animator right after binding.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;

public class RearrangeDestinationAdapter$ViewHolder_ViewBinding implements Unbinder {
    protected RearrangeDestinationAdapter.ViewHolder target;

    public RearrangeDestinationAdapter$ViewHolder_ViewBinding(RearrangeDestinationAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;

        
        // Each call throws if its id is absent from the inflated row or the view has another type;
        // the fields are protected but reachable here because both classes share a package.
        viewHolder.RelDestinationLocation = Utils.findRequiredViewAsType(view, R.id.RelDestinationLocation, "field 'RelDestinationLocation'", ConstraintLayout.class);
        viewHolder.Lin_circle_destination = Utils.findRequiredViewAsType(view, R.id.Lin_circle_destination, "field 'Lin_circle_destination'", LinearLayout.class);
        viewHolder.et_destination = Utils.findRequiredViewAsType(view, R.id.et_destination, "field 'et_destination'", CustomEditView.class);
        viewHolder.tvCharacterDestination = Utils.findRequiredViewAsType(view, R.id.tvCharacterDestination, "field 'tvCharacterDestination'", CustomTextView.class);
        viewHolder.tv_destination = Utils.findRequiredViewAsType(view, R.id.tv_destination, "field 'tv_destination'", CustomTextView.class);
    }

    public void unbind() {
        RearrangeDestinationAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first means a second unbind hits the check and throws.
        this.target = null;

        target.RelDestinationLocation = null;
        target.Lin_circle_destination = null;
        target.et_destination = null;
        target.tvCharacterDestination = null;
        target.tv_destination = null;
    }
}
