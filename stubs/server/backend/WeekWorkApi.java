// Stand-in for the app's backend server, written for this project (test side only): the week
// work plans (周工作): a new plan gets one row of key points per teacher, each teacher edits only
// his own row until the plan is published, and the grant of the create right (AllotTeacher).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.num;
import static backend.Store.str;

final class WeekWorkApi {

	/** planStatus of a published (定稿) plan. */
	private static final int OFFICIAL = 1;

	private final Store store;
	private final Api api;

	WeekWorkApi(Store store, Api api) {
		this.store = store;
		this.api = api;
	}

	/** handlePlan: a new plan of the posted week and date, with an empty row for each teacher. */
	String createPlan(String path, Posted p) {
		Map<String, Object> plan = store.insert(path, "task/plan", p, api.me(p.fields));
		List<Object> rows = new ArrayList<>();
		for (Map<String, Object> t : store.list("user/teacher")) {
			Map<String, Object> row = new LinkedHashMap<>();
			row.put("contentId", store.newId());
			row.put("proposerId", t.get("teacherId"));
			row.put("proposer", t.get("teacherName"));
			row.put("content", "");
			row.put("executorName", "");
			rows.add(row);
		}
		plan.put("contenList", rows);
		return Api.ok("新建成功", List.of(store.view("task/plan", plan, 0)));
	}

	/** findById: the plan with hasAuthority set on the rows the requester may edit. */
	@SuppressWarnings("unchecked")
	String planDetail(Posted p) {
		Map<String, Object> plan = store.byId("task/plan", p.get("planId"));
		if (plan == null) {
			return Api.fail("该周工作不存在或已删除");
		}
		Map<String, Object> me = api.me(p.fields);
		Map<String, Object> v = store.view("task/plan", plan, 0);
		List<Object> rows = new ArrayList<>();
		for (Object o : v.get("contenList") instanceof List<?> l ? l : List.of()) {
			Map<String, Object> row = new LinkedHashMap<>((Map<String, Object>) o);
			row.put("hasAuthority", mayEdit(me, row) ? 1 : 0);
			rows.add(row);
		}
		v.put("contenList", rows);
		return Api.ok("查询成功", List.of(v));
	}

	/** content/handleContent: the rows of contentJson the requester may edit, and the new planStatus. */
	@SuppressWarnings("unchecked")
	String saveContent(Posted p) {
		Map<String, Object> plan = store.byId("task/plan", p.get("planId"));
		if (plan == null) {
			return Api.fail("该周工作不存在或已删除");
		}
		Map<String, Object> me = api.me(p.fields);
		boolean allot = num(me.get("AllotTeacher")) == 1;
		if (num(plan.get("planStatus")) == OFFICIAL && !allot) {
			return Api.fail("本周工作已定稿，不能修改");
		}
		List<?> items;
		try {
			items = Json.parseList(str(p.get("contentJson")));
		} catch (RuntimeException e) {
			return Api.fail("数据格式错误");
		}
		for (Object o : items) {
			Map<?, ?> item = (Map<?, ?>) o;
			for (Object r : plan.get("contenList") instanceof List<?> l ? l : List.of()) {
				Map<String, Object> row = (Map<String, Object>) r;
				if (str(row.get("contentId")).equals(str(item.get("contentId"))) && mayEdit(me, row)) {
					row.put("content", str(item.get("content")));
				}
			}
		}
		if (p.get("planStatus") != null) {
			plan.put("planStatus", num(p.get("planStatus")));
		}
		return Api.ok("提交成功", List.of(store.view("task/plan", plan, 0)));
	}

	/** column/updateAllotTeacher: only the plan chairman grants; the create right then belongs to that one teacher. */
	String allotTeacher(Posted p) {
		if (num(api.me(p.fields).get("PlanChairman")) != 1) {
			return Api.fail("没有授权权限");
		}
		Object to = p.get("allotTeacherId");
		if (store.find("user/teacher", "teacherId", to) == null) {
			return Api.fail("该老师不存在");
		}
		for (Map<String, Object> pos : store.list("home/position")) {
			pos.put("AllotTeacher", str(pos.get("teacherId")).equals(str(to)) ? 1 : 0);
		}
		return Api.ok("授权成功", List.of());
	}

	private static boolean mayEdit(Map<String, Object> me, Map<String, Object> row) {
		return num(me.get("AllotTeacher")) == 1 || str(row.get("proposerId")).equals(str(me.get("teacherId")));
	}
}
