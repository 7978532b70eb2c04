// Stand-in for the app's backend server, written for this project (test side only): collective
// lesson preparation. Topics (task/topic, flat), one plan per topic (task/detail: draft teacher,
// status 1 formal / 2 drafting / 3 open for annotations / 4 being gathered) with its five parts
// (task/content) and their annotations (task/postil), and each teacher's own teaching plan
// (task/teachingplan, which also holds that teacher's summary, homework and report).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static backend.Store.num;
import static backend.Store.str;

final class PLessonApi {

	private static final String TOPICS = "task/topic";
	private static final String PLANS = "task/detail";
	private static final String PARTS = "task/content";
	private static final String POSTILS = "task/postil";
	private static final String MY_PLANS = "task/teachingplan";
	/** The parts of a plan, in order, with the posted field each is sent under. */
	private static final String[][] COLUMNS = {
			{"教学目标", "teachObjectives"}, {"高效导入", "efficientleadInto"}, {"高效讲学", "efficientSpeech"},
			{"高效练习", "efficientPractise"}, {"板书设计", "blackboardDesign"}};
	private static final String[] PLAN_FIELDS = {"classHoue", "classType", "prepare", "homework", "summary", "report"};

	private final Store store;
	private final Api api;

	PLessonApi(Store store, Api api) {
		this.store = store;
		this.api = api;
	}

	/**
	 * findTopic: grades, their subjects and topics, each topic with its plan's status and draft
	 * teacher (none while no teacher is assigned). mark PLAN: only the topics the teacher has an own
	 * plan of. No topic is answered as null data (the screens show 暂无数据！).
	 */
	String topics(Posted p) {
		boolean mine = "PLAN".equals(p.get("mark"));
		Map<Integer, Map<String, Object>> grades = new TreeMap<>();
		for (Map<String, Object> t : store.list(TOPICS)) {
			if (mine && myPlan(t.get("topicId"), p.get("teacherId")) == null) {
				continue;
			}
			Map<String, Object> grade = grades.computeIfAbsent(num(t.get("gradeId")), k -> {
				Map<String, Object> g = new LinkedHashMap<>();
				g.put("gradeId", t.get("gradeId"));
				g.put("gradeName", t.get("gradeName"));
				g.put("subjectList", new ArrayList<Map<String, Object>>());
				return g;
			});
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> subjects = (List<Map<String, Object>>) grade.get("subjectList");
			Map<String, Object> subject = null;
			for (Map<String, Object> s : subjects) {
				if (str(s.get("subjectId")).equals(str(t.get("subjectId")))) {
					subject = s;
				}
			}
			if (subject == null) {
				subject = new LinkedHashMap<>();
				subject.put("subjectId", t.get("subjectId"));
				subject.put("subjectName", t.get("subjectName"));
				subject.put("topicList", new ArrayList<Map<String, Object>>());
				subjects.add(subject);
			}
			Map<String, Object> topic = new LinkedHashMap<>(t);
			Map<String, Object> plan = store.find(PLANS, "topicId", t.get("topicId"));
			topic.put("detailStatus", plan == null ? 0 : plan.get("detailStatus"));
			topic.put("draftTeacherId", plan == null ? 0 : plan.get("draftTeacherId"));
			topic.put("draftTeacherName", plan == null ? null : plan.get("draftTeacherName"));
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> topicList = (List<Map<String, Object>>) subject.get("topicList");
			topicList.add(topic);
		}
		return Api.ok("查询成功", grades.isEmpty() ? null : new ArrayList<>(grades.values()));
	}

	/** insertDetail: the leader assigns a topic's draft teacher; the plan starts drafting with empty parts. */
	String assign(Posted p) {
		Map<String, Object> topic = store.find(TOPICS, "topicId", p.get("topicId"));
		Map<String, Object> teacher = store.find("user/teacher", "teacherId", p.get("draftTeacherId"));
		if (topic == null || teacher == null) {
			return Api.fail("课题或老师不存在");
		}
		if (store.find(PLANS, "topicId", topic.get("topicId")) != null) {
			return Api.fail("该课题已分配备课老师");
		}
		Map<String, Object> plan = new LinkedHashMap<>();
		long id = store.newId();
		plan.put("id", id);
		plan.put("detailId", id);
		plan.put("topicId", topic.get("topicId"));
		plan.put("topicTitle", topic.get("title"));
		plan.put("draftTeacherId", teacher.get("teacherId"));
		plan.put("draftTeacherName", teacher.get("teacherName"));
		plan.put("detailStatus", 2);
		for (String f : PLAN_FIELDS) {
			plan.put(f, "");
		}
		plan.put("createTime", Store.now());
		store.list(PLANS).add(plan);
		for (int i = 0; i < COLUMNS.length; i++) {
			Map<String, Object> part = new LinkedHashMap<>();
			long cid = store.newId();
			part.put("id", cid);
			part.put("contentId", cid);
			part.put("detailId", id);
			part.put("sort", i);
			part.put("columnName", COLUMNS[i][0]);
			part.put("detailContent", "");
			part.put("formalContent", "");
			part.put("tempContent", null);
			store.list(PARTS).add(part);
		}
		return Api.ok("分配成功", List.of(plan));
	}

