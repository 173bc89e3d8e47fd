/*
 * Fills MainActivity's thirteen view fields by id from the source view: the radio row, three
 * delivery-step buttons, the content frame, a Facebook login button, the overlay, header, back
 * button, RelTop, RelInnBack, the drawer layout and its RecyclerView. unbind clears them all once.
 */
package com.obsatix.fastfast.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;
import com.facebook.login.widget.LoginButton;

public class MainActivity_ViewBinding implements Unbinder {
	/**
	 * Null after unbind; a second unbind sees that and throws.
	 */
	protected MainActivity target;

	public MainActivity_ViewBinding(MainActivity target, View source) {
		this.target = target;

		// The view with id RelRadio must be a LinearLayout, or this lookup throws naming the
		// field.
		target.RelRadio = Utils.findRequiredViewAsType(source, R.id.RelRadio, "field 'RelRadio'", LinearLayout.class);
		target.btn_arrange_delivery_step_01 = Utils.findRequiredViewAsType(source, R.id.btn_arrange_delivery_step_01, "field 'btn_arrange_delivery_step_01'", ImageButton.class);
		target.btn_arrange_delivery_step_02 = Utils.findRequiredViewAsType(source, R.id.btn_arrange_delivery_step_02, "field 'btn_arrange_delivery_step_02'", ImageButton.class);
		target.btn_arrange_delivery_step_03  = Utils.findRequiredViewAsType(source, R.id.btn_arrange_delivery_step_03, "field 'btn_arrange_delivery_step_03'", ImageButton.class);
		target.content_frame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'content_frame'", RelativeLayout.class);
		// btnInn must be a Facebook LoginButton in the layout; any other view type makes the
		// lookup throw.
		target.btnInn = Utils.findRequiredViewAsType(source, R.id.btnInn, "field 'btnInn'", LoginButton.class);
		target.RelTrans = Utils.findRequiredViewAsType(source, R.id.RelTrans, "field 'RelTrans'", RelativeLayout.class);
		target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", CustomTextView.class);
		target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtnBack, "field 'ibtnBack'", ImageButton.class);
		target.RelTop = Utils.findRequiredViewAsType(source, R.id.RelTop, "field 'RelTop'", RelativeLayout.class);
		target.RelInnBack = Utils.findRequiredViewAsType(source, R.id.RelInnBack, "field 'RelInnBack'", RelativeLayout.class);
		// Two ids differ from their fields: drawer_layout feeds mDrawerLayout and rv_left_drawer
		// feeds rvLeftDrawer.
		target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
		target.rvLeftDrawer = Utils.findRequiredViewAsType(source, R.id.rv_left_drawer, "field 'rvLeftDrawer'", RecyclerView.class);
	}

	public void unbind() {
		MainActivity target = this.target;
		// target is cleared before the fields, so the check here rejects a repeated call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Each of the thirteen fields bound above is nulled, so the activity stops holding its
		// views; a field added to the constructor needs a matching line here.
		target.RelRadio = null;
		target.btn_arrange_delivery_step_01 = null;
		target.btn_arrange_delivery_step_02 = null;
		target.btn_arrange_delivery_step_03 = null;
		target.content_frame = null;
		target.btnInn = null;
		target.RelTrans = null;
		target.tvHeader = null;
		target.ibtnBack = null;
		target.RelTop = null;
		target.RelInnBack = null;
		target.mDrawerLayout = null;
		target.rvLeftDrawer = null;
	}
}
