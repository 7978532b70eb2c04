// Stand-in for the app's backend server, written for this project (test side only): the generic
// record store by path, its path mapping table, the joins that nest one resource in another, and
// the seed/template handling.
package backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Records by resource (a path less its last segment, e.g. "task/calendar"). Reads list and filter,
 * inserts store the posted fields with a new id and a createTime, updates merge by the posted id,
 * deletes remove by id. Not thread-safe by itself: callers hold the store's monitor.
 */
final class Store {

	/**
	 * Where a screen reads or writes a resource under another path than its own: path, resource
	 * it really uses, and (optional) the verb to apply instead of the one its name gives.
	 */
	static final String[][] PATHS = {
			{"/mt/attend/leave/teacher/findByCheck", "leave/teacher/record"},
			{"/mt/attend/leave/teacher/findByDate", "leave/teacher/record"},
			{"/mt/attend/leave/teacher/findByTeacher", "leave/teacher/record"},
			{"/mt/attend/leave/teacher/checkLeave", "leave/teacher/record"},
			{"/mt/attend/teacher/group/findRole", "task/framework"},
			{"/mt/attend/teacher/scheduling/findByRole", "user/teacher"},
			{"/mt/attend/teacher/templet/findByRole", "user/teacher"},
			{"/mt/card/homework/deletePic", "card/homework", "unlist"},
			{"/mt/card/homework/findCheckPatriarch", "user/student"},
			{"/mt/face/photo/findByClass", "user/student"},
			{"/mt/home/findClassByTeacher", "base/grade"},
			{"/mt/home/findPromoByType", "base/promo"},
			{"/mt/home/findStudentAndTeacher", "base/class"},
			{"/mt/home/findUserPosition", "home/position"},
			{"/mt/leave/teacher/check/uploadInsertCheck", "leave/teacher/record", "update"},
			{"/mt/locate/escort/record/findByAbnormal", "locate/escort/abnormal"},
			{"/mt/locate/escort/record/findByOnce", "locate/escort/once"},
			{"/mt/locate/student/findByClass", "user/student"},
			{"/mt/onduty/area/record/deletePic", "onduty/area/record", "unlist"},
			{"/mt/onduty/classroom/record/findByDate", "onduty/classroom/roster"},
			{"/mt/onduty/outer/record/findByAll", "onduty/outer/type"},
			{"/mt/push/praise/insertPraise", "push/praises"},
			{"/mt/push/praise/updatePraise", "push/praises"},
			{"/mt/push/repair/insertDetail", "push/repair/detail"},
			{"/mt/push/videoresources/findByType", "push/videotype"},
			{"/mt/task/conference/content/handleContent", "task/conference/content", "insert"},
			{"/mt/task/detail/insertDetail", "task/detail/teacher"},
			{"/mt/task/group/findSubjectGroup", "user/teacher"},
			{"/mt/task/phonebook/findPhoneBook", "user/teacher"},
			{"/mt/task/phonebook/getPhoneBook", "user/teacher"},
			{"/mt/task/plan/column/findTeacher", "user/teacher"},
			{"/mt/task/plan/column/updateAllotTeacher", "task/plan/allot"},
			{"/mt/task/plan/content/handleContent", "task/plan", "update"},
			{"/mt/task/plan/meeting/findByPlan", "task/plan/column"},
			{"/mt/task/plan/notes/handleNotes", "task/plan", "update"},
			{"/mt/task/research/examine/uploadExamine", "task/research"},
			{"/mt/task/research/findCheckUser", "task/research/check"},
			{"/mt/task/research/handleResearch", "task/research/gather", "insert"},
			{"/mt/task/research/praise/insertPraise", "task/research/praise"},
			{"/mt/task/topic/findByGrade", "task/topic"},
			{"/mt/user/teacher/findByTeacherAll", "user/teacher"},
	};

