// Stand-in for the app's backend server, written for this project (test side only): the teacher
// sign-in side of attendance. A sign-in is checked against the group's Wi-Fi list or its places
// and radius (an outside one needs the group's leave and a photo) and gets its state from the
// shift's times; the month's counts come from the day records; an approved revise request
// changes that day's record; "my revise" lists only the asking teacher's requests.
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Store.num;
import static backend.Store.str;

final class SignInApi {

	private static final String RECORDS = "attend/teacher/recrod";
	private static final String REVISES = "attend/teacher/revise";

	private final Api api;
	private final Store store;

	SignInApi(Api api, Store store) {
		this.api = api;
		this.store = store;
	}

	// ------------------------------------------------------------------ sign-in

	/** uploadInsertRecord: by wifiId, by siteId and position, or outside (exteriorAttend 1, a photo). */
	String signIn(String path, Posted p) {
		Map<String, Object> g = store.byId("attend/teacher/group", p.get("groupId"));
		if (g == null) {
			return Api.fail("考勤组不存在");
		}
		Object gid = g.get("groupId");
		Map<String, Object> wifi = null;
		Map<String, Object> site = null;
		if (num(p.get("exteriorAttend")) == 1) {
			if (num(g.get("allowLegwork")) != 1) {
				return Api.fail("该考勤组不允许外勤打卡");
			}
			if (p.files.isEmpty()) {
				return Api.fail("请添加外勤打卡图片");
			}
		} else if (p.get("wifiId") != null) {
			wifi = store.find("attend/teacher/wifi", "wifiId", p.get("wifiId"));
			if (wifi == null || !str(wifi.get("groupId")).equals(str(gid))) {
				return Api.fail("未连接考勤Wi-Fi");
			}
		} else {
			site = store.find("attend/teacher/site", "siteId", p.get("siteId"));
			if (site == null || !str(site.get("groupId")).equals(str(gid))) {
				return Api.fail("未进入考勤范围");
			}
			double d = distance(dbl(p.get("attendLat")), dbl(p.get("attendLng")), dbl(site.get("siteLat")), dbl(site.get("siteLng")));
			if (!(d <= dbl(site.get("availableIn")))) {
				return Api.fail("未进入考勤范围");
			}
		}
		String date = str(p.get("attendDate")).isEmpty() ? Store.now().substring(0, 10) : str(p.get("attendDate"));
		Map<?, ?> axis = axis(gid, date, p.get("axisId"));
		int state = axis == null ? 1 : state(axis, str(p.get("attendTime")), severeLateness(g, gid, date));
		p.fields.put("attendState", String.valueOf(state));
		Map<String, Object> r = store.insert(path, RECORDS, p, api.me(p.fields));
		if (wifi != null) {
			r.put("wifiName", wifi.get("wifiName"));
		}
		if (site != null) {
			r.put("siteName", site.get("siteName"));
			r.put("address", site.get("address"));
		}
		return Api.ok(state == 1 ? "打卡成功" : "打卡成功（" + NAMES[state - 1] + "）", List.of(new LinkedHashMap<>(r)));
	}

	private static final String[] NAMES = {"正常", "迟到", "严重迟到", "早退", "缺卡"};

	/**
	 * The state of a sign-in at time (HH:mm[:ss]) for an axis: a start after its minute is late (2),
	 * more than severeLateness minutes after it severely late (3); an end before its minute is early (4).
	 */
	static int state(Map<?, ?> axis, String time, int severeLateness) {
		int at = seconds(time);
		int normal = seconds(str(axis.get("normalTime")));
		if (num(axis.get("axisType")) == 2) {
			return at < normal ? 4 : 1;
		}
		if (at < normal + 60) {
			return 1;
		}
		return severeLateness > 0 && at >= normal + 60 + severeLateness * 60 ? 3 : 2;
	}

	private int severeLateness(Map<String, Object> g, Object gid, String date) {
		Map<String, Object> shift = api.shiftFor(gid, date);
		Object v = shift != null && shift.get("severeLateness") != null ? shift.get("severeLateness") : g.get("severeLateness");
		return num(v);
	}

	/** The axis of that id in the day's shift of the group, or null (a rest day). */
	private Map<?, ?> axis(Object gid, String date, Object axisId) {
		for (Map<?, ?> a : axes(gid, date)) {
			if (str(a.get("axisId")).equals(str(axisId))) {
				return a;
			}
		}
		return null;
	}

