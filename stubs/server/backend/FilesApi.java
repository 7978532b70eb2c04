// Stand-in for the app's backend server, written for this project (test side only): the file
// store's and the print centre's logic (folder names, one record per uploaded file, search by part
// of a name, files shared to a teacher, order states kept with their owner).
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Store.num;
import static backend.Store.str;

final class FilesApi {

	/** The "shared files" folder of FileListActivity (FILE_ID_SHARE). */
	private static final String SHARE_FOLDER = "5";

	private final Api api;
	private final Store store;

	FilesApi(Api api, Store store) {
		this.api = api;
		this.store = store;
	}

	/** A new folder needs a name; it is used as its parent is (a school folder at the root). */
	String insertFolder(String path, Posted p) {
		if (str(p.get("fileName")).trim().isEmpty()) {
			return Api.fail("文件夹名称不能为空");
		}
		p.fields.put("fileUse", useOf(p.get("paterId")));
		return api.generic(path, p);
	}

	/** What a folder's new entries are used as: the folder's own use, a school folder's at the root. */
	private String useOf(String folderId) {
		Map<String, Object> folder = store.byId("task/file", folderId);
		return folder == null ? "1" : str(folder.get("fileUse"));
	}

	/** Each uploaded file becomes a file record of the folder, with its name, suffix, path and size. */
	String upload(Posted p) {
		if (p.files.isEmpty()) {
			return Api.fail("请选择要上传的文件");
		}
		String use = useOf(p.get("paterId"));
		List<Object> out = new ArrayList<>();
		for (Posted.Upload u : p.files) {
			Posted one = new Posted();
			one.fields.put("paterId", str(p.get("paterId")));
			one.fields.put("teacherId", str(p.get("teacherId")));
			one.fields.put("fileName", u.name());
			one.fields.put("filePath", u.url());
			one.fields.put("suffix", Store.suffix(u.name()));
			one.fields.put("fileSizeUnit", u.size() < 1024 ? u.size() + "B" : (u.size() + 1023) / 1024 + "KB");
			one.fields.put("fileType", "2");
			one.fields.put("fileUse", use);
			out.add(store.view("task/file", store.insert("/mt/task/file/uploadFile", "task/file", one, api.me(one.fields)), 0));
		}
		return Api.ok("上传成功", out);
	}

	/** Files whose name holds the posted text; another teacher's files in 我的文件 are left out. */
	String search(Posted p) {
		String name = str(p.get("fileName")).trim();
		String me = str(api.me(p.fields) == null ? "" : api.me(p.fields).get("teacherId"));
		List<Object> out = new ArrayList<>();
		if (!name.isEmpty()) {
			for (Map<String, Object> r : store.list("task/file")) {
				Object owner = r.get("teacherId");
				if (num(r.get("fileType")) == 2 && str(r.get("fileName")).contains(name)
						&& (owner == null || num(r.get("fileUse")) != 3 || me.isEmpty() || me.equals(str(owner)))) {
					out.add(store.view("task/file", r, 0));
				}
			}
		}
		return Api.ok("查询成功", out);
	}

	/**
	 * A folder's entries, each folder with its number of entries as childCount; none is a null
	 * data, which both file screens read as an empty folder (an empty array keeps the old rows).
	 */
	String list(Posted p) {
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> r : entries(str(p.get("paterId")), str(p.get("teacherId")))) {
			Map<String, Object> v = store.view("task/file", r, 0);
			if (num(r.get("fileType")) == 1) {
				v.put("childCount", entries(str(r.get("fileId")), str(p.get("teacherId"))).size());
			}
			out.add(v);
		}
		return Api.ok("查询成功", out.isEmpty() ? null : out);
	}

	/**
	 * The records of a folder the teacher sees: the seed's (the fixed folders, which the list locks
	 * as row 0) before what users add, newest first; inside 我的文件 only the teacher's own, while
	 * the school's folders are every teacher's; the shared folder holds the files shared to the
	 * teacher.
	 */
	private List<Map<String, Object>> entries(String folder, String teacherId) {
		if (!SHARE_FOLDER.equals(folder)) {
			Map<String, Object> f = store.byId("task/file", folder);
			boolean mine = f != null && num(f.get("fileUse")) == 3;
			List<Map<String, Object>> out = store.query("task/file",
					mine ? Map.of("paterId", folder, "teacherId", teacherId) : Map.of("paterId", folder));
			out.sort(Comparator.comparing(r -> r.containsKey("createTime")));
			return out;
		}
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> s : store.list("task/file/share")) {
			if (Store.matches(s.get("teacherIds"), teacherId)) {
				Map<String, Object> f = store.byId("task/file", str(s.get("fileId")));
				if (f != null) {
					out.add(f);
				}
			}
		}
		return out;
	}

	/** The printer changes an order's state; the order stays its owner's, with the time of the change. */
	String orderState(String path, Posted p) {
		p.fields.remove("teacherId");
		String state = str(p.get("orderState"));
		if (state.equals("2")) {
			p.fields.put("printTime", Store.now());
		} else if (state.equals("3")) {
			p.fields.put("takeTime", Store.now());
		}
		return api.generic(path, p);
	}
}
