/*
 * Connects DialogBottomDate's view fields to views in its layout and sends the Done and Cancel
 * clicks to its onClick. The constructor runs during the ButterKnife.bind call in the dialog's
 * constructor, so every field is set before setupUi reads it. Every lookup is required: a missing
 * id or a view of the wrong type makes it throw, and the dialog then fails to construct.
 */
package com.obsatix.fastfast.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.obsatix.fastfast.R;

public class DialogBottomDate_ViewBinding implements Unbinder {
    protected DialogBottomDate target;

    public DialogBottomDate_ViewBinding(DialogBottomDate target, View source) {
        this.target = target;

        target.mainFrame = Utils.findRequiredViewAsType(source, R.id.mainFrame, "field 'mainFrame'", ViewGroup.class);
        target.dateLeftWheel = Utils.findRequiredViewAsType(source, R.id.main_wheel_left, "field 'dateLeftWheel'", WheelPicker.class);
        target.timeCenterWheel = Utils.findRequiredViewAsType(source, R.id.main_wheel_center, "field 'timeCenterWheel'", WheelPicker.class);
        target.amPmRightWheel = Utils.findRequiredViewAsType(source, R.id.main_wheel_right, "field 'amPmRightWheel'", WheelPicker.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.drop_off_rg, "field 'radioGroup'", RadioGroup.class);
        target.pickerFrame = Utils.findRequiredViewAsType(source, R.id.picker_wheel_frame, "field 'pickerFrame'", ViewGroup.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'titleTv'", TextView.class);
        target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'descriptionTv'", TextView.class);
        // Done and Cancel are not stored in fields; they only get click listeners.
        // DebouncingOnClickListener ignores a click that closely follows another, which damps
        // double taps on Done.
        Utils.findRequiredView(source, R.id.tvDone, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Can run only once: it clears the stored target and every bound field, and a second call
     * throws IllegalStateException. The click listeners stay attached to their views.
     */
    public void unbind() {
        DialogBottomDate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainFrame = null;
        target.dateLeftWheel = null;
        target.timeCenterWheel = null;
        target.amPmRightWheel = null;
        target.radioGroup = null;
        target.pickerFrame = null;
        target.titleTv = null;
        target.descriptionTv = null;
    }
}
