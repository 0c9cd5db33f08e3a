/*
 * Stand-in for AndroidPicker's CalendarPicker (com.github.gzuliyujiang.calendarpicker) single-date
 * listener.
 */
package com.github.gzuliyujiang.calendarpicker;

import java.util.Date;

public interface OnSingleDatePickListener {
    void onSingleDatePicked(Date date);

    void onMonthChanged(Date date);
}
