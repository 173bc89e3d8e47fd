/*
 * Activity holding three WheelPicker fields, which TestWheel_ViewBinding fills from a layout.
 */
package com.obsatix.fastfast;

import android.app.Activity;

import com.aigestudio.wheelpicker.WheelPicker;

public class TestWheel extends Activity {

    WheelPicker wheelLeft;
    WheelPicker wheelCenter;
    WheelPicker wheelRight;
}
