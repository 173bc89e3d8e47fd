/*
 * Shows a bottom-anchored dialog with three wheels (date, time slot and AM/PM) and reports the
 * chosen values to a FilterListener when Done is pressed. The constructor inflates the layout and
 * lets ButterKnife bind the view fields. It then calls setupUi, which fills each wheel and records
 * its first item as the starting selection. Each wheel's listener keeps its selected field
 * current, and picking a time slot also moves the AM/PM wheel. onClick passes Done to handleDone:
 * in dropOffMode it checks the choice against the pick-up time given through setTimeSlots, and in
 * other modes confirmSelection checks it against today and the current time. Both paths build the
 * same three value objects from the selections, call the listener, and only then dismiss.
 */
package com.obsatix.fastfast.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.aigestudio.wheelpicker.WheelPicker;
import com.obsatix.fastfast.R;
import com.obsatix.fastfast.activities.MainActivity;
import com.obsatix.fastfast.callbacks.FilterListener;
import com.obsatix.fastfast.entitties.requiredEntities.KeyIntValueString;
import com.obsatix.fastfast.entitties.requiredEntities.KeyStringValueString;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.DateTimeUtils;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * Bottom-sheet dialog for picking a date, a time slot and AM/PM. Behaviour depends on mode:
 * dropOffMode offers only the first upcoming date plus a radio toggle that shows or hides the picker,
 * and other modes offer every upcoming date.
 */
public class DialogBottomDate extends Dialog {
    protected ViewGroup mainFrame;
    protected WheelPicker dateLeftWheel;
    protected WheelPicker timeCenterWheel;
    protected WheelPicker amPmRightWheel;
    protected RadioGroup radioGroup;
    protected ViewGroup pickerFrame;
    /**
     * Backing list for the date wheel; wheel positions index straight into it, so its order must
     * match the data handed to dateLeftWheel.
     */
    private List<WheelPicker.Item> dateItems = new ArrayList<>();
    /**
     * Current wheel selections, seeded with each wheel's first item during setup and replaced by
     * the wheel listeners; handleDone and confirmSelection read them.
     */
    private WheelPicker.Item selectedTime;
    private WheelPicker.Item selectedDate;
    private WheelPicker.Item selectedAmPm;
    /**
     * Set only through setTimeSlots and read only in dropOffMode, where their two values joined by
     * a space form the start time passed to hoursBetween.
     */
    private KeyIntValueString pickUpTime;
    private KeyIntValueString dropOffTime;
    protected TextView titleTv;
    protected TextView descriptionTv;
    private Activity activity;
    /**
     * Compared with AppConstants.pickUpMode and dropOffMode to choose the title, the date list,
     * the radio toggle and the Done handling.
     */
    private int mode;
    /**
     * Starts true so that, in dropOffMode, tapping Done before touching the radio group reports no
     * time (all-null filter).
     */
    private boolean pickerHidden = true;
    /**
     * Receives every result, either the date, time-slot and AM/PM objects or three nulls, and
     * every call passes mode as the last argument.
     */
    private FilterListener listener;

    public DialogBottomDate(Context mContext, int mode, FilterListener filterListener) {
        super(mContext);
        // The cast requires an Activity context; any other Context throws ClassCastException here.
        this.activity = (Activity) mContext;
        this.mode = mode;
        this.listener = filterListener;

        // requestWindowFeature must come before setContentView, and setContentView before
        // ButterKnife.bind, because the binding looks the view fields up in the inflated layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_date_choose);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The transparent window background lets the layout's own background show, and the layout
        // makes the sheet span the full width at its content's height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().windowAnimations = R.style.MaterialDialogSheet;
        getWindow().getAttributes().windowAnimations = R.style.CustomAnimations_slidebottom;

        getWindow().setGravity(Gravity.BOTTOM);

        // Fills the view fields and the Done and Cancel click handlers through
        // DialogBottomDate_ViewBinding; setupUi needs those fields set, so it must run afterwards.
        ButterKnife.bind(this);
        setupUi();
    }