	/** findByTopic: the topic's plan with its parts (each with its annotated passages) and report. */
	String plan(Posted p) {
		Map<String, Object> plan = store.find(PLANS, "topicId", p.get("topicId"));
		if (plan == null) {
			return Api.ok("暂无教案", List.of());
		}
		Map<String, Object> v = new LinkedHashMap<>(plan);
		List<Object> columns = new ArrayList<>();
		for (Map<String, Object> part : parts(plan.get("detailId"))) {
			Map<String, Object> c = new LinkedHashMap<>();
			c.put("columnName", part.get("columnName"));
			c.put("content", content(part));
			columns.add(c);
		}
		v.put("columnList", columns);
		v.put("report", report(plan));
		return Api.ok("查询成功", List.of(v));
	}

	/**
	 * handleDetailInfo: saves the plan by its status. 2 keeps a draft, 3 publishes it for
	 * annotation, 4 keeps the leader's gathering aside, 1 makes it the formal plan; publishing (3
	 * or 1) refuses an empty part.
	 */
	String savePlan(Posted p) {
		Map<String, Object> plan = store.find(PLANS, "topicId", p.get("topicId"));
		if (plan == null) {
			return Api.fail("还没有分配备课老师");
		}
		int status = num(p.get("detailStatus"));
		List<Map<String, Object>> parts = parts(plan.get("detailId"));
		if (status == 1 || status == 3) {
			for (int i = 0; i < parts.size() && i < COLUMNS.length; i++) {
				if (str(p.get(COLUMNS[i][1])).trim().isEmpty()) {
					return Api.fail("请填写" + parts.get(i).get("columnName"));
				}
			}
		}
		for (int i = 0; i < parts.size() && i < COLUMNS.length; i++) {
			String text = str(p.get(COLUMNS[i][1]));
			Map<String, Object> part = parts.get(i);
			if (status == 4) {
				part.put("tempContent", text);
			} else if (status == 1) {
				part.put("formalContent", text);
				part.put("tempContent", null);
			} else {
				part.put("detailContent", text);
			}
		}
		for (String f : PLAN_FIELDS) {
			if (p.get(f) != null) {
				plan.put(f, p.get(f));
			}
		}
		plan.put("detailStatus", status);
		return Api.ok("保存成功", List.of());
	}

	/** content/findById: one part with its annotated passages. */
	String part(Posted p) {
		Map<String, Object> part = store.find(PARTS, "contentId", p.get("contentId"));
		return part == null ? Api.fail("内容不存在") : Api.ok("查询成功", List.of(content(part)));
	}

	/** insertPostil: an annotation of a passage of a part, by the posting teacher. */
	String addPostil(Posted p) {
		Map<String, Object> part = store.find(PARTS, "contentId", p.get("contentId"));
		if (part == null) {
			return Api.fail("内容不存在");
		}
		if (str(p.get("postilDesc")).trim().isEmpty()) {
			return Api.fail("请输入批注内容");
		}
		Map<String, Object> me = api.me(p.fields);
		Map<String, Object> r = new LinkedHashMap<>(p.fields);
		long id = store.newId();
		r.put("id", id);
		r.put("postilId", id);
		r.put("teacherName", me.get("teacherName"));
		r.put("createTime", Store.now());
		store.list(POSTILS).add(r);
		return Api.ok("批注成功", List.of(r));
	}

	String deletePostil(Posted p) {
		return store.list(POSTILS).removeIf(r -> str(r.get("postilId")).equals(p.get("postilId")))
				? Api.ok("删除成功", List.of()) : Api.fail("批注不存在或已删除");
	}

