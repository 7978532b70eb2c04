// Stand-in for the app's backend server, written for this project (test side only): teaching
// research (教边研) logic the jobs' results depend on: a discussion's gathered summary, a shared
// lesson's scoring sheet with the scores of the teacher who asks, and the scoring with its range;
// a new shared lesson's sheet is made from its theme's scoring items.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Api.fail;
import static backend.Api.ok;
import static backend.Store.num;
import static backend.Store.str;

final class ResearchApi {

	private static final String RES = "task/research";
	/** One record per shared lesson: researchId, sharedTeach {teachId, ...}, themeList [{childList [{themeId, excellentScore, ...}]}]. */
	private static final String TEACH = "task/share/teach";
	/** One record per score given: teachId, userId, themeId, themeScore. */
	private static final String SCORES = "task/share/score";

	private final Store store;
	private final Api api;

	ResearchApi(Store store, Api api) {
		this.store = store;
		this.api = api;
	}

	/**
	 * uploadResearch: the research; a shared lesson (type 5) also gets its coach's name and its
	 * record of TEACH, with the chosen theme's scoring items.
	 */
	String create(String path, Posted p) {
		Map<String, Object> r = store.insert(path, RES, p, api.me(p.fields));
		if (num(r.get("researchType")) == 5) {
			Map<String, Object> coach = store.find("user/teacher", "teacherId", p.get("coachUserId"));
			Map<String, Object> cls = store.find("base/class", "classNum", p.get("classNum"));
			Map<String, Object> theme = store.find("task/share/theme", "themeId", p.get("themeId"));
			r.put("coachUserName", coach != null ? coach.get("teacherName") : "");
			Map<String, Object> lesson = new LinkedHashMap<>();
			lesson.put("teachId", store.newId());
			lesson.put("coachUserName", r.get("coachUserName"));
			lesson.put("coursesContent", p.get("coursesContent"));
			lesson.put("className", cls != null ? cls.get("className") : "");
			lesson.put("sessionName", p.get("sessionName"));
			lesson.put("teachDate", p.get("teachDate"));
			lesson.put("themeRootName", theme != null ? theme.get("content") : "");
			Map<String, Object> t = new LinkedHashMap<>();
			t.put("researchId", r.get("researchId"));
			t.put("sharedTeach", lesson);
			t.put("themeList", theme != null ? Store.copy(theme.get("themeList")) : new ArrayList<>());
			store.list(TEACH).add(t);
		}
		return ok("提交成功", List.of(store.view(RES, r, 0)));
	}

	/** handleResearch: the summary becomes the discussion's formal content and the discussion is "caught" (status 2). */
	String gather(String path, Posted p) {
		Map<String, Object> r = store.byId(RES, p.get("researchId"));
		if (r == null) {
			return fail("该讨论不存在或已删除");
		}
		if (str(p.get("content")).trim().isEmpty()) {
			return fail("总结内容不能为空");
		}
		store.insert(path, "task/research/gather", p, api.me(p.fields));
		r.put("formalContent", p.get("content"));
		r.put("researchStatus", 2);
		r.put("lastUpdateTime", Store.now());
		return ok("发布成功", List.of(store.view(RES, r, 0)));
	}

	/** findByResearch: the lesson (its weekday from its date) and its sheet with the scores the teacher userId has given. */
	String shareDetail(Posted p) {
		Map<String, Object> t = teach(p.get("researchId"));
		if (t == null) {
			return fail("该课堂不存在");
		}
		@SuppressWarnings("unchecked")
		Map<String, Object> out = (Map<String, Object>) Store.copy(t);
		if (out.get("sharedTeach") instanceof Map<?, ?> lesson) {
			((Map<String, Object>) lesson).put("weekName", Api.weekName(str(lesson.get("teachDate"))));
		}
		Object teachId = teachId(t);
		for (Map<String, Object> child : children(out)) {
			child.put("themeScore", 0);
			for (Map<String, Object> s : store.list(SCORES)) {
				if (str(s.get("teachId")).equals(str(teachId)) && str(s.get("userId")).equals(str(p.get("userId")))
						&& str(s.get("themeId")).equals(str(child.get("themeId")))) {
					child.put("themeScore", num(s.get("themeScore")));
				}
			}
		}
		return ok("查询成功", List.of(out));
	}