    // Rounded hour difference between two "hh:mm a" times, or -1 on error
    private int hoursBetween(String startDateStr, String endDateStr) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
        try {
            Date date1 = simpleDateFormat.parse(startDateStr);
            Date date2 = simpleDateFormat.parse(endDateStr);
            Timber.d("date1 " + startDateStr);
            Timber.d("date2 " + endDateStr);

            // The last two characters of each string are its AM/PM marker; a PM start with an AM
            // end shows the error toast and returns -1 rather than being counted across midnight.
            String curTimeAmPm = startDateStr.substring(startDateStr.length() - 2);
            String chooseTimeAmPm = endDateStr.substring(endDateStr.length() - 2);

            Timber.d("current AMPM : " + curTimeAmPm + ". choose am pm : " + chooseTimeAmPm);

            if (curTimeAmPm.equalsIgnoreCase("PM") && chooseTimeAmPm.equalsIgnoreCase("AM")) {
                showError();
                return -1;
            }

            // Both strings are parsed by the same time-only pattern, so they fall on the same base
            // day and the difference is the gap between the two times of day in milliseconds.
            long difference = date2.getTime() - date1.getTime();
            Timber.d("difference " + difference);

            if (difference < 0) {
                Date dateMax = simpleDateFormat.parse(startDateStr);
                Date dateMin = simpleDateFormat.parse(endDateStr);
                difference = (dateMax.getTime() - date1.getTime()) + (date2.getTime() - dateMin.getTime());
            }

            // Splits the gap into whole days, hours and leftover minutes. Example: 02:00 PM to
            // 05:30 PM is 12,600,000 ms, which gives 0 days, 3 hours and 30 minutes, so hourMin is
            // 3.5 and the method returns 4.
            int days = (int) (difference / (1000 * 60 * 60 * 24));
            int hours = (int) ((difference - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60));
            int min = (int) (difference - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);
            Timber.d("Hours: " + hours + ", Mins: " + min);

            // Minutes count as a fraction of an hour: 2 h 5 min is 2.08 h.
            float hourMin = hours + min / 60f;

            Timber.d("hour Min " + hourMin);
            // Rounds half up, so 2 h 30 min gives 3 and 2 h 5 min gives 2; a negative difference
            // gives a negative result.
            return Math.round(hourMin);
        } catch (ParseException e) {
            // A string that doesn't match "hh:mm a" ends here and the method returns -1, which
            // both callers treat as too few hours.
            e.printStackTrace();
        }

