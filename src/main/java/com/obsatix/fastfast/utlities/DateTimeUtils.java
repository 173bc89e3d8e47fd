package com.obsatix.fastfast.utlities;

import com.aigestudio.wheelpicker.WheelPicker;
import com.obsatix.fastfast.entitties.requiredEntities.KeyStringValueString;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The date helpers: the days, hourly time slots and AM/PM entries that
 * the date picker offers, today's date, and the server's date-time as shown in the lists.
 */
public final class DateTimeUtils {

    private static final String SERVER_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String SHOWN_DATE_TIME = "dd MMM yyyy, hh:mm a";
    private static final String SERVER_DATE = "yyyy-MM-dd";
    private static final String SHOWN_DATE = "EEE, dd MMM";
    /**
     * Seven entries, today included.
     */
    private static final int UPCOMING_DAYS = 7;

    private DateTimeUtils() {
    }

    /**
     * Today at midnight. The first of the upcoming dates is this same instant, so the date picker
     * can tell a same-day choice by equals.
     */
    public static Date getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Today and the following days, each keyed by its server date (yyyy-MM-dd), shown as e.g.
     * "Mon, 05 Oct", and carrying the day at midnight.
     */
    public static List<KeyStringValueString> getUpcomingDates() {
        // Locale.US keeps the key in Western digits whatever the device locale; the shown value
        // follows the device's day and month names.
        SimpleDateFormat keyFormat = new SimpleDateFormat(SERVER_DATE, Locale.US);
        SimpleDateFormat valueFormat = new SimpleDateFormat(SHOWN_DATE, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        // Starting from midnight makes the first entry's date equal getCurrentDate().
        calendar.setTime(getCurrentDate());

        List<KeyStringValueString> dates = new ArrayList<>();
        for (int i = 0; i < UPCOMING_DAYS; i++) {
            // getTime returns a new Date each pass, so entries never share one instance.
            Date day = calendar.getTime();
            KeyStringValueString date = new KeyStringValueString(keyFormat.format(day), valueFormat.format(day));
            date.setDate(day);
            dates.add(date);
            // Adding to the day of month rolls into the next month and year, e.g. 31 Dec becomes
            // 01 Jan.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    /**
     * Hourly slots from 09:00 to 06:00, keyed by the hour of the day (9 to 18). The first three are
     * morning hours, the rest afternoon hours.
     */
    public static List<WheelPicker.Item> getTimeSlots() {
        List<WheelPicker.Item> slots = new ArrayList<>();
        for (int hour = 9; hour <= 18; hour++) {
            // Key and label differ after noon: hour 13 is keyed "13" and shown "01:00"; 12 stays
            // "12:00".
            int shownHour = hour > 12 ? hour - 12 : hour;
            slots.add(new WheelPicker.Item(String.valueOf(hour), String.format(Locale.US, "%02d:00", shownHour)));
        }
        return slots;
    }

    public static List<WheelPicker.Item> getAmPmOptions() {
        List<WheelPicker.Item> options = new ArrayList<>();
        // The keys are "0" for AM and "1" for PM.
        options.add(new WheelPicker.Item("0", "AM"));
        options.add(new WheelPicker.Item("1", "PM"));
        return options;
    }

    /**
     * The server's "yyyy-MM-dd HH:mm:ss" as e.g. "05 Oct 2020, 02:30 PM"; any other text is shown
     * as it came.
     */
    public static String formatServerTime(String serverDateTime) {
        if (serverDateTime == null) {
            return "";
        }
        try {
            // A new formatter on every call, since SimpleDateFormat keeps mutable state between
            // calls. parse reads only a leading match, so text after the seconds is dropped.
            Date date = new SimpleDateFormat(SERVER_DATE_TIME, Locale.US).parse(serverDateTime);
            return new SimpleDateFormat(SHOWN_DATE_TIME, Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return serverDateTime;
        }
    }
}
