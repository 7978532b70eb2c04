// Stand-in for the NCalendar library's listener (com.necer.ncalendar), which no registry serves.
// Written from this app's calls.
package com.necer.ncalendar.listener;

import org.joda.time.DateTime;

/** Told the day the month calendar has selected. */
public interface OnMonthCalendarChangedListener {

    /** @param dateTime the selected day, at the start of that day */
    void onMonthCalendarChanged(DateTime dateTime);
}