	/** teachingplan/findByTopic: the teacher's own plan of a topic, its report nested. */
	String myPlanRead(Posted p) {
		Map<String, Object> mine = myPlan(p.get("topicId"), p.get("teacherId"));
		if (mine == null) {
			return Api.ok("暂无教案", List.of());
		}
		Map<String, Object> v = new LinkedHashMap<>(mine);
		v.put("report", report(mine));
		return Api.ok("查询成功", List.of(v));
	}

	/** handleTeachingPlan: writes the teacher's own plan of a topic. */
	String saveMyPlan(Posted p) {
		Map<String, Object> mine = myPlanOrNew(p.get("topicId"), p.get("teacherId"));
		for (String[] c : COLUMNS) {
			mine.put(c[1], str(p.get(c[1])));
		}
		for (String f : PLAN_FIELDS) {
			mine.put(f, str(p.get(f)));
		}
		return Api.ok("保存成功", List.of(mine));
	}

	/** findReport: summary, homework and report of the teacher's plan of a topic. */
	String report(Posted p) {
		Map<String, Object> mine = myPlan(p.get("topicId"), p.get("teacherId"));
		return Api.ok("查询成功", List.of(mine == null ? report(new LinkedHashMap<>()) : report(mine)));
	}

	String saveReport(Posted p) {
		Map<String, Object> mine = myPlanOrNew(p.get("topicId"), p.get("teacherId"));
		for (String f : new String[] {"summary", "homework", "report"}) {
			mine.put(f, str(p.get(f)));
		}
		return Api.ok("保存成功", List.of(report(mine)));
	}

	private Map<String, Object> myPlan(Object topicId, Object teacherId) {
		for (Map<String, Object> r : store.list(MY_PLANS)) {
			if (str(r.get("topicId")).equals(str(topicId)) && str(r.get("teacherId")).equals(str(teacherId))) {
				return r;
			}
		}
		return null;
	}

	private Map<String, Object> myPlanOrNew(String topicId, String teacherId) {
		Map<String, Object> mine = myPlan(topicId, teacherId);
		if (mine == null) {
			mine = new LinkedHashMap<>();
			long id = store.newId();
			mine.put("id", id);
			mine.put("detailId", id);
			mine.put("topicId", num(topicId));
			mine.put("teacherId", num(teacherId));
			mine.put("createTime", Store.now());
			store.list(MY_PLANS).add(mine);
		}
		return mine;
	}

	private List<Map<String, Object>> parts(Object detailId) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> r : store.list(PARTS)) {
			if (str(r.get("detailId")).equals(str(detailId))) {
				out.add(r);
			}
		}
		out.sort((a, b) -> Integer.compare(num(a.get("sort")), num(b.get("sort"))));
		return out;
	}

	/** A part as the app reads it: its texts and its annotations grouped by passage. */
	private Map<String, Object> content(Map<String, Object> part) {
		Map<String, Object> c = new LinkedHashMap<>();
		for (String f : new String[] {"contentId", "detailContent", "formalContent", "tempContent"}) {
			c.put(f, part.get(f));
		}
		Map<String, Map<String, Object>> passages = new LinkedHashMap<>();
		for (Map<String, Object> r : store.list(POSTILS)) {
			if (!str(r.get("contentId")).equals(str(part.get("contentId")))) {
				continue;
			}
			Map<String, Object> index = passages.computeIfAbsent(str(r.get("startIndex")) + "-" + str(r.get("endIndex")), k -> {
				Map<String, Object> i = new LinkedHashMap<>();
				i.put("startIndex", num(r.get("startIndex")));
				i.put("endIndex", num(r.get("endIndex")));
				i.put("postilList", new ArrayList<Object>());
				return i;
			});
			Map<String, Object> postil = new LinkedHashMap<>();
			for (String f : new String[] {"postilId", "postilContent", "postilDesc", "teacherId", "teacherName"}) {
				postil.put(f, str(r.get(f)));
			}
			// the app drops the last two characters of the time (the server's ".0" of a timestamp)
			postil.put("createTime", str(r.get("createTime")) + ".0");
			@SuppressWarnings("unchecked")
			List<Object> list = (List<Object>) index.get("postilList");
			list.add(postil);
		}
		c.put("indexList", new ArrayList<>(passages.values()));
		return c;
	}

	private static Map<String, Object> report(Map<String, Object> r) {
		Map<String, Object> out = new LinkedHashMap<>();
		for (String f : new String[] {"homework", "summary", "report"}) {
			out.put(f, str(r.get(f)));
		}
		return out;
	}
}
