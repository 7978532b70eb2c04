package com.calnovo.work.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date and time helpers. Dates are "yyyy-MM-dd" strings, date-times "yyyy-MM-dd HH:mm:ss" (or
 * "yyyy-MM-dd HH:mm"), times of day "HH:mm:ss". Weeks run Monday to Sunday and weekdays are
 * numbered 1 (Monday) to 7 (Sunday), as in the app's repeat modes and week numbers. Strings that
 * cannot be parsed are handed back unchanged by the display helpers, and give 0 as a time value.
 */
public class DateTimeUtil {

	public static final String DATE_FORMAT = "yyyy-MM-dd";
	public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
	public static final String TIME_FORMAT = "HH:mm:ss";

	private static final String[] WEEK_NAMES = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
	private static final String[] WEEK_SHORT_NAMES = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

	/** Patterns tried, longest first, when a date or date-time of unknown precision is parsed. */
	private static final String[] PARSE_FORMATS = {DATE_TIME_FORMAT, "yyyy-MM-dd HH:mm", DATE_FORMAT};

	private static SimpleDateFormat format(String pattern) {
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe.
		// Non-lenient mode rejects "2020-02-30" rather than rolling it over into March.
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
		format.setLenient(false);
		return format;
	}

	/**
	 * Parses a date, a date-time with minutes or one with seconds; null if it is none of these.
	 */
	private static Date parse(String time) {
		if (time == null) {
			return null;
		}
		time = time.trim();
		// Longest pattern first matters. DateFormat.parse(String) may stop before the end of the
		// text, so the date pattern alone would accept "2020-03-05 10:20" as midnight and drop the
		// time.
		for (String pattern : PARSE_FORMATS) {
			try {
				return format(pattern).parse(time);
			} catch (ParseException e) {
				// try the next, shorter pattern
			}
		}
		return null;
	}

	private static Calendar calendar(String date) {
		Date d = parse(date);
		if (d == null) {
			return null;
		}
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		return c;
	}

