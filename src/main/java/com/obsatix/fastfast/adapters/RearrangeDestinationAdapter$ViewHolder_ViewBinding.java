package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;

/**
 * Binds the drag handle, letter badge, address field and its hint label; the hint label must be
 * present before the holder's constructor calls attachHintAnimator.
 */
public class RearrangeDestinationAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RearrangeDestinationAdapter$ViewHolder_ViewBinding(RearrangeDestinationAdapter.ViewHolder viewHolder, View view) {
        
        viewHolder.RelDestinationLocation = Utils.b(view, R.id.RelDestinationLocation, "field 'RelDestinationLocation'", ConstraintLayout.class);
        viewHolder.Lin_circle_destination = Utils.b(view, R.id.Lin_circle_destination, "field 'Lin_circle_destination'", LinearLayout.class);
        viewHolder.et_destination = Utils.b(view, R.id.et_destination, "field 'et_destination'", CustomEditView.class);
        viewHolder.tvCharacterDestination = Utils.b(view, R.id.tvCharacterDestination, "field 'tvCharacterDestination'", CustomTextView.class);
        viewHolder.tv_destination = Utils.b(view, R.id.tv_destination, "field 'tv_destination'", CustomTextView.class);
    }
}
