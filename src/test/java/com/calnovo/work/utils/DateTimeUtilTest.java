/*
 * Plain JUnit tests pin DateTimeUtil's week lists and month lengths. As the tests pin them, week
 * lists run Monday to Sunday across a year end, and month lengths follow leap years.
 */
package com.calnovo.work.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

/** The week and month arithmetic that the schedule, duty-table and notification screens rest on. */
public class DateTimeUtilTest {

    @Test
    public void weeksRunMondayToSundayAcrossAYearEnd() {
        // Given the year's last day, a Thursday, with both flags true, the result is its own week,
        // from the 28th to the 3rd of the next year.
        assertEquals(Arrays.asList("2026-12-28", "2026-12-29", "2026-12-30", "2026-12-31", "2027-01-01", "2027-01-02", "2027-01-03"),
                DateTimeUtil.getSevenDateList("2026-12-31", true, true));
        // The second flag true and the third false give the following week. This input is a
        // Sunday, so that is the week starting the next day.
        assertEquals(Arrays.asList("2027-01-04", "2027-01-05", "2027-01-06", "2027-01-07", "2027-01-08", "2027-01-09", "2027-01-10"),
                DateTimeUtil.getSevenDateList("2027-01-03", true, false));
        // Both flags false give the preceding week. This input is a Monday, so the result is the
        // full week before it.
        assertEquals(Arrays.asList("2026-12-21", "2026-12-22", "2026-12-23", "2026-12-24", "2026-12-25", "2026-12-26", "2026-12-27"),
                DateTimeUtil.getSevenDateList("2026-12-28", false, false));
    }

    @Test
    public void monthLengthsFollowLeapYears() {
        assertEquals(29, DateTimeUtil.getDaysByYearMonth(2024, 2));
        assertEquals(28, DateTimeUtil.getDaysByYearMonth(2027, 2));
        assertEquals(31, DateTimeUtil.getDaysByYearMonth(2026, 12));
    }
}
