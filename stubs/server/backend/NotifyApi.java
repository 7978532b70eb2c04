// Stand-in for the app's backend server, written for this project (test side only): when a timed
// notification (one posted with a sendTime) goes out, and who the read lists name. The clock is the machine's, or the system property
// "standin.now" ("yyyy-MM-dd HH:mm[:ss]") when set.
package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.LinkedHashMap;
import java.util.Map;

import static backend.Store.num;
import static backend.Store.str;

final class NotifyApi {

	private NotifyApi() {
	}

	/**
	 * Whether the notification has gone out: at once, or for a timed one (the app posts weekNum,
	 * startDate, endDate and sendTime only with its remind cycle on) on the first day from
	 * startDate to endDate whose weekday is weekNum (1 Monday .. 7 Sunday), at sendTime (HH:mm).
	 */
	static boolean sent(Map<String, Object> n) {
		if (str(n.get("sendTime")).isEmpty()) {
			return true;
		}
		try {
			LocalDate day = LocalDate.parse(str(n.get("startDate")).substring(0, 10));
			LocalDate end = LocalDate.parse(str(n.get("endDate")).substring(0, 10));
			LocalTime at = LocalTime.parse(str(n.get("sendTime")));
			for (; !day.isAfter(end); day = day.plusDays(1)) {
				if (day.getDayOfWeek().getValue() == num(n.get("weekNum"))) {
					return !now().isBefore(day.atTime(at));
				}
			}
			return false;
		} catch (RuntimeException e) {
			return true;
		}
	}

	/**
	 * One person of the read / unread lists: a teacher (userType 2), or for a parent notification
	 * (type 3) the parent of the student it went to (by the user id the student picker sends, or the
	 * student id) (userType 3, shown as the student's parent).
	 */
	static Map<String, Object> reader(Store store, Map<String, Object> n, String id) {
		Map<String, Object> s = num(n.get("notifyType")) != 3 ? null
				: store.find("user/student", "userId", id) != null ? store.find("user/student", "userId", id) : store.find("user/student", "studentId", id);
		Map<String, Object> t = s == null ? store.find("user/teacher", "teacherId", id) : null;
		Map<String, Object> u = new LinkedHashMap<>();
		u.put("userName", s != null ? s.get("studentName") : t != null ? t.get("teacherName") : id);
		u.put("headPortrait", s != null ? s.get("headPortrait") : t != null ? t.get("headPortrait") : "");
		u.put("userType", s != null ? 3 : 2);
		return u;
	}

	static LocalDateTime now() {
		String s = System.getProperty("standin.now");
		if (s == null || s.isEmpty()) {
			return LocalDateTime.now();
		}
		s = s.trim().replace(' ', 'T');
		return LocalDateTime.parse(s.length() == 16 ? s + ":00" : s);
	}
}