	private List<Map<?, ?>> axes(Object gid, String date) {
		List<Map<?, ?>> out = new ArrayList<>();
		Map<String, Object> shift = api.shiftFor(gid, date);
		for (Object o : shift != null && shift.get("axisList") instanceof List<?> l ? l : List.of()) {
			out.add((Map<?, ?>) o);
		}
		return out;
	}

	private static int seconds(String hms) {
		String[] t = hms.trim().split(":");
		try {
			return Integer.parseInt(t[0]) * 3600 + (t.length > 1 ? Integer.parseInt(t[1]) * 60 : 0) + (t.length > 2 ? Integer.parseInt(t[2]) : 0);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static double dbl(Object o) {
		try {
			return Double.parseDouble(str(o).trim());
		} catch (NumberFormatException e) {
			return Double.NaN;
		}
	}

	/** Great-circle distance in metres. */
	static double distance(double lat1, double lng1, double lat2, double lng2) {
		double r = 6371000;
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * r * Math.asin(Math.sqrt(a));
	}

	// ------------------------------------------------------------------ month counts

	/**
	 * The month's counts of the teacher (keyId as the sign-in screen reads them): 1 normal, 2 late
	 * (also severely), 3 early, 4 absent (a past work day without any sign-in), 5 missing (a past
	 * work day's time without its sign-in), 6 outside; keyDates the days of each.
	 */
	List<Object> census(Object teacherId, String month) {
		String[] names = {"正常", "迟到", "早退", "旷工", "缺卡", "外勤"};
		List<Set<String>> dates = new ArrayList<>();
		int[] counts = new int[names.length];
		for (int i = 0; i < names.length; i++) {
			dates.add(new LinkedHashSet<>());
		}
		List<Map<String, Object>> mine = new ArrayList<>();
		for (Map<String, Object> r : store.list(RECORDS)) {
			if (str(r.get("userId")).equals(str(teacherId)) && str(r.get("attendDate")).startsWith(month)) {
				mine.add(r);
				String d = str(r.get("attendDate")).substring(0, Math.min(10, str(r.get("attendDate")).length()));
				int state = num(r.get("attendState"));
				int key = state == 1 ? 0 : state == 2 || state == 3 ? 1 : state == 4 ? 2 : state == 5 ? 4 : -1;
				if (key >= 0) {
					counts[key]++;
					dates.get(key).add(d);
				}
				if (num(r.get("exteriorAttend")) == 1) {
					counts[5]++;
					dates.get(5).add(d);
				}
			}
		}
		List<Map<String, Object>> groups = store.list("attend/teacher/group");
		LocalDate today = LocalDate.parse(Store.now().substring(0, 10));
		if (!groups.isEmpty()) {
			Object gid = groups.get(0).get("groupId");
			try {
				for (LocalDate d = LocalDate.parse(month + "-01"); d.isBefore(today) && str(d).startsWith(month); d = d.plusDays(1)) {
					List<Map<?, ?>> axes = axes(gid, str(d));
					int done = 0;
					int missing = 0;
					for (Map<?, ?> a : axes) {
						boolean hit = false;
						for (Map<String, Object> r : mine) {
							hit |= str(r.get("attendDate")).startsWith(str(d)) && str(r.get("axisId")).equals(str(a.get("axisId")));
						}
						done += hit ? 1 : 0;
						missing += hit ? 0 : 1;
					}
					if (!axes.isEmpty() && done == 0) {
						counts[3]++;
						dates.get(3).add(str(d));
					} else if (missing > 0) {
						counts[4] += missing;
						dates.get(4).add(str(d));
					}
				}
			} catch (RuntimeException e) {
				// not a month: the stored records' counts only
			}
		}
		List<Object> census = new ArrayList<>();
		for (int i = 0; i < names.length; i++) {
			Map<String, Object> c = new LinkedHashMap<>();
			c.put("keyId", i + 1);
			c.put("keyName", names[i]);
			c.put("keyCount", counts[i]);
			c.put("keyDates", String.join(",", dates.get(i)));
			census.add(c);
		}
		return census;
	}

	// ------------------------------------------------------------------ revise requests

	/**
	 * A time of a past day without its sign-in is missing (attendState 5); attendType tells of the
	 * teacher's revise request for it: 4 pending, 3 refused.
	 */
	void missed(Map<String, Object> slot, String teacherId, String date) {
		if (date.compareTo(Store.now().substring(0, 10)) >= 0) {
			return;
		}
		slot.put("attendState", 5);
		for (Map<String, Object> rv : store.list(REVISES)) {
			if (str(rv.get("reviseUserId")).equals(str(teacherId)) && str(rv.get("attendDate")).startsWith(date)
					&& str(rv.get("attendTime")).startsWith(str(slot.get("normalTime")))) {
				int s = num(rv.get("checkState"));
				slot.put("attendType", s == 2 ? 4 : s == 0 ? 3 : slot.get("attendType"));
			}
		}
	}


	/** insertRevise: the request is the teacher's whose record it revises (else the last login's). */
	String reviseInsert(String path, Posted p) {
		Map<String, Object> rec = num(p.get("recordId")) == 0 ? null : store.byId(RECORDS, p.get("recordId"));
		Map<String, Object> me = api.me(rec == null ? p.fields : Map.of("userId", str(rec.get("userId"))));
		Map<String, Object> r = store.insert(path, REVISES, p, me);
		return Api.ok("提交成功", List.of(new LinkedHashMap<>(r)));
	}

	/** findByTeacher: the requests of the asking teacher (loginUserId), newest first. */
	String myRevises(Posted p) {
		List<Map<String, Object>> mine = store.query(REVISES, Map.of("reviseUserId", str(p.get("loginUserId"))));
		return Api.ok("查询成功", store.views(REVISES, Store.page(mine, p.fields)));
	}

	/**
	 * The approver's list (findByPage): checkState 0 all, 3 the pending ones. Stored states are the
	 * requester's (0 refused, 1 agreed, 2 pending); this list shows 1 agreed, 2 refused, 3 pending.
	 */
	String reviseChecks(Posted p) {
		Map<String, String> f = new LinkedHashMap<>();
		if ("3".equals(p.get("checkState"))) {
			f.put("checkState", "2");
		}
		List<Object> out = new ArrayList<>();
		for (Object o : store.views(REVISES, Store.page(store.query(REVISES, f), p.fields))) {
			@SuppressWarnings("unchecked")
			Map<String, Object> v = (Map<String, Object>) o;
			int s = num(v.get("checkState"));
			v.put("checkState", s == 2 ? 3 : s == 0 ? 2 : s);
			out.add(v);
		}
		return Api.ok("查询成功", out);
	}

	/** checkRevise: 1 agrees (the day's record becomes a normal sign-in at the asked time), 2 refuses. */
	String reviseCheck(String path, Posted p) {
		Map<String, Object> rv = store.byId(REVISES, p.get("reviseId"));
		if (rv == null) {
			return Api.fail("补卡申请不存在");
		}
		if (num(rv.get("checkState")) != 2) {
			return Api.fail("该补卡申请已审批");
		}
		boolean agree = num(p.get("checkState")) == 1;
		Posted u = new Posted();
		u.put("reviseId", str(rv.get("reviseId")));
		u.put("checkState", agree ? "1" : "0");
		u.put("checkView", str(p.get("checkView")));
		u.put("checkUserId", str(p.get("checkUserId")));
		store.update(path, REVISES, u, api.me(p.fields));
		if (agree) {
			String time = str(rv.get("attendTime"));
			Map<String, Object> rec = num(rv.get("recordId")) == 0 ? null : store.byId(RECORDS, str(rv.get("recordId")));
			if (rec == null) {
				List<Map<String, Object>> groups = store.list("attend/teacher/group");
				Posted n = new Posted();
				n.put("userId", str(rv.get("reviseUserId")));
				n.put("attendDate", str(rv.get("attendDate")));
				n.put("attendTime", time);
				n.put("attendType", "1");
				n.put("exteriorAttend", "0");
				if (!groups.isEmpty()) {
					Object gid = groups.get(0).get("groupId");
					n.put("groupId", str(gid));
					for (Map<?, ?> a : axes(gid, str(rv.get("attendDate")))) {
						if (time.startsWith(str(a.get("normalTime")))) {
							n.put("axisId", str(a.get("axisId")));
						}
					}
				}
				rec = store.insert(path, RECORDS, n, api.me(Map.of("userId", str(rv.get("reviseUserId")))));
			}
			rec.put("attendState", 1);
			rec.put("attendTime", time);
		}
		return Api.ok("审批成功", List.of());
	}
}