        return -1;
    }

    private void setupUi() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        if (activity instanceof MainActivity)
            activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;

        // Each setup call gives its wheel data and seeds the matching selected field, so Done
        // works even if the user never scrolls.
        setupDateWheel();
        setupTimeWheel();
        setupAmPmWheel();

        // Only pickUpMode keeps the pick-up title and description; every other mode shows the
        // drop-off title.
        if (mode != AppConstants.pickUpMode) {
            titleTv.setText((activity.getString(R.string.label_choose_dropOff)));
            descriptionTv.setVisibility(View.GONE);
        }

        // The swipe behaviour needs the dismiss view's layout params to be
        // CoordinatorLayout.LayoutParams, so that view must sit directly inside a
        // CoordinatorLayout; a swipe from start to end closes the dialog.
        View dismissView = findViewById(R.id.dismiss);
        CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) dismissView.getLayoutParams();
        SwipeDismissBehavior swipe = new SwipeDismissBehavior();
        swipe.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
        swipe.setListener(new SwipeDismissBehavior.OnDismissListener() {
            @Override
            public void onDragStateChanged(int state) {

            }

            @Override
            public void onDismiss(View view) {
                dismiss();
            }
        });
        p.setBehavior(swipe);
        // In dropOffMode the picker starts invisible and only appears once the today option is
        // checked. The alpha fade does not remove the frame from the layout.
        if (mode == AppConstants.dropOffMode) {
            radioGroup.setVisibility(View.VISIBLE);
            pickerFrame.animate().alpha(0.0f).setDuration(300).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        }

        // The listener is attached in every mode, but only dropOffMode makes the radio group
        // visible here. Any choice other than today_rb sets pickerHidden, so Done then reports
        // nulls.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.today_rb) {
                pickerHidden = false;
                pickerFrame.animate().alpha(1.0f).setDuration(300).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            } else {
                pickerHidden = true;
                pickerFrame.animate().alpha(0.0f).setDuration(300).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            }
        });
    }

    /**
     * Fills the AM/PM wheel and starts on option 0. The listener reads getAmPmOptions again by
     * position, so that list must keep the order of the wheel data.
     */
    private void setupAmPmWheel() {
        amPmRightWheel.setData(DateTimeUtils.getAmPmOptions());
        amPmRightWheel.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int position) {
            }

            @Override
            public void onWheelSelected(int position) {
                selectedAmPm = DateTimeUtils.getAmPmOptions().get(position);
            }
        });
        selectedAmPm = DateTimeUtils.getAmPmOptions().get(0);
    }

    /**
     * getUpcomingDates must return at least one entry, because both branches and the starting
     * selection read index 0. Each item carries its entry's Date, which confirmSelection compares
     * with today.
     */
    private void setupDateWheel() {
        // dropOffMode offers only the first upcoming date
        if (mode != AppConstants.dropOffMode)
            for (KeyStringValueString keyStringValueString : DateTimeUtils.getUpcomingDates()) {
                WheelPicker.Item item = new WheelPicker.Item(keyStringValueString.getKey(), keyStringValueString.getValue());
                item.setDate(keyStringValueString.getDate());
                dateItems.add(item);
            }
        else {
            KeyStringValueString keyStringValueString = DateTimeUtils.getUpcomingDates().get(0);
            WheelPicker.Item item = new WheelPicker.Item(keyStringValueString.getKey(), keyStringValueString.getValue());
            item.setDate(keyStringValueString.getDate());
            dateItems.add(item);
        }
        dateLeftWheel.setData(dateItems);
        dateLeftWheel.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int position) {
            }

            @Override
            public void onWheelSelected(int position) {
                selectedDate = dateItems.get(position);
                Timber.d("Choose Date " + selectedDate.toString());
            }
        });
        selectedDate = dateItems.get(0);
    }

    /**
     * The slot list is read again by position on every selection, so getTimeSlots must return the
     * same order on each call.
     */
    private void setupTimeWheel() {
        timeCenterWheel.setData(DateTimeUtils.getTimeSlots());
        timeCenterWheel.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int position) {
            }

            @Override
            public void onWheelSelected(int position) {
                // Slot positions 0 to 2 switch the AM/PM wheel to index 0, and later slots switch
                // it to index 1; selectedAmPm follows the wheel.
                amPmRightWheel.setSelectedItemPosition(position > 2 ? 1 : 0);
                selectedAmPm = DateTimeUtils.getAmPmOptions().get(position > 2 ? 1 : 0);
                selectedTime = DateTimeUtils.getTimeSlots().get(position);
            }
        });
        selectedTime = DateTimeUtils.getTimeSlots().get(0);
    }

    /**
     * dateOption is ignored. pickUpTime and dropOffTime must be set before Done is pressed in
     * dropOffMode with the picker showing, or handleDone throws NullPointerException.
     */
    public void setTimeSlots(WheelPicker.Item dateOption, KeyIntValueString pickUpTime, KeyIntValueString dropOffTime) {
        this.pickUpTime = pickUpTime;
        this.dropOffTime = dropOffTime;
    }

    /**
     * Receives the Done and Cancel clicks wired by DialogBottomDate_ViewBinding; any other id is
     * ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvDone:
                handleDone(selectedDate);
                break;
        }
    }

    /**
     * Outside dropOffMode this hands off to confirmSelection, which dismisses on its own. In
     * dropOffMode this method dismisses after reporting, unless the hour check returns early.
     */
    private void handleDone(WheelPicker.Item selected) {
        if (mode != AppConstants.dropOffMode) {
            confirmSelection();
        } else {
            if (pickerHidden) {
                listener.onFilterApplied(null, null, null, mode);
            } else {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
                // Together, the value and the marker must match "hh:mm a", and so must the stored
                // start string; otherwise hoursBetween returns -1 and the toast below blocks Done.
                String choosePickUpTime = selectedTime.value + " " + selectedAmPm.value;
                String tmpPickUpDropOffTime = pickUpTime.getValue() + " " + dropOffTime.getValue();

                int hours = hoursBetween(tmpPickUpDropOffTime, choosePickUpTime);
                Timber.d("drop off hour different : " + hours);
                // The choice must be at least one rounded hour after the stored time. Example: a
                // start of 02:00 PM and a choice of 02:20 PM give 0.33 hours, which rounds to 0,
                // so the toast shows and the dialog stays open.
                if (hours <= 0) {
                    Toast.makeText(activity, "Time must be larger than Pick Up Hour", Toast.LENGTH_SHORT).show();
                    return;
                }
                Timber.d(" Done Choose Date Time : " + selectedDate.value + " " + selectedTime.value + " " + selectedAmPm.value);
                // The third object carries the AM/PM item. Integer.parseInt needs both wheel keys
                // to be numeric strings, or it throws NumberFormatException.
                KeyStringValueString dateOption = new KeyStringValueString(selectedDate.key, selectedDate.value);
                dateOption.setDate(selectedDate.getDate());

                KeyIntValueString pickUpTime = new KeyIntValueString();
                pickUpTime.setKey(Integer.parseInt(selectedTime.key));
                pickUpTime.setValue(selectedTime.value);

                KeyIntValueString dropOffTime = new KeyIntValueString();
                dropOffTime.setKey(Integer.parseInt(selectedAmPm.key));
                dropOffTime.setValue(selectedAmPm.value);

                listener.onFilterApplied(dateOption, pickUpTime, dropOffTime, mode);
            }

            dismiss();
        }
    }

    /**
     * A choice for today must be at least three rounded hours after the current time, and a later
     * date passes with no time check. An earlier date returns with no message and leaves the
     * dialog open.
     */
    private void confirmSelection() {
        Date today = DateTimeUtils.getCurrentDate();
        Date choose = selectedDate.getDate();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
        String choosePickUpTime = selectedTime.value + " " + selectedAmPm.value;

        // Date.equals compares millisecond values, so this branch runs only when the item's Date
        // and getCurrentDate hold the same instant.
        if (choose.equals(today)) {
            String timeNow = simpleDateFormat.format(new Date());
            int hours = hoursBetween(timeNow, choosePickUpTime);
            // Example: at 10:15 AM a slot of 01:00 PM is 2 h 45 min, which is 2.75 and rounds to
            // 3, so it passes. A slot of 12:30 PM is 2.25, which rounds to 2, so the error shows.
            if (hours < 3) {
                showError();
                return;
            } else {
                Timber.d(" Done Choose Date Time : " + selectedDate.value + " " + selectedTime.value + " " + selectedAmPm.value);
                KeyStringValueString dateOption = new KeyStringValueString(selectedDate.key, selectedDate.value);
                dateOption.setDate(selectedDate.getDate());

                KeyIntValueString pickUpTime = new KeyIntValueString();
                pickUpTime.setKey(Integer.parseInt(selectedTime.key));
                pickUpTime.setValue(selectedTime.value);

                KeyIntValueString dropOffTime = new KeyIntValueString();
                dropOffTime.setKey(Integer.parseInt(selectedAmPm.key));
                dropOffTime.setValue(selectedAmPm.value);

                listener.onFilterApplied(dateOption, pickUpTime, dropOffTime, mode);
            }
        } else if (choose.after(today)) {
            KeyStringValueString dateOption = new KeyStringValueString(selectedDate.key, selectedDate.value);
            dateOption.setDate(selectedDate.getDate());

            KeyIntValueString pickUpTime = new KeyIntValueString();
            pickUpTime.setKey(Integer.parseInt(selectedTime.key));
            pickUpTime.setValue(selectedTime.value);

            KeyIntValueString dropOffTime = new KeyIntValueString();
            dropOffTime.setKey(Integer.parseInt(selectedAmPm.key));
            dropOffTime.setValue(selectedAmPm.value);

            listener.onFilterApplied(dateOption, pickUpTime, dropOffTime, mode);
            Timber.d(" Done Choose Date Time : " + selectedDate.value + " " + selectedTime.value + " " + selectedAmPm.value);
        } else {
            return;
        }
        dismiss();
    }

    private void showError() {
        Toast.makeText(activity, activity.getString(R.string.date_choose_error_msg), Toast.LENGTH_SHORT).show();
    }
}