	/**
	 * handleScore: scoreJson [{themeId, themeScore}] replaces the teacher's scores of the lesson;
	 * an item not on the sheet or a score outside 0..its excellent score refuses the whole sheet.
	 * The research's scoreList then gives each receiving teacher's total.
	 */
	String score(String path, Posted p) {
		Map<String, Object> t = null;
		for (Map<String, Object> x : store.list(TEACH)) {
			if (str(teachId(x)).equals(str(p.get("teachId")))) {
				t = x;
			}
		}
		if (t == null) {
			return fail("该课堂不存在");
		}
		List<Object> items;
		try {
			items = Json.parseList(str(p.get("scoreJson")));
		} catch (RuntimeException e) {
			return fail("评分格式错误");
		}
		for (Object o : items) {
			Map<?, ?> item = (Map<?, ?>) o;
			Map<String, Object> child = null;
			for (Map<String, Object> c : children(t)) {
				if (str(c.get("themeId")).equals(str(item.get("themeId")))) {
					child = c;
				}
			}
			if (child == null) {
				return fail("评分项不存在");
			}
			int score = num(item.get("themeScore"));
			if (score < 0 || score > num(child.get("excellentScore"))) {
				return fail("“" + str(child.get("content")) + "”的分数超出范围");
			}
		}
		String user = str(p.get("userId"));
		String teachId = str(p.get("teachId"));
		store.list(SCORES).removeIf(s -> str(s.get("teachId")).equals(teachId) && str(s.get("userId")).equals(user));
		for (Object o : items) {
			Map<?, ?> item = (Map<?, ?>) o;
			Posted one = new Posted();
			one.put("teachId", teachId);
			one.put("userId", user);
			one.put("themeId", str(item.get("themeId")));
			one.put("themeScore", str(num(item.get("themeScore"))));
			store.insert(path, SCORES, one, api.me(p.fields));
		}
		Map<String, Object> research = store.byId(RES, str(t.get("researchId")));
		if (research != null) {
			research.put("scoreList", Json.write(scoreList(research, teachId)));
		}
		return ok("提交成功", List.of());
	}

	/** Each receiving teacher with the total of the scores given (0 = not scored yet). */
	private List<Object> scoreList(Map<String, Object> research, String teachId) {
		List<Object> out = new ArrayList<>();
		for (String id : str(research.get("userIds")).split(",")) {
			Map<String, Object> teacher = store.find("user/teacher", "teacherId", id.trim());
			if (teacher == null) {
				continue;
			}
			int total = 0;
			for (Map<String, Object> s : store.list(SCORES)) {
				if (str(s.get("teachId")).equals(teachId) && str(s.get("userId")).equals(id.trim())) {
					total += num(s.get("themeScore"));
				}
			}
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("userId", num(id.trim()));
			m.put("teacherName", teacher.get("teacherName"));
			m.put("headPortrait", teacher.get("headPortrait"));
			m.put("themeScore", total);
			out.add(m);
		}
		return out;
	}

	private Map<String, Object> teach(String researchId) {
		return store.find(TEACH, "researchId", researchId);
	}

	private static Object teachId(Map<String, Object> t) {
		return t.get("sharedTeach") instanceof Map<?, ?> m ? m.get("teachId") : null;
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> children(Map<String, Object> t) {
		List<Map<String, Object>> out = new ArrayList<>();
		if (t.get("themeList") instanceof List<?> themes) {
			for (Object th : themes) {
				if (((Map<String, Object>) th).get("childList") instanceof List<?> cs) {
					for (Object c : cs) {
						out.add((Map<String, Object>) c);
					}
				}
			}
		}
		return out;
	}
}
