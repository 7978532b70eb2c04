// Stand-in for the app's backend server, written for this project (test side only): repair
// handling (报修处理): a handler's new step joins the repair's progress and moves its state, and
// the progress of one repair is read on its own.
package backend;

import java.util.List;
import java.util.Map;

import static backend.Store.num;

final class ServicesApi {

	/** repairState of a finished repair (the reporter's 已完成 tab); any other step leaves it open (2). */
	private static final int DONE = 1;
	private static final int OPEN = 2;
	/** Step titles by detailType (1 同意维修单, 2 维修中, 3 维修完成). */
	private static final String[] TITLES = {"处理进度", "已同意维修", "维修中", "维修完成"};

	private final Store store;
	private final Api api;

	ServicesApi(Store store, Api api) {
		this.store = store;
		this.api = api;
	}

	/** insertDetail: a new step of the posted repair; type 3 finishes it. */
	String repairStep(String path, Posted p) {
		Map<String, Object> repair = store.byId("push/repair", p.get("repairId"));
		if (repair == null) {
			return Api.fail("报修不存在或已删除");
		}
		int type = num(p.get("detailType"));
		Map<String, Object> step = store.insert(path, "push/repair/detail", p, api.me(p.fields));
		step.put("detailTitle", TITLES[type >= 1 && type <= 3 ? type : 0]);
		repair.put("repairState", type == 3 ? DONE : OPEN);
		return Api.ok("提交成功", List.of(Store.copy(step)));
	}

	/** findRepairProcess: the steps of one repair, oldest first. */
	String repairProcess(Posted p) {
		Map<String, Object> repair = store.byId("push/repair", p.get("repairId"));
		if (repair == null) {
			return Api.fail("报修不存在或已删除");
		}
		Object steps = store.view("push/repair", repair, 0).get("detailList");
		return Api.ok("查询成功", steps instanceof List<?> l ? l : List.of());
	}
}