	/**
	 * Weekday of a calendar, 1 (Monday) to 7 (Sunday).
	 */
	private static int weekNum(Calendar c) {
		// Calendar numbers Sunday 1 to Saturday 7. Sunday: (1+5)%7+1 = 7. Monday: (2+5)%7+1 = 1.
		return (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
	}

	/**
	 * Today as "yyyy-MM-dd".
	 */
	public static String getCurrentDate() {
		return format(DATE_FORMAT).format(new Date());
	}

	/**
	 * Tomorrow in the given pattern, e.g. "yyyy-MM-dd" or "yyyy-MM-dd HH:mm" (the time is now's).
	 */
	public static String getCurrentDateNextDay(String pattern) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, 1);
		return format(pattern).format(c.getTime());
	}

	/**
	 * Now as "yyyy-MM-dd HH:mm:ss".
	 */
	public static String getCurrentDateTime() {
		return format(DATE_TIME_FORMAT).format(new Date());
	}

	/**
	 * Now in the given pattern.
	 */
	public static String getCurrentDateTime(String pattern) {
		return format(pattern).format(new Date());
	}

	/**
	 * The time of day now as "HH:mm:ss".
	 */
	public static String getCurrentTime() {
		return format(TIME_FORMAT).format(new Date());
	}

	/**
	 * Milliseconds since the epoch as text in the given pattern.
	 */
	public static String getDateFromTimeStamp(long timeStamp, String pattern) {
		return format(pattern).format(new Date(timeStamp));
	}

	/**
	 * Milliseconds of a text in the given pattern, 0 if it does not match.
	 */
	public static long getTimeStamp(String time, String pattern) {
		if (time == null) {
			return 0;
		}
		try {
			// Only the given pattern is tried, and any text after a match is ignored.
			return format(pattern).parse(time.trim()).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}

	/**
	 * Milliseconds of "yyyy-MM-dd HH:mm:ss" (also "yyyy-MM-dd HH:mm" or a date), 0 if unparsable.
	 */
	public static long getTimeLong(String dateTime) {
		Date d = parse(dateTime);
		return d == null ? 0 : d.getTime();
	}

	/**
	 * Milliseconds of a date "yyyy-MM-dd" (a date-time is read with its time), 0 if unparsable.
	 */
	public static long getTime(String date) {
		Date d = parse(date);
		return d == null ? 0 : d.getTime();
	}

	/**
	 * Milliseconds of a date-time "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd HH:mm"), 0 if unparsable.
	 */
	public static long getTimeFormatDateTime(String dateTime) {
		Date d = parse(dateTime);
		return d == null ? 0 : d.getTime();
	}

	/**
	 * A date-time shown to the minute: "2020-03-05 10:20:30" gives "2020-03-05 10:20".
	 */
	public static String getTimefromDate(String dateTime) {
		Date d = parse(dateTime);
		return d == null ? dateTime : format("yyyy-MM-dd HH:mm").format(d);
	}

	/**
	 * A date-time shown relative to now: 刚刚 within a minute, "N分钟前" within an hour, "今天 HH:mm",
	 * "昨天 HH:mm", "MM-dd HH:mm" in this year and "yyyy-MM-dd HH:mm" before. null gives "".
	 */
	public static String getTimeStr(String dateTime) {
		if (dateTime == null) {
			return "";
		}
		Date d = parse(dateTime);
		if (d == null) {
			return dateTime;
		}
		Calendar now = Calendar.getInstance();
		Calendar then = Calendar.getInstance();
		then.setTime(d);
		long diff = now.getTimeInMillis() - then.getTimeInMillis();
		// A time in the future (negative diff) skips the 刚刚 and minute branches and falls through
		// to the day checks.
		if (diff >= 0 && diff < 60 * 1000L) {
			return "刚刚";
		}
		if (diff >= 0 && diff < 60 * 60 * 1000L) {
			// Integer division rounds down, so 150000 ms gives "2分钟前".
			return diff / (60 * 1000L) + "分钟前";
		}
		if (isSameDay(now, then)) {
			return "今天 " + format("HH:mm").format(d);
		}
		// Yesterday keeps the current time of day, but isSameDay compares only year and day of
		// year.
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		if (isSameDay(yesterday, then)) {
			return "昨天 " + format("HH:mm").format(d);
		}
		if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
			return format("MM-dd HH:mm").format(d);
		}
		return format("yyyy-MM-dd HH:mm").format(d);
	}

	private static boolean isSameDay(Calendar a, Calendar b) {
		// Comparing the year too keeps 1 Jan of two different years apart.
		return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
				&& a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
	}

	/**
	 * "2020-03-05" gives "2020年03月05日".
	 */
	public static String getDateStr(String date) {
		Date d = parse(date);
		return d == null ? date : format("yyyy年MM月dd日").format(d);
	}

	/**
	 * "2020-03-05" gives "2020年03月05日 星期四".
	 */
	public static String getDateStrAndWeek(String date) {
		Calendar c = calendar(date);
		if (c == null) {
			return date;
		}
		return format("yyyy年MM月dd日").format(c.getTime()) + " " + WEEK_NAMES[weekNum(c) - 1];
	}

	/**
	 * Weekday of a date as "1" (Monday) to "7" (Sunday); "" if unparsable. Unpadded dates such as
	 * "2020-3-5" are read too.
	 */
	public static String getWeek(String date) {
		Calendar c = calendar(date);
		return c == null ? "" : String.valueOf(weekNum(c));
	}

	/**
	 * The date followed by a tab and its weekday: "2020-03-05" gives "2020-03-05\t星期四". The first
	 * ten characters stay the "yyyy-MM-dd" date.
	 */
	public static String getWeekStr(String date) {
		Calendar c = calendar(date);
		if (c == null) {
			return date;
		}
		// Formatting again pads an unpadded input such as "2020-3-5", so the first ten characters
		// are always "yyyy-MM-dd".
		return format(DATE_FORMAT).format(c.getTime()) + "\t" + WEEK_NAMES[weekNum(c) - 1];
	}

	/**
	 * Name of weekday 1 (Monday) to 7 (Sunday), e.g. 4 gives "星期四"; "" for other numbers.
	 */
	public static String getWeekStr(int weekNum) {
		return weekNum >= 1 && weekNum <= 7 ? WEEK_NAMES[weekNum - 1] : "";
	}

	/**
	 * Short name of weekday 1 (Monday) to 7 (Sunday), e.g. 4 gives "周四"; "" for other numbers.
	 */
	public static String getWeekStr3(int weekNum) {
		return weekNum >= 1 && weekNum <= 7 ? WEEK_SHORT_NAMES[weekNum - 1] : "";
	}

	/**
	 * Weekday name of a date or date-time, e.g. "星期四"; "" if unparsable.
	 */
	public static String getOnlyWeekStr(String date) {
		Calendar c = calendar(date);
		return c == null ? "" : WEEK_NAMES[weekNum(c) - 1];
	}

	/**
	 * Short weekday name of a date, e.g. "周四"; "" if unparsable.
	 */
	public static String getWeekStrFromDate(String date) {
		Calendar c = calendar(date);
		return c == null ? "" : WEEK_SHORT_NAMES[weekNum(c) - 1];
	}

	/**
	 * Weekday of a date in brackets, to follow the date: "（星期四）"; "" if unparsable.
	 */
	public static String getWeekStrFromDate1(String date) {
		Calendar c = calendar(date);
		return c == null ? "" : "（" + WEEK_NAMES[weekNum(c) - 1] + "）";
	}

	/**
	 * Number of days in a month (1 to 12) of a year.
	 */
	public static int getDaysByYearMonth(int year, int month) {
		Calendar c = Calendar.getInstance();
		// clear() drops the current time fields. Setting the day to 1 keeps today's day (say the
		// 31st) from rolling a 30-day month over into the next one. Calendar.MONTH counts from 0,
		// so February 2020 is set as 1 and gives 29.
		c.clear();
		c.set(Calendar.YEAR, year);
		c.set(Calendar.MONTH, month - 1);
		c.set(Calendar.DAY_OF_MONTH, 1);
		return c.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Seven "yyyy-MM-dd" dates in order. With isCurrent, the Monday to Sunday week holding date;
	 * otherwise the seven days after date (isNext) or the seven days before it. An unparsable
	 * date counts as today.
	 */
	public static List<String> getSevenDateList(String date, boolean isNext, boolean isCurrent) {
		Calendar c = calendar(date);
		if (c == null) {
			c = Calendar.getInstance();
		}
		if (isCurrent) {
			// This moves back to Monday. For example, a Thursday (4) goes back 3 days.
			c.add(Calendar.DAY_OF_MONTH, 1 - weekNum(c));
		} else if (isNext) {
			c.add(Calendar.DAY_OF_MONTH, 1);
		} else {
			// The previous seven days end the day before the date: 2020-03-05 gives 2020-02-27 to
			// 2020-03-04.
			c.add(Calendar.DAY_OF_MONTH, -7);
		}
		List<String> list = new ArrayList<>();
		SimpleDateFormat format = format(DATE_FORMAT);
		for (int i = 0; i < 7; i++) {
			list.add(format.format(c.getTime()));
			c.add(Calendar.DAY_OF_MONTH, 1);
		}
		return list;
	}

	/**
	 * Two digits at least: 5 gives "05", 12 gives "12".
	 */
	public static String intToString(int num) {
		// Negative numbers are not padded: -5 gives "-5".
		return num >= 0 && num < 10 ? "0" + num : String.valueOf(num);
	}

	/**
	 * Weekdays of a repeat bit mask (Monday 1, Tuesday 2, Wednesday 4 ... Sunday 64), comma
	 * separated from Monday on: type 0 gives names ("周一,周三"), any other type numbers ("1,3").
	 */
	public static String parseRepeat(int repeat, int type) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 7; i++) {
			// Bit i is weekday i+1. Bits from 128 up are ignored. For example, repeat 5 sets bits
			// 0 and 2, giving "周一,周三".
			if ((repeat & (1 << i)) != 0) {
				if (sb.length() > 0) {
					sb.append(",");
				}
				sb.append(type == 0 ? WEEK_SHORT_NAMES[i] : String.valueOf(i + 1));
			}
		}
		return sb.toString();
	}

	/**
	 * Text of a stored repeat mode: "0" is 每天, "8" is 第一天, and a list of weekday numbers such
	 * as "5,1,3" is sorted and named: "周一,周三,周五".
	 */
	public static String bubbleSort(String repeatMode) {
		if (repeatMode == null || repeatMode.trim().length() == 0) {
			return "";
		}
		// "0" and "8" must be checked before splitting, because numbers outside 1 to 7 are dropped
		// below.
		if ("0".equals(repeatMode.trim())) {
			return "每天";
		}
		if ("8".equals(repeatMode.trim())) {
			return "第一天";
		}
		// Duplicates are kept, so "1,1" gives "周一,周一". Parts that aren't numbers are dropped, and
		// input with no valid parts gives "".
		String[] parts = repeatMode.split(",");
		int[] days = new int[parts.length];
		int n = 0;
		for (String part : parts) {
			try {
				int day = Integer.parseInt(part.trim());
				if (day >= 1 && day <= 7) {
					days[n++] = day;
				}
			} catch (NumberFormatException e) {
				// not a weekday number, left out
			}
		}
		// Ascending bubble sort over the first n kept days only. The rest of the array stays
		// unused.
		for (int i = 0; i < n - 1; i++) {
			for (int j = 0; j < n - 1 - i; j++) {
				if (days[j] > days[j + 1]) {
					int t = days[j];
					days[j] = days[j + 1];
					days[j + 1] = t;
				}
			}
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append(WEEK_SHORT_NAMES[days[i] - 1]);
		}
		return sb.toString();
	}
}