	/** Nested lists filled on every read: parent resource, list field, child resource, parent key, child key. */
	static final String[][] JOINS = {
			{"attend/teacher/group", "cycleList", "attend/teacher/cycle", "groupId", "groupId"},
			{"attend/teacher/group", "shiftList", "attend/teacher/shift", "groupId", "groupId"},
			{"attend/teacher/group", "wifiList", "attend/teacher/wifi", "groupId", "groupId"},
			{"attend/teacher/group", "siteList", "attend/teacher/site", "groupId", "groupId"},
			{"task/framework", "teacherList", "user/teacher", "roleId", "roleId"},
			{"base/grade", "classList", "base/class", "gradeId", "gradeId"},
			{"base/class", "userList", "user/student", "classNum", "classNum"},
			{"locate/escort/abnormal", "trackList", "locate/escort/track", "recordId", "recordId"},
			{"locate/escort/once", "siteList", "locate/site", "busId", "busId"},
			{"locate/site", "recordList", "locate/escort/record", "siteId", "siteId"},
			{"onduty/classroom/roster", "recordList", "onduty/classroom/record", "rosterId", "rosterId"},
			{"push/repair", "detailList", "push/repair/detail", "repairId", "repairId"},
			{"task/conference", "contentList", "task/conference/content", "conferenceId", "conferenceId"},
			{"task/plan/column", "meetingList", "task/plan/meeting", "columnId", "columnId"},
	};

	/** Id field names that are not the resource's last segment + "Id". */
	static final Map<String, String> ID_NAMES = Map.of(
			"attend/teacher/recrod", "recordId",
			"task/conference/content", "conferencecontenteId",
			"leave/student/record", "leaveId",
			"locate/backremind", "backId",
			"task/teachingplan", "detailId",
			"task/research/examanswer", "answerId");

	/** Fields that carry the requester's own id rather than a filter of what is read. */
	static final Set<String> IDENTITY = Set.of("userId", "teacherId", "loginUserId", "loginTeacherId", "checkUserId");

	/** Member rows: the app keys its own table of them by "id", so they are answered without the store's. */
	static final Set<String> MEMBERS = Set.of("user/student", "user/teacher");

	static final Set<String> NOT_FILTERS = Set.of("pageCount", "pageSize", "ciphertext", "sessionId");

	/** Lists that show everyone's records, so the requester's own id fields do not filter them. */
	static final Set<String> SHARED_READS = Set.of(
			"/mt/task/file/order/findByWaitPrint",
			"/mt/task/research/findByFolio",
			"/mt/task/research/discuss/findByPage",
			"/mt/push/repair/findByState",
			"/mt/task/plan/findPlan",
			"/mt/task/conference/findConference");

	private static final Pattern VAR = Pattern.compile("\\$\\{([^}]+)}");
	private static final Pattern INT = Pattern.compile("-?(0|[1-9][0-9]{0,8})");
	private static final Pattern DATE_PREFIX = Pattern.compile("\\d{4}-\\d{2}(-\\d{2})?( \\d{2}:\\d{2})?");

	final Map<String, List<Map<String, Object>>> data = new LinkedHashMap<>();
	/** Templates by path or resource: filled into new records where a field is absent. */
	final Map<String, Object> defaults = new HashMap<>();
	/** Templates by path or resource: set on every update. */
	final Map<String, Object> updates = new HashMap<>();
	private long nextId = 10000;
	String baseUrl = "";

	// ------------------------------------------------------------------ seed

	@SuppressWarnings("unchecked")
	void load(Path seed) throws IOException {
		StringBuilder json = new StringBuilder();
		for (String line : Files.readAllLines(seed, StandardCharsets.UTF_8)) {
			if (!line.trim().startsWith("//")) {
				json.append(line).append('\n');
			}
		}
		Map<String, Object> root = Json.parseMap(json.toString());
		Map<String, Object> records = (Map<String, Object>) root.getOrDefault("records", Map.of());
		for (Map.Entry<String, Object> e : records.entrySet()) {
			String idName = idName(e.getKey());
			for (Object o : (List<Object>) e.getValue()) {
				Map<String, Object> r = (Map<String, Object>) fill(o, Map.of(), Map.of());
				Object id = r.get(idName);
				if (id instanceof Number n) {
					nextId = Math.max(nextId, n.longValue() + 1);
				}
				list(e.getKey()).add(r);
			}
		}
		for (Map.Entry<String, List<Map<String, Object>>> e : data.entrySet()) {
			String idName = idName(e.getKey());
			for (Map<String, Object> r : e.getValue()) {
				Object id = r.get(idName);
				if (!(id instanceof Number)) {
					id = newId();
					r.put(idName, id);
				}
				r.putIfAbsent("id", id);
			}
		}
		defaults.putAll((Map<String, Object>) root.getOrDefault("defaults", Map.of()));
		updates.putAll((Map<String, Object>) root.getOrDefault("updates", Map.of()));
	}

