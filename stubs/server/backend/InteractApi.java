// Stand-in for the app's backend server, written for this project (test side only): home-school
// interaction: which parents (the students of a post's userIds) have read a post and which have
// given feedback (commented on it or answered it), and reminders to those who have not.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static backend.Store.str;

final class InteractApi {

	private static final String RES = "task/research";
	/** One record per parent's read of a post (researchId, studentId). */
	private static final String READS = "task/research/read";
	/** One record per reminder sent to a parent (researchId, studentId, checkId 1 unread / 2 no feedback). */
	private static final String REMINDS = "task/research/remind";

	private final Store store;

	InteractApi(Store store) {
		this.store = store;
	}

	/**
	 * updateResearch: merges the posted settings; the app always names endTime, and the request
	 * leaves a null one out, so a missing endTime means "no limit".
	 */
	String update(Posted p) {
		Map<String, Object> r = store.byId(RES, str(p.get("researchId")));
		if (r == null) {
			return Api.fail("该内容不存在或已删除");
		}
		store.merge(r, p);
		if (p.get("endTime") == null) {
			r.put("endTime", "");
		}
		return Api.ok("修改成功", List.of(store.view(RES, r, 0)));
	}

	/** findCheckUser: counts and lists of the parents who have / have not read and given feedback. */
	String checkUsers(Posted p) {
		Map<String, Object> r = store.byId(RES, str(p.get("researchId")));
		if (r == null) {
			return Api.fail("该内容不存在或已删除");
		}
		List<Map<String, Object>> receivers = receivers(r);
		Set<String> read = read(r);
		Set<String> fed = fedBack(r);
		List<Object> okCheck = new ArrayList<>(), noCheck = new ArrayList<>(), okFeed = new ArrayList<>(), noFeed = new ArrayList<>();
		for (Map<String, Object> s : receivers) {
			String id = str(s.get("studentId"));
			(read.contains(id) ? okCheck : noCheck).add(row(s));
			(fed.contains(id) ? okFeed : noFeed).add(row(s));
		}
		Map<String, Object> research = new LinkedHashMap<>();
		research.put("researchId", r.get("researchId"));
		research.put("receiveCount", receivers.size());
		research.put("checkCount", okCheck.size());
		research.put("feedbackCount", okFeed.size());
		Map<String, Object> out = new LinkedHashMap<>();
		out.put("research", research);
		out.put("okCheckList", okCheck);
		out.put("noCheckList", noCheck);
		out.put("okFeedbackList", okFeed);
		out.put("noFeedbackList", noFeed);
		return Api.ok("查询成功", List.of(out));
	}

	/** pushNotCheckResearch: a reminder to each parent who has not read (checkId 1) or not given feedback (2). */
	String remind(Posted p) {
		Map<String, Object> r = store.byId(RES, str(p.get("researchId")));
		if (r == null) {
			return Api.fail("该内容不存在或已删除");
		}
		boolean feedback = "2".equals(str(p.get("checkId")));
		Set<String> done = feedback ? fedBack(r) : read(r);
		int n = 0;
		for (Map<String, Object> s : receivers(r)) {
			if (!done.contains(str(s.get("studentId")))) {
				Map<String, Object> m = new LinkedHashMap<>();
				long id = store.newId();
				m.put("id", id);
				m.put("remindId", id);
				m.put("researchId", r.get("researchId"));
				m.put("studentId", s.get("studentId"));
				m.put("userId", s.get("userId"));
				m.put("checkId", feedback ? 2 : 1);
				m.put("createTime", Store.now());
				store.list(REMINDS).add(m);
				n++;
			}
		}
		if (n == 0) {
			return Api.fail(feedback ? "家长都已反馈" : "家长都已查看");
		}
		return Api.ok("已提醒" + n + "位家长", List.of());
	}

	private List<Map<String, Object>> receivers(Map<String, Object> r) {
		Set<String> ids = new TreeSet<>(tokens(r.get("userIds")));
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> s : store.list("user/student")) {
			// the member picker sends the parents' user ids; older posts name the students
			if (ids.contains(str(s.get("userId"))) || ids.contains(str(s.get("studentId")))) {
				out.add(s);
			}
		}
		return out;
	}

	private Set<String> read(Map<String, Object> r) {
		Set<String> out = new TreeSet<>();
		for (Map<String, Object> x : store.list(READS)) {
			if (str(x.get("researchId")).equals(str(r.get("researchId")))) {
				out.add(str(x.get("studentId")));
			}
		}
		return out;
	}

	/** A parent gave feedback by commenting on the post or answering one of its questions. */
	private Set<String> fedBack(Map<String, Object> r) {
		Set<String> parents = new TreeSet<>();
		for (Map<String, Object> d : store.list("task/research/discuss")) {
			if (str(d.get("researchId")).equals(str(r.get("researchId")))) {
				parents.add(str(d.get("discussUserId")));
			}
		}
		Set<String> questions = new TreeSet<>();
		if (r.get("examineList") instanceof List<?> qs) {
			for (Object q : qs) {
				questions.add(str(((Map<?, ?>) q).get("examineId")));
			}
		}
		for (Map<String, Object> a : store.list("task/research/examanswer")) {
			if (questions.contains(str(a.get("examineId")))) {
				parents.add(str(a.get("userId")));
			}
		}
		Set<String> out = new TreeSet<>();
		for (Map<String, Object> s : receivers(r)) {
			if (parents.contains(str(s.get("userId")))) {
				out.add(str(s.get("studentId")));
			}
		}
		return out;
	}

	private static Map<String, Object> row(Map<String, Object> s) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("studentId", s.get("studentId"));
		m.put("userName", s.get("studentName"));
		m.put("patriarchName", s.get("userName"));
		m.put("mobile", s.get("mobile"));
		m.put("headPortrait", s.get("headPortrait"));
		return m;
	}

	private static List<String> tokens(Object commaList) {
		List<String> out = new ArrayList<>();
		for (String s : str(commaList).split(",")) {
			if (!s.trim().isEmpty()) {
				out.add(s.trim());
			}
		}
		return out;
	}
}
