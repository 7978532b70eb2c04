// Stand-in for the app's backend server, written for this project (test side only): homework
// (one record per class, pictures kept as a comma list), the parents who have checked it, and
// reminders to those who have not.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static backend.Store.str;

final class HomeworkApi {

	private static final String RES = "card/homework";
	/** One record per parent's check of a homework (homeworkId, studentId). */
	private static final String CHECKS = "card/homework/check";
	/** One record per reminder sent to a parent who has not checked. */
	private static final String REMINDS = "card/homework/remind";

	private final Store store;

	HomeworkApi(Store store) {
		this.store = store;
	}

	/**
	 * uploadHomework: with a homeworkId it edits that homework (new pictures are added to its
	 * picList); without, it stores one homework for each class of classNums.
	 */
	String save(String path, Posted p, Map<String, Object> me) {
		String id = Store.postedId(RES, p.fields);
		if (id != null) {
			Map<String, Object> r = store.byId(RES, id);
			if (r == null) {
				return Api.fail("作业不存在或已删除");
			}
			List<String> pics = tokens(r.get("picList"));
			for (Posted.Upload u : p.files) {
				pics.add(u.url());
			}
			store.merge(r, p);
			r.put("picList", String.join(",", pics));
			r.put("hintPicList", String.join(",", tokens(p.get("hintPicList"))));
			return Api.ok("修改成功", List.of(store.view(RES, r, 0)));
		}
		List<String> classes = tokens(p.get("classNums"));
		if (classes.isEmpty()) {
			return Api.fail("请选择班级");
		}
		List<Object> out = new ArrayList<>();
		for (String classNum : classes) {
			Posted one = new Posted();
			one.fields.putAll(p.fields);
			one.fields.put("classNums", classNum);
			one.fields.put("classNum", classNum);
			one.fields.put("hintPicList", String.join(",", tokens(p.get("hintPicList"))));
			one.files.addAll(p.files);
			Map<String, Object> r = store.insert(path, RES, one, me);
			if (str(r.get("teacherId")).isEmpty()) {
				// no login seen: the teacher of this subject in this class
				for (Map<String, Object> ts : store.list("dbase/teachersubject")) {
					if (str(ts.get("subjectId")).equals(str(r.get("subjectId"))) && str(ts.get("classNum")).equals(classNum)) {
						r.put("teacherId", ts.get("teacherId"));
						r.put("teacherName", ts.get("teacherName"));
					}
				}
			}
			out.add(store.view(RES, r, 0));
		}
		return Api.ok("发布成功", out);
	}

	/** findByTeacher: the teacher's homework of a date, each with the number of parents who checked it. */
	String list(Posted p) {
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> r : Store.page(store.query(RES, p.fields), p.fields)) {
			Map<String, Object> v = store.view(RES, r, 0);
			v.put("checkCount", checked(r.get("homeworkId")).size());
			out.add(v);
		}
		return Api.ok("查询成功", out);
	}

	/** findCheckPatriarch: the parents of the homework's class who have not checked it yet. */
	String notChecked(Posted p) {
		Map<String, Object> hw = store.byId(RES, str(p.get("homeworkId")));
		if (hw == null) {
			return Api.fail("作业不存在或已删除");
		}
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> s : notCheckedStudents(hw)) {
			Map<String, Object> row = new LinkedHashMap<>();
			row.put("studentId", s.get("studentId"));
			row.put("userName", s.get("studentName"));
			row.put("patriarchName", s.get("userName"));
			row.put("mobile", s.get("mobile"));
			row.put("headPortrait", s.get("headPortrait"));
			row.put("remindCount", reminds(hw.get("homeworkId"), s.get("studentId")));
			out.add(row);
		}
		return Api.ok("查询成功", out);
	}

	/** pushNotCheckHomework: a reminder to each parent who has not checked the homework. */
	String remind(Posted p) {
		Map<String, Object> hw = store.byId(RES, str(p.get("homeworkId")));
		if (hw == null) {
			return Api.fail("作业不存在或已删除");
		}
		List<Map<String, Object>> students = notCheckedStudents(hw);
		if (students.isEmpty()) {
			return Api.fail("家长都已查看");
		}
		for (Map<String, Object> s : students) {
			Map<String, Object> r = new LinkedHashMap<>();
			long rid = store.newId();
			r.put("id", rid);
			r.put("remindId", rid);
			r.put("homeworkId", hw.get("homeworkId"));
			r.put("studentId", s.get("studentId"));
			r.put("userId", s.get("userId"));
			r.put("mobile", s.get("mobile"));
			r.put("createTime", Store.now());
			store.list(REMINDS).add(r);
		}
		return Api.ok("已提醒" + students.size() + "位家长", List.of());
	}

	private List<Map<String, Object>> notCheckedStudents(Map<String, Object> hw) {
		Set<String> done = checked(hw.get("homeworkId"));
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> s : store.list("user/student")) {
			if (str(s.get("classNum")).equals(str(hw.get("classNum"))) && !done.contains(str(s.get("studentId")))) {
				out.add(s);
			}
		}
		return out;
	}

	private Set<String> checked(Object homeworkId) {
		Set<String> out = new TreeSet<>();
		for (Map<String, Object> c : store.list(CHECKS)) {
			if (str(c.get("homeworkId")).equals(str(homeworkId))) {
				out.add(str(c.get("studentId")));
			}
		}
		return out;
	}

	private int reminds(Object homeworkId, Object studentId) {
		int n = 0;
		for (Map<String, Object> r : store.list(REMINDS)) {
			if (str(r.get("homeworkId")).equals(str(homeworkId)) && str(r.get("studentId")).equals(str(studentId))) {
				n++;
			}
		}
		return n;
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
