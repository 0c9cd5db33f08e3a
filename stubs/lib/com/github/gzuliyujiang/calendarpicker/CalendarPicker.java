/*
 * Stand-in for AndroidPicker's CalendarPicker (com.github.gzuliyujiang.calendarpicker): picks one
 * date with android.app.DatePickerDialog, from today up to the given number of months ahead,
 * opening on the selected date and telling the listener of month changes and the picked date.
 */
package com.github.gzuliyujiang.calendarpicker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Shows the platform DatePickerDialog rather than the library's own scrolling list of months.
 * Because of that, onMonthChanged fires here only when the chosen day moves into another month,
 * and it then reports day 1 of that month. It does not fire when the user pages through months
 * without picking a day.
 */
public class CalendarPicker {

    private final Activity activity;
    private int futureMonths = 12;
    private long selectedDate = System.currentTimeMillis();
    private OnSingleDatePickListener listener;

    public CalendarPicker(Activity activity) {
        this.activity = activity;
    }

    /** The range runs from today to this many months later. */
    public void setRangeDateOnFuture(int months) {
        futureMonths = months;
    }

    public void setSelectedDate(long timeInMillis) {
        selectedDate = timeInMillis;
    }

    public void setOnSingleDatePickListener(OnSingleDatePickListener listener) {
        this.listener = listener;
    }

    public void show() {
        Calendar selected = Calendar.getInstance();
        selected.setTimeInMillis(selectedDate);
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, day) -> {
            if (listener != null) listener.onSingleDatePicked(dateOf(year, month, day));
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH)) {
            private int shownMonth = selected.get(Calendar.YEAR) * 12 + selected.get(Calendar.MONTH);

            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                super.onDateChanged(view, year, month, day);
                if (year * 12 + month != shownMonth) {
                    shownMonth = year * 12 + month;
                    if (listener != null) listener.onMonthChanged(dateOf(year, month, 1));
                }
            }
        };
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MONTH, futureMonths);
        dialog.getDatePicker().setMinDate(start.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(end.getTimeInMillis());
        dialog.show();
    }

    private static java.util.Date dateOf(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c.getTime();
    }
}