	// ------------------------------------------------------------------ paths

	static String resourceOf(String path) {
		for (String[] row : PATHS) {
			if (row[0].equals(path)) {
				return row[1];
			}
		}
		String p = path.startsWith("/mt/") ? path.substring(4) : path.substring(1);
		int cut = p.lastIndexOf('/');
		return cut < 0 ? p : p.substring(0, cut);
	}

	static String verbOf(String path) {
		for (String[] row : PATHS) {
			if (row[0].equals(path) && row.length > 2) {
				return row[2];
			}
		}
		String last = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
		for (String[] v : new String[][] {
				{"read", "find", "get", "query", "list", "search"},
				{"insert", "insert", "create", "add", "upload", "save", "push"},
				{"update", "update", "check", "handle", "confirm", "set"},
				{"delete", "delete", "del", "remove"}}) {
			for (int i = 1; i < v.length; i++) {
				if (last.startsWith(v[i])) {
					return v[0];
				}
			}
		}
		return "other";
	}

	static String idName(String resource) {
		String name = ID_NAMES.get(resource);
		return name != null ? name : resource.substring(resource.lastIndexOf('/') + 1) + "Id";
	}

	// ------------------------------------------------------------------ access

	List<Map<String, Object>> list(String resource) {
		return data.computeIfAbsent(resource, k -> new ArrayList<>());
	}

	Map<String, Object> find(String resource, String field, Object value) {
		if (value == null) {
			return null;
		}
		for (Map<String, Object> r : list(resource)) {
			if (str(value).equals(str(r.get(field)))) {
				return r;
			}
		}
		return null;
	}

	long newId() {
		return nextId++;
	}

	/** The posted id of a record of this resource, or null when none (or 0) is posted. */
	static String postedId(String resource, Map<String, String> f) {
		String v = f.get(idName(resource));
		if (v == null) {
			v = f.get("id");
		}
		return v == null || v.isEmpty() || v.equals("0") ? null : v;
	}

	Map<String, Object> byId(String resource, String id) {
		Map<String, Object> r = find(resource, idName(resource), id);
		return r != null ? r : find(resource, "id", id);
	}

	// ------------------------------------------------------------------ generic verbs

	/** The posted fields that filter a read of this path (without the requester's ids for shared lists). */
	static Map<String, String> filters(String path, Map<String, String> f) {
		if (!SHARED_READS.contains(path)) {
			return f;
		}
		Map<String, String> out = new LinkedHashMap<>(f);
		out.keySet().removeAll(IDENTITY);
		return out;
	}

