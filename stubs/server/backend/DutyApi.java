// Stand-in for the app's backend server, written for this project (test side only): duty records
// (值日记录), whose pictures are kept as a comma list that an edit adds to.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Store.str;

final class DutyApi {

	private static final String RES = "onduty/area/record";

	private final Store store;

	DutyApi(Store store) {
		this.store = store;
	}

	/** uploadUpdateRecord: merges the edit into the record; new pictures are added to its picList. */
	String update(Posted p) {
		String id = Store.postedId(RES, p.fields);
		Map<String, Object> r = id == null ? null : store.byId(RES, id);
		if (r == null) {
			return Api.fail("记录不存在或已删除");
		}
		List<String> pics = new ArrayList<>();
		for (String s : str(r.get("picList")).split(",")) {
			if (!s.trim().isEmpty()) {
				pics.add(s.trim());
			}
		}
		for (Posted.Upload u : p.files) {
			pics.add(u.url());
		}
		store.merge(r, p);
		r.put("picList", String.join(",", pics));
		return Api.ok("修改成功", List.of(store.view(RES, r, 0)));
	}
}
