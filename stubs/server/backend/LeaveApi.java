// Stand-in for the app's backend server, written for this project (test side only): teacher leave
// (what a new leave covers from the seeded timetable and rosters, "my leave" by the asking teacher,
// approval with its signature, substitute teachers) and the teachers' look-up of student leave.
package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.num;
import static backend.Store.str;

/** Leave handlers; Api.handle routes the leave paths here. Callers hold the store's monitor. */
final class LeaveApi {

	private static final String RES = "leave/teacher/record";
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm[:ss]");

	private final Store store;
	private final Api api;

	LeaveApi(Store store, Api api) {
		this.store = store;
		this.api = api;
	}

	/** A new leave: refused when it ends before it starts; else stored with the lessons and duties it covers. */
	String insert(String path, Posted p) {
		LocalDateTime start = time(p.get("startTime"));
		LocalDateTime end = time(p.get("endTime"));
		if (start == null || end == null) {
			return Api.fail("请选择请假时间");
		}
		if (!end.isAfter(start)) {
			return Api.fail("结束时间不能小于或等于开始时间");
		}
		Map<String, Object> me = api.me(p.fields);
		Map<String, Object> r = store.insert(path, RES, p, me);
		List<Object> courses = new ArrayList<>();
		List<Object> classes = new ArrayList<>();
		List<Object> duties = new ArrayList<>();
		Object teacherId = me.get("teacherId");
		for (LocalDate d = start.toLocalDate(); !d.isAfter(end.toLocalDate()); d = d.plusDays(1)) {
			int week = d.getDayOfWeek().getValue();
			for (Map<String, Object> c : store.list("task/course")) {
				if (!str(c.get("teacherId")).equals(str(teacherId)) || !(c.get("courseMap") instanceof Map<?, ?> map)) {
					continue;
				}
				String cell = str(map.get("week_" + week)).trim();
				if (!cell.isEmpty()) {
					int sp = cell.indexOf(' ');
					Map<String, Object> item = item(d, week, 1);
					item.put("sessionName", c.get("sessionName"));
					item.put("subjectName", sp < 0 ? cell : cell.substring(0, sp));
					item.put("className", sp < 0 ? "" : cell.substring(sp + 1));
					courses.add(item);
				}
			}
			if (week <= 5) {
				for (Map<String, Object> c : store.list("base/class")) {
					if (str(c.get("teacherId")).equals(str(teacherId))) {
						Map<String, Object> item = item(d, week, hours(start, end, d));
						item.put("className", c.get("className"));
						classes.add(item);
					}
				}
			}
			for (Map<String, Object> o : store.list("onduty/area/roster")) {
				if (str(o.get("userName")).equals(str(me.get("teacherName"))) && d.toString().equals(str(o.get("ondutyDate")))) {
					Map<String, Object> item = item(d, week, hours(start, end, d));
					item.put("className", "岗位" + str(o.get("areaNo"))); // the 值班 screen's name of post areaNo
					duties.add(item);
				}
			}
			for (Map<String, Object> o : store.list("onduty/classroom/roster")) {
				if (str(o.get("principalId")).equals(str(teacherId)) && d.toString().equals(str(o.get("checkDate")))) {
					Map<String, Object> item = item(d, week, 1);
					item.put("sessionName", o.get("sessionName"));
					duties.add(item);
				}
			}
		}
		r.put("courseList", courses);
		r.put("classTeacherList", classes);
		r.put("ondutyList", duties);
		r.put("followCarList", new ArrayList<>());
		return Api.ok("提交成功", List.of(store.view(RES, r, 0)));
	}

	/** "My leave": the leaves of the teacher who asks (the list posts userId, the records carry teacherId). */
	String mine(Posted p) {
		Map<String, String> f = new LinkedHashMap<>();
		f.put("teacherId", str(p.get("userId")));
		return Api.ok("查询成功", store.views(RES, Store.page(store.query(RES, f), p.fields)));
	}

	/** The leaves waiting for approval. */
	String waiting() {
		return Api.ok("查询成功", store.views(RES, store.query(RES, Map.of("leaveState", "0"))));
	}

	/** Approval: the verdict (1 approved, else 0 not approved), the opinion and the uploaded signature. */
	@SuppressWarnings("unchecked")
	String check(String path, Posted p) {
		Map<String, Object> me = api.me(p.fields);
		String checkUserId = p.fields.remove("userId");
		if (p.files.isEmpty()) {
			return Api.fail("请确认签名");
		}
		Map<String, Object> r = store.update(path, RES, p, me);
		if (r == null) {
			return Api.fail("记录不存在或已删除");
		}
		int state = num(p.get("checkState")) == 1 ? 1 : 0;
		r.put("checkState", state);
		r.put("checkUserId", Store.value(checkUserId));
		r.put("checkUserName", me.get("teacherName"));
		if (r.get("checkRecord") instanceof Map<?, ?> rec) {
			((Map<String, Object>) rec).put("checkState", state);
		}
		return Api.ok("审批成功", List.of(store.view(RES, r, 0)));
	}

	/** Substitute teachers: each posted {replaceId, replaceUserId} is written into the item of that id. */
	@SuppressWarnings("unchecked")
	String replace(Posted p) {
		List<Object> items = Json.parseList(str(p.get("replaceJson")));
		int done = 0;
		for (Object o : items) {
			Map<String, Object> chosen = (Map<String, Object>) o;
			Map<String, Object> teacher = store.find("user/teacher", "teacherId", chosen.get("replaceUserId"));
			for (Map<String, Object> r : store.list(RES)) {
				for (String list : new String[] {"courseList", "classTeacherList", "ondutyList", "followCarList"}) {
					if (!(r.get(list) instanceof List<?> l)) {
						continue;
					}
					for (Object x : l) {
						Map<String, Object> item = (Map<String, Object>) x;
						if (str(item.get("replaceId")).equals(str(chosen.get("replaceId"))) && teacher != null) {
							item.put("replaceUserId", teacher.get("teacherId"));
							item.put("replaceUserName", teacher.get("teacherName"));
							done++;
						}
					}
				}
			}
		}
		return done == 0 ? Api.fail("无可安排项") : Api.ok("安排成功", List.of());
	}

	/** Student leave seen by a subject teacher or director: recordType -1 all, else that leave state. */
	String studentLeave(Posted p) {
		Map<String, String> f = new LinkedHashMap<>();
		f.put("leaveState", str(p.get("recordType")));
		String res = "leave/student/record";
		return Api.ok("查询成功", store.views(res, Store.page(store.query(res, f), p.fields)));
	}

	private Map<String, Object> item(LocalDate d, int week, int hourCount) {
		Map<String, Object> item = new LinkedHashMap<>();
		item.put("replaceId", store.newId());
		item.put("replaceUserId", 0);
		item.put("ondutyDate", d.toString());
		item.put("weekNum", week);
		item.put("hourCount", hourCount);
		return item;
	}

	/** Hours of the leave on that day, at most a working day of 8. */
	private static int hours(LocalDateTime start, LocalDateTime end, LocalDate d) {
		LocalDateTime from = start.isAfter(d.atStartOfDay()) ? start : d.atStartOfDay();
		LocalDateTime to = end.isBefore(d.plusDays(1).atStartOfDay()) ? end : d.plusDays(1).atStartOfDay();
		return (int) Math.max(1, Math.min(8, ChronoUnit.HOURS.between(from, to)));
	}

	private static LocalDateTime time(String s) {
		try {
			return s == null ? null : LocalDateTime.parse(s.trim(), TIME);
		} catch (RuntimeException e) {
			return null;
		}
	}
}
