// Stand-in for the app's backend server, written for this project (test side only): attendance
// administration: a group's detail assembled from the groups, places, Wi-Fi, cycles
// and shifts held, the checks on saving a group or a shift, and the per-teacher templates and
// duty schedule built from the stored cycles.
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Api.fail;
import static backend.Api.ok;
import static backend.Store.num;
import static backend.Store.str;

final class AttendApi {

	private static final String GROUP = "attend/teacher/group";
	private static final String[] DAYS = {"mon", "tue", "wed", "thur", "fri", "sat", "sun"};

	private final Api api;
	private final Store store;

	AttendApi(Api api, Store store) {
		this.api = api;
		this.store = store;
	}

	/** The requesting teacher's group (one they lead, else the first) with its cycles, shifts, Wi-Fi and places. */
	String groupDetail(Posted p) {
		Map<String, Object> g = group(p);
		return g == null ? ok("暂无考勤组", List.of()) : ok("查询成功", List.of(store.view(GROUP, g, 0)));
	}

	private Map<String, Object> group(Posted p) {
		String me = str(api.me(p.fields).get("teacherId"));
		for (Map<String, Object> g : store.list(GROUP)) {
			if (List.of(str(g.get("principalIds")).split(",")).contains(me)) {
				return g;
			}
		}
		return store.list(GROUP).isEmpty() ? null : store.list(GROUP).get(0);
	}

	/** Saves a group (groupId 0 = new); a group needs a name. */
	String groupSave(String path, Posted p) {
		if (p.get("groupName") == null || p.get("groupName").trim().isEmpty()) {
			return fail("考勤组名称不能为空");
		}
		return api.generic(path, p);
	}

	/** Saves a shift; its clock times (start, end, start, end...) may not fall. */
	String shiftSave(String path, Posted p) {
		String last = "";
		try {
			for (Object a : Json.parseList(p.get("axisJson") == null ? "[]" : p.get("axisJson"))) {
				String t = str(((Map<?, ?>) a).get("normalTime"));
				if (t.compareTo(last) < 0) {
					return fail("班次打卡时段有误");
				}
				last = t;
			}
		} catch (RuntimeException e) {
			return fail("班次打卡时段有误");
		}
		return api.generic(path, p);
	}

	/** Each teacher of the role (all for none) with the template week: stored, else the group's first cycle. */
	String templets(Posted p) {
		Map<String, Object> g = group(p);
		List<Object> rows = new ArrayList<>();
		for (Map<String, Object> t : teachers(p)) {
			List<Object> week = new ArrayList<>();
			String[] ids = templetIds(g, t.get("teacherId"));
			for (int d = 0; d < 7; d++) {
				week.add(cell(ids[d], d + 1, null));
			}
			rows.add(row(t, week));
		}
		return ok("查询成功", rows);
	}

	/** Stores the posted template weeks (userId, shiftIds "mon,...,sun"). */
	String templetSave(Posted p) {
		Map<String, Object> g = group(p);
		for (Object o : Json.parseList(p.get("shiftJson"))) {
			Map<?, ?> m = (Map<?, ?>) o;
			Map<String, Object> r = store.find("attend/teacher/templet", "userId", str(m.get("userId")));
			if (r == null) {
				r = new LinkedHashMap<>();
				r.put("userId", num(m.get("userId")));
				r.put("groupId", g == null ? 0 : g.get("groupId"));
				store.list("attend/teacher/templet").add(r);
			}
			r.put("shiftIds", str(m.get("shiftIds")));
		}
		return ok("保存成功", List.of());
	}

	/** Each teacher of the role with a shift per day from startDate to endDate: set by hand, else the template's. */
	String schedule(Posted p) {
		Map<String, Object> g = group(p);
		LocalDate from = LocalDate.parse(p.get("startDate"));
		LocalDate to = LocalDate.parse(p.get("endDate"));
		List<Object> rows = new ArrayList<>();
		for (Map<String, Object> t : teachers(p)) {
			String[] ids = templetIds(g, t.get("teacherId"));
			List<Object> days = new ArrayList<>();
			for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
				String id = ids[d.getDayOfWeek().getValue() - 1];
				for (Map<String, Object> s : store.list("attend/teacher/scheduling")) {
					if (str(s.get("teacherId")).equals(str(t.get("teacherId"))) && d.toString().equals(str(s.get("attendDate")))) {
						id = str(s.get("shiftId"));
					}
				}
				days.add(cell(id, d.getDayOfWeek().getValue(), d.toString()));
			}
			rows.add(row(t, days));
		}
		return ok("查询成功", rows);
	}

	/** Stores the posted days (teacherId, shiftId, attendDate), one per teacher and date. */
	String scheduleSave(Posted p) {
		List<Map<String, Object>> all = store.list("attend/teacher/scheduling");
		for (Object o : Json.parseList(p.get("schedulingJson"))) {
			Map<?, ?> m = (Map<?, ?>) o;
			all.removeIf(s -> str(s.get("teacherId")).equals(str(m.get("teacherId"))) && str(s.get("attendDate")).equals(str(m.get("attendDate"))));
			Map<String, Object> r = new LinkedHashMap<>();
			r.put("teacherId", num(m.get("teacherId")));
			r.put("shiftId", num(m.get("shiftId")));
			r.put("attendDate", str(m.get("attendDate")));
			all.add(r);
		}
		return ok("保存成功", List.of());
	}

	private List<Map<String, Object>> teachers(Posted p) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> t : store.list("user/teacher")) {
			boolean role = p.get("roleId") == null || Store.matches(t.get("roleId"), p.get("roleId"));
			boolean name = p.get("teacherName") == null || str(t.get("teacherName")).contains(p.get("teacherName"));
			if (role && name && str(t.get("schoolId")).equals("1")) {
				out.add(t);
			}
		}
		return out;
	}

	private String[] templetIds(Map<String, Object> g, Object teacherId) {
		Map<String, Object> stored = store.find("attend/teacher/templet", "userId", teacherId);
		if (stored != null && str(stored.get("shiftIds")).split(",").length == 7) {
			return str(stored.get("shiftIds")).split(",");
		}
		String[] ids = {"0", "0", "0", "0", "0", "0", "0"};
		Map<String, Object> cycle = g == null ? null : store.find("attend/teacher/cycle", "groupId", g.get("groupId"));
		for (int d = 0; cycle != null && d < 7; d++) {
			ids[d] = str(cycle.get(DAYS[d] + "ShiftId"));
		}
		return ids;
	}

	private Map<String, Object> cell(String shiftId, int weekNum, String date) {
		Map<String, Object> shift = store.find("attend/teacher/shift", "shiftId", shiftId);
		Map<String, Object> c = new LinkedHashMap<>();
		c.put("shiftId", num(shiftId));
		c.put("shiftName", shift == null ? "休息" : shift.get("shiftName"));
		c.put("weekNum", weekNum);
		if (date != null) {
			c.put("attendDate", date);
		}
		return c;
	}

	private static Map<String, Object> row(Map<String, Object> t, List<Object> days) {
		Map<String, Object> r = new LinkedHashMap<>();
		r.put("teacherId", t.get("teacherId"));
		r.put("teacherName", t.get("teacherName"));
		r.put("shiftList", days);
		return r;
	}
}