	/**
	 * Records matching the posted fields, newest first. A posted id reads just that record; other
	 * fields filter only records that carry them; "-1" and "" mean no filter.
	 */
	List<Map<String, Object>> query(String resource, Map<String, String> f) {
		String id = postedId(resource, f);
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> r : list(resource)) {
			boolean keep = true;
			if (id != null && (r.containsKey(idName(resource)) || r.containsKey("id"))) {
				keep = id.equals(str(r.get(idName(resource)))) || id.equals(str(r.get("id")));
			} else {
				for (Map.Entry<String, String> e : f.entrySet()) {
					if (!NOT_FILTERS.contains(e.getKey()) && r.containsKey(e.getKey()) && !matches(r.get(e.getKey()), e.getValue())) {
						keep = false;
						break;
					}
				}
			}
			if (keep) {
				out.add(r);
			}
		}
		out.sort(NEWEST_FIRST);
		return out;
	}

	static final Comparator<Map<String, Object>> NEWEST_FIRST = (a, b) -> {
		String ta = str(a.get("createTime"));
		String tb = str(b.get("createTime"));
		if (!ta.equals(tb)) {
			return ta.isEmpty() ? 1 : tb.isEmpty() ? -1 : tb.compareTo(ta);
		}
		long ia = a.get("id") instanceof Number n ? n.longValue() : 0;
		long ib = b.get("id") instanceof Number n ? n.longValue() : 0;
		return ta.isEmpty() ? Long.compare(ia, ib) : Long.compare(ib, ia);
	};

	static boolean matches(Object stored, String posted) {
		if (posted == null || posted.isEmpty() || posted.equals("-1")) {
			return true;
		}
		String s = str(stored);
		if (s.equals(posted)) {
			return true;
		}
		if (DATE_PREFIX.matcher(posted).matches() && s.startsWith(posted)) {
			return true;
		}
		try {
			if (Double.parseDouble(s) == Double.parseDouble(posted)) {
				return true;
			}
		} catch (NumberFormatException ignored) {
			// not numbers
		}
		if (s.contains(",")) {
			for (String part : s.split(",")) {
				if (part.trim().equals(posted)) {
					return true;
				}
			}
		}
		return false;
	}

	/** One page (10 a page, 1-based pageCount); all records when no pageCount is posted. */
	static <T> List<T> page(List<T> all, Map<String, String> f) {
		String pc = f.get("pageCount");
		if (pc == null || !INT.matcher(pc).matches() || Integer.parseInt(pc) < 1) {
			return all;
		}
		int from = (Integer.parseInt(pc) - 1) * 10;
		return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10)));
	}

	/**
	 * Stores the posted fields as a new record with id, the resource's id name, createTime and the
	 * templates of defaults; or, when a posted id names a record, merges them into it as update does.
	 */
	Map<String, Object> insert(String path, String resource, Posted p, Map<String, Object> me) {
		String id = postedId(resource, p.fields);
		Map<String, Object> old = id == null ? null : byId(resource, id);
		if (old != null) {
			merge(old, p);
			applyTemplates(updates.get(resource), old, me, true);
			applyTemplates(updates.get(path), old, me, true);
			return old;
		}
		Map<String, Object> r = new LinkedHashMap<>();
		merge(r, p);
		long newId = newId();
		r.put("id", newId);
		r.put(idName(resource), newId);
		r.put("createTime", now());
		applyTemplates(defaults.get(path), r, me, false);
		applyTemplates(defaults.get(resource), r, me, false);
		list(resource).add(r);
		return r;
	}

	/**
	 * Merges the posted fields into the record of the posted id; without an id, into the record
	 * whose posted key ids (fields named *Id that are not the requester's) all match, else a new
	 * record. Returns null when a posted id names no record.
	 */
	Map<String, Object> update(String path, String resource, Posted p, Map<String, Object> me) {
		String id = postedId(resource, p.fields);
		Map<String, Object> r = id == null ? null : byId(resource, id);
		if (id != null && r == null) {
			return null;
		}
		if (r == null) {
			List<String> keys = new ArrayList<>();
			for (String k : p.fields.keySet()) {
				if (k.endsWith("Id") && !IDENTITY.contains(k) && !p.fields.get(k).isEmpty()) {
					keys.add(k);
				}
			}
			if (!keys.isEmpty()) {
				for (Map<String, Object> c : list(resource)) {
					boolean all = true;
					for (String k : keys) {
						all &= p.get(k).equals(str(c.get(k)));
					}
					if (all) {
						r = c;
						break;
					}
				}
			}
			if (r == null) {
				p.fields.remove(idName(resource));
				return insert(path, resource, p, me);
			}
		}
		merge(r, p);
		applyTemplates(updates.get(resource), r, me, true);
		applyTemplates(updates.get(path), r, me, true);
		return r;
	}

	/** Removes the record of the posted id, or (without id) those matching every posted field they carry. */
	int delete(String resource, Map<String, String> f) {
		String id = postedId(resource, f);
		List<Map<String, Object>> all = list(resource);
		int before = all.size();
		if (id != null) {
			all.removeIf(r -> id.equals(str(r.get(idName(resource)))) || id.equals(str(r.get("id"))));
		} else {
			all.removeIf(r -> {
				int used = 0;
				for (Map.Entry<String, String> e : f.entrySet()) {
					if (r.containsKey(e.getKey())) {
						if (!str(r.get(e.getKey())).equals(e.getValue())) {
							return false;
						}
						used += IDENTITY.contains(e.getKey()) ? 0 : 1;
					}
				}
				return used > 0;
			});
		}
		return before - all.size();
	}

	/** Takes the posted comma-separated items out of the same comma-separated fields of the record. */
	Map<String, Object> unlist(String resource, Map<String, String> f) {
		String id = postedId(resource, f);
		Map<String, Object> r = id == null ? null : byId(resource, id);
		if (r == null) {
			return null;
		}
		for (Map.Entry<String, String> e : f.entrySet()) {
			Object v = r.get(e.getKey());
			if (v instanceof String s && !e.getKey().equals(idName(resource)) && !IDENTITY.contains(e.getKey())) {
				List<String> keep = new ArrayList<>(List.of(s.isEmpty() ? new String[0] : s.split(",")));
				keep.removeAll(List.of(e.getValue().split(",")));
				r.put(e.getKey(), String.join(",", keep));
			}
		}
		return r;
	}

	/**
	 * Puts posted text fields (integers as numbers), the parsed lists of *Json fields (as *List,
	 * items given an id) and the saved files (comma-joined paths, plus fileName, suffix and an
	 * appendixList) into the record.
	 */
	@SuppressWarnings("unchecked")
	void merge(Map<String, Object> r, Posted p) {
		for (Map.Entry<String, String> e : p.fields.entrySet()) {
			String k = e.getKey();
			r.put(k, value(e.getValue()));
			if ((k.endsWith("Json") || k.endsWith("Jsom")) && k.length() > 4 && e.getValue().trim().startsWith("[")) {
				String base = k.substring(0, k.length() - 4);
				try {
					List<Object> items = Json.parseList(e.getValue());
					for (Object item : items) {
						if (item instanceof Map<?, ?> m) {
							Object itemId = m.get(base + "Id");
							if (itemId == null || str(itemId).equals("0")) {
								((Map<String, Object>) m).put(base + "Id", newId());
							}
						}
					}
					r.put(base + "List", items);
				} catch (RuntimeException ignored) {
					// not JSON: kept as text only
				}
			}
		}
		if (p.files.isEmpty()) {
			return;
		}
		Map<String, List<String>> byKey = new LinkedHashMap<>();
		List<Object> appendix = new ArrayList<>();
		for (Posted.Upload u : p.files) {
			byKey.computeIfAbsent(u.key(), k -> new ArrayList<>()).add(u.url());
			Map<String, Object> a = new LinkedHashMap<>();
			a.put("filePath", u.url());
			a.put("suffix", suffix(u.name()));
			a.put("fileLength", value(p.fields.getOrDefault("fileLength", String.valueOf(u.size()))));
			a.put("fileSize", u.size());
			appendix.add(a);
		}
		for (Map.Entry<String, List<String>> e : byKey.entrySet()) {
			r.put(e.getKey(), String.join(",", e.getValue()));
		}
		r.putIfAbsent("fileName", p.files.get(0).name());
		r.putIfAbsent("suffix", suffix(p.files.get(0).name()));
		r.put("appendixList", appendix);
	}

	static String suffix(String name) {
		int dot = name.lastIndexOf('.');
		return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
	}

	// ------------------------------------------------------------------ output

	/** A copy of the record with the nested lists of JOINS filled (child lists appended). */
	@SuppressWarnings("unchecked")
	Map<String, Object> view(String resource, Map<String, Object> r, int depth) {
		Map<String, Object> out = (Map<String, Object>) copy(r);
		if (MEMBERS.contains(resource)) {
			out.remove("id");
		}
		if (depth > 3) {
			return out;
		}
		for (String[] j : JOINS) {
			if (!j[0].equals(resource) || !r.containsKey(j[3])) {
				continue;
			}
			List<Object> items = out.get(j[1]) instanceof List<?> l ? (List<Object>) l : new ArrayList<>();
			List<Map<String, Object>> children = new ArrayList<>();
			for (Map<String, Object> c : list(j[2])) {
				if (str(c.get(j[4])).equals(str(r.get(j[3])))) {
					children.add(c);
				}
			}
			for (Map<String, Object> c : children) {
				items.add(view(j[2], c, depth + 1));
			}
			out.put(j[1], items);
		}
		return out;
	}

	List<Object> views(String resource, List<Map<String, Object>> records) {
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> r : records) {
			out.add(view(resource, r, 0));
		}
		return out;
	}

	// ------------------------------------------------------------------ templates

	/**
	 * Fills a template into the record: in strings, ${field} is a field of the record, ${me.x} a
	 * field of the requesting teacher, ${now}/${today}/${yesterday}/${base} the time or base URL,
	 * ${weekday} today's weekday (1 Monday .. 7 Sunday),
	 * and ${res#key=field.target} the target field of the record of res whose key equals the
	 * record's field (each item of a comma list; "=field" may be left out when both names agree).
	 * A string that is one ${...} keeps the value's own type. A key starting with "!" is set even
	 * where the record has the field.
	 */
	@SuppressWarnings("unchecked")
	void applyTemplates(Object templates, Map<String, Object> r, Map<String, Object> me, boolean override) {
		if (!(templates instanceof Map<?, ?> t)) {
			return;
		}
		for (Map.Entry<String, Object> e : ((Map<String, Object>) t).entrySet()) {
			boolean force = e.getKey().startsWith("!");
			String key = force ? e.getKey().substring(1) : e.getKey();
			if (override || force || !r.containsKey(key)) {
				r.put(key, fill(e.getValue(), r, me));
			}
		}
	}

	Object fill(Object t, Map<String, Object> r, Map<String, Object> me) {
		if (t instanceof String s) {
			Matcher m = VAR.matcher(s);
			if (m.matches()) {
				return var(m.group(1), r, me);
			}
			StringBuilder sb = new StringBuilder();
			while (m.find()) {
				m.appendReplacement(sb, Matcher.quoteReplacement(str(var(m.group(1), r, me))));
			}
			m.appendTail(sb);
			return sb.toString();
		}
		if (t instanceof Map<?, ?> map) {
			Map<String, Object> out = new LinkedHashMap<>();
			for (Map.Entry<?, ?> e : map.entrySet()) {
				out.put(String.valueOf(e.getKey()), fill(e.getValue(), r, me));
			}
			return out;
		}
		if (t instanceof List<?> l) {
			List<Object> out = new ArrayList<>();
			for (Object o : l) {
				out.add(fill(o, r, me));
			}
			return out;
		}
		return t;
	}

	private Object var(String name, Map<String, Object> r, Map<String, Object> me) {
		switch (name) {
			case "now":
				return now();
			case "today":
				return now().substring(0, 10);
			case "yesterday":
				return LocalDate.now().minusDays(1).toString();
			case "weekday":
				return LocalDate.now().getDayOfWeek().getValue();
			case "base":
				return baseUrl;
			default:
				break;
		}
		if (name.startsWith("me.")) {
			return me.getOrDefault(name.substring(3), "");
		}
		int hash = name.indexOf('#');
		if (hash < 0) {
			return r.getOrDefault(name, "");
		}
		String res = name.substring(0, hash);
		String rest = name.substring(hash + 1);
		String target = rest.substring(rest.lastIndexOf('.') + 1);
		String keyPart = rest.substring(0, rest.lastIndexOf('.'));
		String key = keyPart.contains("=") ? keyPart.substring(0, keyPart.indexOf('=')) : keyPart;
		String field = keyPart.contains("=") ? keyPart.substring(keyPart.indexOf('=') + 1) : keyPart;
		List<String> found = new ArrayList<>();
		Object single = "";
		for (String token : str(r.get(field)).split(",")) {
			Map<String, Object> hit = find(res, key, token.trim());
			if (hit != null && hit.get(target) != null) {
				single = hit.get(target);
				found.add(str(single));
			}
		}
		return found.size() > 1 ? String.join(",", found) : single;
	}

	// ------------------------------------------------------------------ values

	static Object value(String s) {
		if (s != null && INT.matcher(s).matches()) {
			return Integer.valueOf(s);
		}
		return s;
	}

	static String str(Object o) {
		return o == null ? "" : String.valueOf(o);
	}

	static int num(Object o) {
		try {
			return o instanceof Number n ? n.intValue() : Integer.parseInt(str(o).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** A deep copy into plain LinkedHashMap/ArrayList. */
	static Object copy(Object o) {
		if (o instanceof Map<?, ?> m) {
			Map<String, Object> out = new LinkedHashMap<>();
			for (Map.Entry<?, ?> e : m.entrySet()) {
				out.put(String.valueOf(e.getKey()), copy(e.getValue()));
			}
			return out;
		}
		if (o instanceof List<?> l) {
			List<Object> out = new ArrayList<>();
			for (Object x : l) {
				out.add(copy(x));
			}
			return out;
		}
		return o;
	}
}
