/*
 * Looks up TestWheel's three wheel pickers by id in a source view and stores them in its fields;
 * unbind clears them.
 */
package com.obsatix.fastfast;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;

public class TestWheel_ViewBinding implements Unbinder {
    protected TestWheel target;

    public TestWheel_ViewBinding(TestWheel target, View source) {
        this.target = target;

        // Throws, naming the field in the message, if the id is absent or the view is not a
        // WheelPicker.
        target.wheelLeft = Utils.findRequiredViewAsType(source, R.id.main_wheel_left, "field 'wheelLeft'", WheelPicker.class);
        target.wheelCenter = Utils.findRequiredViewAsType(source, R.id.main_wheel_center, "field 'wheelCenter'", WheelPicker.class);
        target.wheelRight = Utils.findRequiredViewAsType(source, R.id.main_wheel_right, "field 'wheelRight'", WheelPicker.class);
    }

    public void unbind() {
        TestWheel target = this.target;
        // target is nulled first, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wheelLeft = null;
        target.wheelCenter = null;
        target.wheelRight = null;

    }
}
