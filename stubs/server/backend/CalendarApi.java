// Stand-in for the app's backend server, written for this project (test side only): the teacher's
// calendar (日程): the days an item falls on (a repeating item on each day it repeats), the month
// marks and a day's list; and the briefings (简报) written on one date.
package backend;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.num;
import static backend.Store.str;

final class CalendarApi {

	private final Store store;

	CalendarApi(Store store) {
		this.store = store;
	}

	/** findRemindByUser: one entry for each day an item of the teacher falls on (startDate = endDate = that day). */
	String marks(Posted p) {
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> r : store.query("task/calendar", Map.of("userId", str(p.get("userId"))))) {
			for (LocalDate day : days(r)) {
				Map<String, Object> m = new LinkedHashMap<>();
				m.put("calendarId", r.get("calendarId"));
				m.put("content", r.get("content"));
				m.put("startDate", day.toString());
				m.put("endDate", day.toString());
				out.add(m);
			}
		}
		return Api.ok("查询成功", out);
	}

	/** findCalendarByDate: the teacher's items falling on remindDate; status -1 once an item has ended, else 1. */
	String byDate(Posted p) {
		LocalDate day = date(p.get("remindDate"));
		if (day == null) {
			return Api.fail("日期格式错误");
		}
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> r : store.query("task/calendar", Map.of("userId", str(p.get("userId"))))) {
			if (days(r).contains(day)) {
				Map<String, Object> m = new LinkedHashMap<>(r);
				LocalDate end = date(r.get("endDate"));
				m.put("status", end != null && end.isBefore(LocalDate.now()) ? -1 : 1);
				out.add(m);
			}
		}
		return Api.ok("查询成功", out);
	}

	/** notepad/findByDate: everyone's briefings (notepadType 2) written on the posted date, times as yyyy-MM-dd HH:mm:ss.S. */
	String briefings(Posted p) {
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> r : store.query("task/notepad", Map.of("createTime", str(p.get("createTime")), "notepadType", "2"))) {
			Map<String, Object> m = new LinkedHashMap<>(r);
			try {
				m.put("createTime", Timestamp.valueOf(str(r.get("createTime"))).toString());
			} catch (IllegalArgumentException e) {
				// not a date-time: as stored
			}
			out.add(m);
		}
		return Api.ok("查询成功", out);
	}

	/**
	 * The days an item falls on: each day from its start to its end. With a reminder the repeat
	 * mode narrows them: "8" the first day only, a list of weekdays (1 Monday .. 7 Sunday) the
	 * days of those weekdays, "0" every day.
	 */
	static List<LocalDate> days(Map<String, Object> r) {
		List<LocalDate> out = new ArrayList<>();
		LocalDate start = date(r.get("startDate"));
		if (start == null) {
			return out;
		}
		LocalDate end = date(r.get("endDate"));
		if (end == null) {
			end = start;
		}
		String mode = num(r.get("isRemind")) == 1 ? str(r.get("repeatMode")).trim() : "0";
		if (mode.equals("8")) {
			return start.isAfter(end) ? out : List.of(start);
		}
		List<String> weekdays = List.of(mode.split(","));
		for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
			if (mode.isEmpty() || mode.equals("0") || weekdays.contains(String.valueOf(d.getDayOfWeek().getValue()))) {
				out.add(d);
			}
		}
		return out;
	}

	private static LocalDate date(Object value) {
		String s = str(value);
		try {
			return s.length() < 10 ? null : LocalDate.parse(s.substring(0, 10));
		} catch (DateTimeParseException e) {
			return null;
		}
	}
}
