// Stand-in for the app's backend server, written for this project (test side only): the account
// writes that change a teacher's own record (the uploaded head picture).
package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountApi {

	private final StandInServer server;
	private final Store store;

	AccountApi(StandInServer server, Store store) {
		this.server = server;
		this.store = store;
	}

	/** The uploaded picture becomes the teacher's head portrait; the answer carries its path. */
	String headPortrait(Posted p) {
		Map<String, Object> t = store.find("user/teacher", "teacherId", p.get("teacherId"));
		if (t == null || p.files.isEmpty()) {
			return Api.fail(t == null ? "教师不存在" : "请选择图片");
		}
		t.put("headPortrait", p.files.get(0).url());
		server.log("HEAD " + t.get("teacherId") + " " + t.get("headPortrait"));
		Map<String, Object> row = new LinkedHashMap<>();
		row.put("teacherId", t.get("teacherId"));
		row.put("headPortrait", t.get("headPortrait"));
		return Api.ok("上传成功", List.of(row));
	}
}
