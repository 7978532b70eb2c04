// Stand-in for the app's backend server, written for this project (test side only): answers the
// POSTed /mt/... calls, with real logic for accounts, SMS codes, RSA, notification read state,
// meeting check-in codes and a few aggregated reads; everything else goes to the generic store.
package backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

import static backend.Store.num;
import static backend.Store.str;

final class Api {

	private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
	private static final String[] WEEK_KEYS = {"mon", "tue", "wed", "thur", "fri", "sat", "sun"};

	private final StandInServer server;
	private final Store store;
	private final KeyPair keys;
	private final SecureRandom random = new SecureRandom();
	/** Last SMS code sent, by phone. */
	final Map<String, String> codes = new LinkedHashMap<>();
	/** The teacher of the last login, for writes that carry no user field. */
	private Object lastTeacherId;

	Api(StandInServer server, Store store) throws GeneralSecurityException {
		this.server = server;
		this.store = store;
		KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
		g.initialize(2048);
		keys = g.generateKeyPair();
	}

	String handle(String path, Posted p) {
		synchronized (store) {
			if (p.get("ciphertext") != null && !decrypt(p)) {
				return fail("数据解密失败");
			}
			switch (path) {
				case "/mt/attend/teacher/recrod/uploadInsertRecord": return new SignInApi(this, store).signIn(path, p);
				case "/mt/attend/teacher/revise/insertRevise": return new SignInApi(this, store).reviseInsert(path, p);
				case "/mt/attend/teacher/revise/findByTeacher": return new SignInApi(this, store).myRevises(p);
				case "/mt/attend/teacher/revise/checkRevise": return new SignInApi(this, store).reviseCheck(path, p);
				case "/mt/attend/teacher/group/findGroup": return new AttendApi(this, store).groupDetail(p);
				case "/mt/attend/teacher/group/updateGroup": return new AttendApi(this, store).groupSave(path, p);
				case "/mt/attend/teacher/shift/insertShift":
				case "/mt/attend/teacher/shift/updateShift": return new AttendApi(this, store).shiftSave(path, p);
				case "/mt/attend/teacher/templet/findByRole": return new AttendApi(this, store).templets(p);
				case "/mt/attend/teacher/templet/updateTemplets": return new AttendApi(this, store).templetSave(p);
				case "/mt/attend/teacher/scheduling/findByRole": return new AttendApi(this, store).schedule(p);
				case "/mt/attend/teacher/scheduling/updateSchedulings": return new AttendApi(this, store).scheduleSave(p);
				case "/mt/leave/teacher/record/insertRecord": return new LeaveApi(store, this).insert(path, p);
				case "/mt/leave/teacher/record/findByUser": return new LeaveApi(store, this).mine(p);
				case "/mt/attend/leave/teacher/findByCheck": return new LeaveApi(store, this).waiting();
				case "/mt/leave/teacher/check/uploadInsertCheck": return new LeaveApi(store, this).check(path, p);
				case "/mt/leave/teacher/replace/updateReplace": return new LeaveApi(store, this).replace(p);
				case "/mt/leave/student/record/findByTeacher": return new LeaveApi(store, this).studentLeave(p);
				case "/mt/task/plan/handlePlan": return new WeekWorkApi(store, this).createPlan(path, p);
				case "/mt/task/plan/findById": return new WeekWorkApi(store, this).planDetail(p);
				case "/mt/task/plan/content/handleContent": return new WeekWorkApi(store, this).saveContent(p);
				case "/mt/task/plan/column/updateAllotTeacher": return new WeekWorkApi(store, this).allotTeacher(p);
				case "/mt/task/file/insertFile": return new FilesApi(this, store).insertFolder(path, p);
				case "/mt/task/file/uploadFile": return new FilesApi(this, store).upload(p);
				case "/mt/task/file/findByName": return new FilesApi(this, store).search(p);
				case "/mt/task/file/findByPater": return new FilesApi(this, store).list(p);
				case "/mt/task/file/order/updateFileOrderState": return new FilesApi(this, store).orderState(path, p);
				case "/mt/locate/escort/record/findByOnce": return new BusApi(store).escortOnce(path, p);
				case "/mt/locate/absence/findByDate": return new BusApi(store).absences(p);
				case "/mt/card/homework/uploadHomework": return new HomeworkApi(store).save(path, p, me(p.fields));
				case "/mt/card/homework/findByTeacher": return new HomeworkApi(store).list(p);
				case "/mt/card/homework/findCheckPatriarch": return new HomeworkApi(store).notChecked(p);
				case "/mt/card/homework/pushNotCheckHomework": return new HomeworkApi(store).remind(p);
				case "/mt/task/topic/findTopic": return new PLessonApi(store, this).topics(p);
				case "/mt/task/detail/insertDetail": return new PLessonApi(store, this).assign(p);
				case "/mt/task/detail/findByTopic": return new PLessonApi(store, this).plan(p);
				case "/mt/task/detail/handleDetailInfo": return new PLessonApi(store, this).savePlan(p);
				case "/mt/task/content/findById": return new PLessonApi(store, this).part(p);
				case "/mt/task/postil/insertPostil": return new PLessonApi(store, this).addPostil(p);
				case "/mt/task/postil/deletePostil": return new PLessonApi(store, this).deletePostil(p);
				case "/mt/task/teachingplan/findByTopic": return new PLessonApi(store, this).myPlanRead(p);
				case "/mt/task/teachingplan/handleTeachingPlan": return new PLessonApi(store, this).saveMyPlan(p);
				case "/mt/task/report/findReport": return new PLessonApi(store, this).report(p);
				case "/mt/task/report/handleReport": return new PLessonApi(store, this).saveReport(p);
				case "/mt/push/repair/insertDetail": return new ServicesApi(store, this).repairStep(path, p);
				case "/mt/push/repair/findRepairProcess": return new ServicesApi(store, this).repairProcess(p);
				case "/mt/onduty/area/record/uploadUpdateRecord": return new DutyApi(store).update(p);
				case "/mt/task/research/findCheckUser": return new InteractApi(store).checkUsers(p);
				case "/mt/task/research/pushNotCheckResearch": return new InteractApi(store).remind(p);
				case "/mt/task/research/updateResearch": return new InteractApi(store).update(p);
				case "/mt/task/research/uploadResearch": return new ResearchApi(store, this).create(path, p);
				case "/mt/task/research/handleResearch": return new ResearchApi(store, this).gather(path, p);
				case "/mt/task/share/teach/findByResearch": return new ResearchApi(store, this).shareDetail(p);
				case "/mt/task/share/score/handleScore": return new ResearchApi(store, this).score(path, p);
				case "/mt/task/calendar/findRemindByUser": return new CalendarApi(store).marks(p);
				case "/mt/task/notepad/findByDate": return new CalendarApi(store).briefings(p);
				case "/mt/user/teacher/uploadHeadPortrait": return new AccountApi(server, store).headPortrait(p);
				case "/mt/esse/user/logonMt": return logon(p, false);
				case "/mt/esse/user/logonCode": return logon(p, true);
				case "/mt/base/sms/sendSMSCode": return sendCode(p.get("account"), true, false, 6);
				case "/mt/ligent/sms/sendCodeTempSMS": return sendCode(p.get("mobile"), false, "4".equals(p.get("smsType")), 4);
				case "/mt/base/sms/verifySendCode":
				case "/mt/ligent/sms/verifySendCode": return verify(p.get("account"), p.get("sendCode"));
				case "/mt/esse/user/updPwdByAccount": return setPassword(p.get("account"), p);
				case "/mt/user/updPwdByMobile": return setPassword(p.get("mobile"), p);
				case "/mt/user/bindingPhone": return bindPhone(p);
				case "/mt/user/getByMobile": return byMobile(p.get("mobile"));
				case "/mt/rsa/getPublicKey": return publicKey();
				case "/mt/push/notify/insertNotify": return notifyInsert(path, p);
				case "/mt/push/notify/findByFolio": return notifyList(p);
				case "/mt/push/notify/findById": return notifyRead(p);
				case "/mt/task/sign/order/insertOrder": return orderSave(path, p, true);
				case "/mt/task/sign/order/updateOrder": return orderSave(path, p, false);
				case "/mt/task/sign/order/findByTeacher": return orderList(p);
				case "/mt/task/sign/record/insertRecord": return checkIn(path, p);
				case "/mt/task/sign/record/findByOrder": return checkInList(p);
				case "/mt/face/photo/uploadPhoto": return facePhotos(p);
				case "/mt/locate/escort/record/uploadRecord": return escortBatch(p);
				case "/mt/kitchen/stopeat/insertStopeat": return stopInsert(path, p);
				case "/mt/kitchen/stopeat/findByNewly": return stopNewly(p);
				case "/mt/attend/teacher/recrod/findRecord":
				case "/mt/attend/teacher/recrod/findByDate": return ok("查询成功", List.of(attendDay(p.get("userId"), p.get("attendDate"))));
				case "/mt/attend/census/daily/findAttendanceSummary": return attendSummary(p);
				case "/mt/task/research/findById": return researchDetail("task/research", p);
				case "/mt/task/vaccin/findById": return researchDetail("task/vaccin", p);
				case "/mt/task/research/findByFolio":
				case "/mt/task/research/findByUser": return researchList(path, p);
				case "/mt/attend/teacher/revise/findByPage": return reviseList(path, p);
				case "/mt/task/research/discuss/insertDiscuss": return discussInsert(path, p);
				case "/mt/task/research/discuss/findByGroup": return discussReplies(p);
				case "/mt/task/research/praise/insertPraise": return praise(path, p);
				case "/mt/push/praises/insertPraises":
				case "/mt/push/praises/updatePraises": return praises(path, p);
				case "/mt/task/research/examanswer/insertAnswer": return answerInsert(path, p);
				case "/mt/task/research/examanswer/findByExamine": return answerList(p);
				case "/mt/task/research/examine/uploadExamine": return examineInsert(path, p);
				case "/mt/task/conference/findById": return conferenceDetail(p);
				case "/mt/task/claim/record/insertRecord": return claimInsert(path, p);
				case "/mt/task/claim/detail/updateState": return claimUpdate(p);
				case "/mt/task/calendar/findCalendarByDate": return calendarByDate(p);
				default: return generic(path, p);
			}
		}
	}

	// ------------------------------------------------------------------ envelope

	/** A success; a null data is left out of the answer, which the app reads as null. */
	static String ok(String hint, List<?> data) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("statusCode", 1);
		m.put("statusHint", hint);
		m.put("data", data);
		return Json.write(m);
	}

	static String fail(String hint) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("statusCode", 0);
		m.put("statusHint", hint);
		m.put("data", List.of());
		return Json.write(m);
	}

	// ------------------------------------------------------------------ generic

	/** Lists whose screens read a null data as none (and an empty array as nothing new): none is answered as null. */
	private static final Set<String> NONE_AS_NULL = Set.of(
			"/mt/onduty/area/roster/findByDate",
			"/mt/onduty/area/record/findByDate",
			"/mt/onduty/outer/record/findByDate");

	String generic(String path, Posted p) {
		String res = Store.resourceOf(path);
		Map<String, Object> me = me(p.fields);
		switch (Store.verbOf(path)) {
			case "read": {
				List<Object> rows = store.views(res, Store.page(store.query(res, Store.filters(path, p.fields)), p.fields));
				return ok("查询成功", rows.isEmpty() && NONE_AS_NULL.contains(path) ? null : rows);
			}
			case "insert":
				return ok("提交成功", List.of(store.view(res, store.insert(path, res, p, me), 0)));
			case "update": {
				Map<String, Object> r = store.update(path, res, p, me);
				return r == null ? fail("记录不存在或已删除") : ok("修改成功", List.of(store.view(res, r, 0)));
			}
			case "unlist": {
				Map<String, Object> r = store.unlist(res, p.fields);
				return r == null ? fail("记录不存在或已删除") : ok("删除成功", List.of(store.view(res, r, 0)));
			}
			case "delete":
				return store.delete(res, p.fields) == 0 ? fail("记录不存在或已删除") : ok("删除成功", List.of());
			default:
				return ok("操作成功", List.of());
		}
	}

	/** The requesting teacher (from the posted user field, else the last login) with its position flags. */
	Map<String, Object> me(Map<String, String> f) {
		Map<String, Object> t = null;
		for (String k : new String[] {"teacherId", "userId", "loginTeacherId", "loginUserId", "checkUserId"}) {
			t = store.find("user/teacher", "teacherId", f.get(k));
			if (t != null) {
				break;
			}
		}
		if (t == null) {
			t = store.find("user/teacher", "teacherId", lastTeacherId);
		}
		Map<String, Object> me = new LinkedHashMap<>();
		if (t != null) {
			me.putAll(t);
			Map<String, Object> pos = store.find("home/position", "teacherId", t.get("teacherId"));
			if (pos != null) {
				pos.forEach(me::putIfAbsent);
			}
		}
		return me;
	}

	private Map<String, Object> teacher(Object id) {
		return store.find("user/teacher", "teacherId", id);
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

	private static Map<String, Object> copy(Map<String, Object> r) {
		return new LinkedHashMap<>(r);
	}

	// ------------------------------------------------------------------ accounts

	private Map<String, Object> account(String accountOrMobile) {
		if (accountOrMobile == null) {
			return null;
		}
		for (Map<String, Object> a : store.list("esse/user")) {
			if (accountOrMobile.equals(str(a.get("account"))) || accountOrMobile.equals(str(a.get("mobile")))) {
				return a;
			}
		}
		return null;
	}

	private String logon(Posted p, boolean byCode) {
		String acc = p.get("account");
		Map<String, Object> a = account(acc);
		if (byCode) {
			if (a == null) {
				return fail("该手机号未注册");
			}
			if (p.get("sendCode") == null || !p.get("sendCode").equals(codes.get(acc))) {
				return fail("验证码错误");
			}
			codes.remove(acc);
		} else if (a == null || p.get("password") == null || !p.get("password").equalsIgnoreCase(str(a.get("password")))) {
			server.log("LOGIN " + acc + " refused");
			return fail("账号或密码错误");
		}
		List<Object> rows = new ArrayList<>();
		for (Map<String, Object> t : store.list("user/teacher")) {
			if (str(t.get("accountId")).equals(str(a.get("userId")))) {
				Map<String, Object> row = new LinkedHashMap<>();
				row.put("userId", a.get("userId"));
				row.put("teacherId", t.get("teacherId"));
				row.put("account", a.get("account"));
				row.put("mobile", a.get("mobile"));
				row.put("teacherName", t.get("teacherName"));
				row.put("headPortrait", t.get("headPortrait"));
				row.put("userKey", t.get("userKey"));
				row.put("schoolId", t.get("schoolId"));
				row.put("schoolName", t.get("schoolName"));
				row.put("roleName", t.get("roleName"));
				row.put("systemPath", server.baseUrl());
				rows.add(row);
			}
		}
		if (rows.isEmpty()) {
			return fail("该账号未关联教师");
		}
		lastTeacherId = ((Map<?, ?>) rows.get(0)).get("teacherId");
		server.log("LOGIN " + acc + " " + rows.size() + " teacher(s)");
		return ok("登录成功", rows);
	}

	/** Sends a code of the given length (the phone-change screen's code input has 4 boxes). */
	private String sendCode(String phone, boolean mustExist, boolean mustBeFree, int digits) {
		if (phone == null || phone.isEmpty()) {
			return fail("请输入手机号");
		}
		Map<String, Object> a = account(phone);
		if (mustExist && a == null) {
			return fail("该手机号未注册");
		}
		if (mustBeFree && a != null) {
			return fail("该手机号已被绑定");
		}
		String code = String.format("%0" + digits + "d", random.nextInt((int) Math.pow(10, digits)));
		codes.put(phone, code);
		server.log("SMS " + phone + " " + code);
		return ok("验证码已发送", List.of());
	}

	private String verify(String phone, String code) {
		if (phone == null || code == null || !code.equals(codes.get(phone))) {
			return fail("验证码错误");
		}
		return ok("验证成功", List.of());
	}

	private String setPassword(String accountOrMobile, Posted p) {
		Map<String, Object> a = account(accountOrMobile);
		if (a == null) {
			return fail("账号不存在");
		}
		if (p.get("sendCode") != null && !p.get("sendCode").equals(codes.get(accountOrMobile))) {
			return fail("验证码错误");
		}
		String pw = p.get("password");
		if (pw == null || pw.isEmpty()) {
			return fail("密码不能为空");
		}
		a.put("password", pw.toLowerCase());
		server.log("PASSWORD " + a.get("account"));
		return ok("密码修改成功", List.of());
	}

	private String bindPhone(Posted p) {
		Map<String, Object> t = teacher(p.get("userId"));
		Map<String, Object> a = store.find("esse/user", "userId", t != null ? t.get("accountId") : p.get("userId"));
		String mobile = p.get("mobile");
		if (a == null || mobile == null || mobile.isEmpty()) {
			return fail("用户不存在");
		}
		Map<String, Object> other = account(mobile);
		if (other != null && other != a) {
			return fail("该手机号已被绑定");
		}
		a.put("account", mobile);
		a.put("mobile", mobile);
		for (Map<String, Object> x : store.list("user/teacher")) {
			if (str(x.get("accountId")).equals(str(a.get("userId")))) {
				x.put("mobile", mobile);
			}
		}
		server.log("PHONE " + a.get("userId") + " " + mobile);
		return ok("绑定成功", List.of());
	}

	private String byMobile(String mobile) {
		Map<String, Object> a = account(mobile);
		if (a == null) {
			return fail("该手机号未注册");
		}
		Map<String, Object> row = copy(a);
		row.remove("password");
		return ok("查询成功", List.of(row));
	}

	private String publicKey() {
		RSAPublicKey pk = (RSAPublicKey) keys.getPublic();
		Map<String, Object> row = new LinkedHashMap<>();
		row.put("modulus", pk.getModulus().toString());
		row.put("publicExponent", pk.getPublicExponent().toString());
		row.put("sessionId", UUID.randomUUID().toString().replace("-", ""));
		return ok("查询成功", List.of(row));
	}

	/** Replaces ciphertext (Base64 of RSA/ECB/PKCS1Padding blocks of a JSON object) by the fields it carries. */
	private boolean decrypt(Posted p) {
		try {
			byte[] raw = Base64.getMimeDecoder().decode(p.get("ciphertext"));
			Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			c.init(Cipher.DECRYPT_MODE, keys.getPrivate());
			int block = (((RSAPublicKey) keys.getPublic()).getModulus().bitLength() + 7) / 8;
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			for (int off = 0; off < raw.length; off += block) {
				out.write(c.doFinal(raw, off, Math.min(block, raw.length - off)));
			}
			Map<String, Object> m = Json.parseMap(new String(out.toByteArray(), StandardCharsets.UTF_8));
			p.fields.remove("ciphertext");
			p.fields.remove("sessionId");
			for (Map.Entry<String, Object> e : m.entrySet()) {
				p.fields.put(e.getKey(), str(e.getValue()));
			}
			return true;
		} catch (Exception e) {
			server.log("RSA decrypt failed: " + e);
			return false;
		}
	}

	// ------------------------------------------------------------------ notifications

	private String notifyInsert(String path, Posted p) {
		Map<String, Object> r = store.insert(path, "push/notify", p, me(p.fields));
		r.put("readUserIds", "");
		r.put("checkCount", 0);
		r.put("receiveCount", receivers(r).size());
		return ok("发送成功", List.of(copy(r)));
	}

	/** Teacher ids the notification goes to: its sendeeIds (mode 2) or the creator's school. */
	private List<String> receivers(Map<String, Object> n) {
		String creator = str(n.get("createUserId"));
		if (num(n.get("notifyMode")) == 2) {
			return tokens(n.get("sendeeIds"));
		}
		Map<String, Object> c = teacher(creator);
		List<String> out = new ArrayList<>();
		for (Map<String, Object> t : store.list("user/teacher")) {
			if (!str(t.get("teacherId")).equals(creator) && (c == null || str(t.get("schoolId")).equals(str(c.get("schoolId"))))) {
				out.add(str(t.get("teacherId")));
			}
		}
		return out;
	}

	private static int readState(Map<String, Object> n, String viewer) {
		return viewer.equals(str(n.get("createUserId"))) || tokens(n.get("readUserIds")).contains(viewer) ? 1 : 0;
	}

	/** notifyType: 0 all, -1 the viewer's own, else that type; readState: 0 (or -1) all, 1 read, 2 unread. */
	private String notifyList(Posted p) {
		String viewer = str(p.get("userId"));
		int type = num(p.get("notifyType"));
		int state = num(p.get("readState"));
		List<Map<String, Object>> out = new ArrayList<>();
		List<Map<String, Object>> all = new ArrayList<>(store.list("push/notify"));
		all.sort(Store.NEWEST_FIRST);
		for (Map<String, Object> n : all) {
			boolean own = viewer.equals(str(n.get("createUserId")));
			if (!own && (!receivers(n).contains(viewer) || !NotifyApi.sent(n))) {
				continue;
			}
			if ((type == -1 && !own) || (type > 0 && num(n.get("notifyType")) != type)) {
				continue;
			}
			int read = readState(n, viewer);
			if ((state == 1 && read != 1) || (state == 2 && read != 0)) {
				continue;
			}
			Map<String, Object> v = copy(n);
			v.put("readState", read);
			out.add(v);
		}
		return ok("查询成功", Store.page(out, p.fields));
	}

	/** The detail: marks the notification read for the viewer and counts the readers. */
	private String notifyRead(Posted p) {
		Map<String, Object> n = store.byId("push/notify", p.get("notifyId"));
		if (n == null) {
			return fail("通知不存在或已删除");
		}
		String viewer = str(p.get("userId"));
		List<String> readers = tokens(n.get("readUserIds"));
		if (!viewer.isEmpty() && readState(n, viewer) == 0) {
			readers.add(viewer);
			n.put("readUserIds", String.join(",", readers));
			n.put("checkCount", readers.size());
			server.log("NOTIFY " + n.get("notifyId") + " read by " + viewer);
		}
		Map<String, Object> v = copy(n);
		v.put("readState", 1);
		List<Object> ok = new ArrayList<>();
		List<Object> no = new ArrayList<>();
		for (String id : receivers(n)) {
			(readers.contains(id) ? ok : no).add(NotifyApi.reader(store, n, id));
		}
		v.put("okCheckList", ok);
		v.put("noCheckList", no);
		return ok("查询成功", List.of(v));
	}

	// ------------------------------------------------------------------ meeting check-in

	private String orderSave(String path, Posted p, boolean create) {
		Map<String, Object> me = me(p.fields);
		Map<String, Object> r = create ? store.insert(path, "task/sign/order", p, me) : store.update(path, "task/sign/order", p, me);
		if (r == null) {
			return fail("会议不存在或已删除");
		}
		if (num(r.get("hasCode")) == 1) {
			if (str(r.get("meetingCode")).isEmpty()) {
				r.put("meetingCode", String.format("%04d", random.nextInt(10000)));
			}
			server.log("MEETING " + r.get("orderId") + " " + r.get("meetingCode"));
		} else {
			r.put("meetingCode", "");
		}
		return ok(create ? "创建成功" : "修改成功", List.of(copy(r)));
	}

	private Map<String, Object> signRecord(Object orderId, String teacherId) {
		for (Map<String, Object> s : store.list("task/sign/record")) {
			if (str(s.get("orderId")).equals(str(orderId)) && str(s.get("teacherId")).equals(teacherId)) {
				return s;
			}
		}
		return null;
	}

	/** The invited teachers' ids; "-1" invites every teacher of the creator's school. */
	private List<String> invited(Map<String, Object> order) {
		List<String> ids = tokens(order.get("teacherIds"));
		if (!ids.contains("-1")) {
			return ids;
		}
		Map<String, Object> creator = teacher(order.get("createUserId"));
		List<String> all = new ArrayList<>();
		for (Map<String, Object> t : store.list("user/teacher")) {
			if (creator == null || str(t.get("schoolId")).equals(str(creator.get("schoolId")))) {
				all.add(str(t.get("teacherId")));
			}
		}
		return all;
	}

	/** The meetings the teacher created or is invited to, each with isSign for that teacher. */
	private String orderList(Posted p) {
		String viewer = str(p.get("teacherId"));
		List<Map<String, Object>> all = new ArrayList<>(store.list("task/sign/order"));
		all.sort(Store.NEWEST_FIRST);
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> o : all) {
			if (viewer.equals(str(o.get("createUserId"))) || invited(o).contains(viewer)) {
				Map<String, Object> v = copy(o);
				v.put("isSign", signRecord(o.get("orderId"), viewer) != null ? 1 : 0);
				out.add(v);
			}
		}
		return ok("查询成功", out);
	}

	private String checkIn(String path, Posted p) {
		Map<String, Object> o = store.byId("task/sign/order", p.get("orderId"));
		if (o == null) {
			return fail("会议不存在或已删除");
		}
		if (num(o.get("hasCode")) == 1 && !str(o.get("meetingCode")).equals(str(p.get("meetingCode")))) {
			return fail("签到码错误");
		}
		if (signRecord(o.get("orderId"), str(p.get("teacherId"))) != null) {
			return fail("您已签到，无需重复签到");
		}
		Map<String, Object> r = store.insert(path, "task/sign/record", p, me(p.fields));
		return ok("签到成功", List.of(copy(r)));
	}

	private String checkInList(Posted p) {
		Map<String, Object> o = store.byId("task/sign/order", p.get("orderId"));
		if (o == null) {
			return fail("会议不存在或已删除");
		}
		List<Object> out = new ArrayList<>();
		for (String id : invited(o)) {
			Map<String, Object> t = teacher(id);
			Map<String, Object> s = signRecord(o.get("orderId"), id);
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("teacherId", Store.value(id));
			m.put("teacherName", t != null ? t.get("teacherName") : "");
			m.put("headPortrait", t != null ? t.get("headPortrait") : "");
			if (s != null) {
				m.put("signTime", s.get("createTime"));
			}
			out.add(m);
		}
		return ok("查询成功", out);
	}

	// ------------------------------------------------------------------ students, meals

	private String facePhotos(Posted p) {
		int n = 0;
		for (Posted.Upload u : p.files) {
			Map<String, Object> s = u.key().startsWith("pic_") ? store.find("user/student", "studentId", u.key().substring(4)) : null;
			if (s != null) {
				s.put("facePhoto", u.url());
				s.put("hasPhoto", 1);
				s.put("tempState", 1);
				n++;
			}
		}
		return ok("成功上传" + n + "张照片", List.of());
	}

	/** escortJson: the stop's student rows (recordId, isEscort, content) confirmed together. */
	private String escortBatch(Posted p) {
		List<Object> items;
		try {
			items = Json.parseList(str(p.get("escortJson")));
		} catch (RuntimeException e) {
			return fail("数据格式错误");
		}
		int n = 0;
		for (Object o : items) {
			Map<?, ?> item = (Map<?, ?>) o;
			Map<String, Object> r = store.byId("locate/escort/record", str(item.get("recordId")));
			if (r != null) {
				r.put("isEscort", num(item.get("isEscort")));
				if (item.get("content") != null) {
					r.put("content", item.get("content"));
				}
				n++;
			}
		}
		return n == 0 ? fail("记录不存在或已删除") : ok("提交成功", List.of());
	}

	/** One row per student; type 1 breakfast, 2 lunch, 3 both (and -2/-3 as RequestUtils documents). */
	private String stopInsert(String path, Posted p) {
		Map<String, Object> me = me(p.fields);
		List<String> ids = tokens(p.get("studentIds"));
		if (ids.isEmpty()) {
			return fail("请选择学生");
		}
		int type = num(p.get("stopeatType"));
		List<Object> rows = new ArrayList<>();
		for (String id : ids) {
			Map<String, Object> s = store.find("user/student", "studentId", id);
			if (s == null) {
				return fail("学生不存在");
			}
			Posted one = new Posted();
			one.fields.putAll(p.fields);
			one.fields.remove("studentIds");
			one.put("studentId", id);
			Map<String, Object> r = store.insert(path, "kitchen/stopeat", one, me);
			r.put("studentName", s.get("studentName"));
			r.put("classNum", s.get("classNum"));
			r.put("className", s.get("className"));
			r.put("isStopBreakfast", type == 1 || type == 3 || type == -2 ? 1 : 0);
			r.put("isStopLunch", type == 2 || type == 3 || type == -3 ? 1 : 0);
			r.put("teacherName", me.getOrDefault("teacherName", ""));
			rows.add(copy(r));
		}
		return ok("提交成功", rows);
	}

	/** Stop-meal rows grouped by day, newest day first, with counts. */
	private String stopNewly(Posted p) {
		TreeMap<String, List<Map<String, Object>>> days = new TreeMap<>(Comparator.reverseOrder());
		for (Map<String, Object> r : store.query("kitchen/stopeat", p.fields)) {
			String d = str(r.get("stopeatDate"));
			days.computeIfAbsent(d.length() > 10 ? d.substring(0, 10) : d, k -> new ArrayList<>()).add(copy(r));
		}
		List<Object> out = new ArrayList<>();
		for (Map.Entry<String, List<Map<String, Object>>> e : days.entrySet()) {
			Map<String, Object> g = new LinkedHashMap<>();
			g.put("stopeatDate", e.getKey());
			g.put("weekName", weekName(e.getKey()));
			g.put("stopBreakfastCount", e.getValue().stream().filter(r -> num(r.get("isStopBreakfast")) == 1).count());
			g.put("stopLunchCount", e.getValue().stream().filter(r -> num(r.get("isStopLunch")) == 1).count());
			g.put("stopeatList", e.getValue());
			out.add(g);
		}
		return ok("查询成功", out);
	}

	static String weekName(String date) {
		int day = weekday(date);
		return day == 0 ? "" : WEEK[day - 1];
	}

	// ------------------------------------------------------------------ attendance

	/**
	 * The teacher's sign-in day: the (first) attendance group's settings, Wi-Fis and sites, and one
	 * slot per time of the day's shift (from the group's cycle) filled from the stored sign-ins.
	 */
	private Map<String, Object> attendDay(String teacherId, String date) {
		Map<String, Object> day = new LinkedHashMap<>();
		List<Map<String, Object>> groups = store.list("attend/teacher/group");
		if (groups.isEmpty()) {
			day.put("isNeedAttend", 0);
			return day;
		}
		Map<String, Object> g = groups.get(0);
		Object gid = g.get("groupId");
		String d = date == null ? Store.now().substring(0, 10) : date.length() >= 10 ? date.substring(0, 10) : date;
		day.put("groupId", gid);
		day.put("groupName", g.get("groupName"));
		day.put("isNeedAttend", 1);
		day.put("allowLegwork", g.get("allowLegwork"));
		day.put("allowRevise", g.get("allowRevise"));
		day.put("severeLateness", num(g.get("severeLateness")));
		day.put("wifiList", children("attend/teacher/wifi", gid));
		day.put("siteList", children("attend/teacher/site", gid));
		List<Map<String, Object>> done = new ArrayList<>();
		for (Map<String, Object> r : store.list("attend/teacher/recrod")) {
			if (str(r.get("userId")).equals(str(teacherId)) && str(r.get("attendDate")).startsWith(d)) {
				done.add(r);
			}
		}
		Map<String, Object> shift = shiftFor(gid, d);
		List<Object> slots = new ArrayList<>();
		if (shift == null) {
			day.put("shiftType", 0);
			for (Map<String, Object> r : done) {
				slots.add(signIn(new LinkedHashMap<>(), r));
			}
		} else {
			day.put("shiftType", shift.get("shiftType") == null ? 1 : num(shift.get("shiftType")));
			if (shift.get("severeLateness") != null) {
				day.put("severeLateness", num(shift.get("severeLateness")));
			}
			List<?> axes = shift.get("axisList") instanceof List<?> l ? l : List.of();
			for (Object o : axes) {
				Map<?, ?> axis = (Map<?, ?>) o;
				Map<String, Object> slot = new LinkedHashMap<>();
				slot.put("axisId", axis.get("axisId"));
				slot.put("axisType", num(axis.get("axisType")));
				slot.put("normalTime", axis.get("normalTime"));
				slot.put("timeInterval", num(axis.get("timeInterval")));
				slot.put("attendType", num(axis.get("axisType")));
				slot.put("attendState", -1);
				Map<String, Object> hit = null;
				for (Map<String, Object> r : done) {
					if (str(r.get("axisId")).equals(str(axis.get("axisId")))) {
						hit = r;
					}
				}
				if (hit == null) {
					new SignInApi(this, store).missed(slot, teacherId, d);
				}
				slots.add(hit == null ? signIn(slot, Map.of()) : signIn(slot, hit));
			}
		}
		day.put("recordList", slots);
		return day;
	}

	private static Map<String, Object> signIn(Map<String, Object> slot, Map<String, Object> r) {
		slot.putIfAbsent("operateCount", 0);
		slot.putIfAbsent("signInType", 0);
		slot.putIfAbsent("signableStatus", false);
		slot.putIfAbsent("exteriorAttend", 0);
		for (String k : new String[] {"recordId", "attendTime", "attendState", "attendType", "exteriorAttend", "address",
				"siteId", "wifiId", "filePath", "attendDesc", "axisId", "attendDate", "wifiName", "siteName"}) {
			if (r.get(k) != null) {
				slot.put(k, r.get(k));
			}
		}
		return slot;
	}

	private List<Object> children(String resource, Object groupId) {
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> r : store.list(resource)) {
			if (str(r.get("groupId")).equals(str(groupId))) {
				out.add(copy(r));
			}
		}
		return out;
	}

	/** The shift of that day from the group's cycle; without a cycle, the first shift on weekdays. */
	Map<String, Object> shiftFor(Object groupId, String date) {
		int dow;
		try {
			dow = LocalDate.parse(date).getDayOfWeek().getValue();
		} catch (RuntimeException e) {
			dow = 1;
		}
		for (Map<String, Object> c : store.list("attend/teacher/cycle")) {
			if (str(c.get("groupId")).equals(str(groupId))) {
				Object shiftId = c.get(WEEK_KEYS[dow - 1] + "ShiftId");
				return num(shiftId) == 0 ? null : store.find("attend/teacher/shift", "shiftId", shiftId);
			}
		}
		for (Map<String, Object> s : store.list("attend/teacher/shift")) {
			if (str(s.get("groupId")).equals(str(groupId))) {
				return dow <= 5 ? s : null;
			}
		}
		return null;
	}

	/** The day (as findByDate) plus censusList: the month's sign-ins of the teacher counted by state. */
	private String attendSummary(Posted p) {
		String date = str(p.get("attendDate"));
		String month = date.length() >= 7 ? date.substring(0, 7) : Store.now().substring(0, 7);
		Map<String, Object> day = attendDay(p.get("userId"), date.length() >= 10 ? date : null);
		List<Object> census = new SignInApi(this, store).census(p.get("userId"), month);
		day.put("censusList", census);
		return ok("查询成功", List.of(day));
	}

	/** The approver's list: checkState 0 means all, 3 the pending ones (stored as 2). */
	private String reviseList(String path, Posted p) {
		return new SignInApi(this, store).reviseChecks(p);
	}

	// ------------------------------------------------------------------ interaction / research

	/** Research lists with the number of comments of each item. */
	private String researchList(String path, Posted p) {
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> r : Store.page(store.query("task/research", Store.filters(path, p.fields)), p.fields)) {
			Map<String, Object> v = store.view("task/research", r, 0);
			v.put("discussCount", store.query("task/research/discuss", Map.of("researchId", str(r.get("researchId")))).size());
			out.add(v);
		}
		return ok("查询成功", out);
	}

	/**
	 * One research (or questionnaire) with a page of its top-level comments (each with its reply
	 * count and the viewer's like) and, per question, the answer counts and the viewer's answers.
	 */
	private String researchDetail(String res, Posted p) {
		String viewer = str(p.get("userId"));
		Map<String, Object> r = p.get("researchId") != null ? store.byId(res, p.get("researchId"))
				: store.query(res, Map.of()).stream().findFirst().orElse(null);
		if (r == null) {
			return fail("该内容不存在或已删除");
		}
		Map<String, Object> out = store.view(res, r, 0);
		String rid = str(r.get("researchId"));
		List<Map<String, Object>> all = store.query("task/research/discuss", Map.of("researchId", rid));
		List<Map<String, Object>> top = new ArrayList<>();
		for (Map<String, Object> d : all) {
			if (num(d.get("replyId")) == 0) {
				top.add(d);
			}
		}
		// a class discussion (type 2) shows each comment's replies under it; others open them apart
		boolean replies = num(r.get("researchType")) == 2;
		int size = p.get("pageSize") != null && num(p.get("pageSize")) > 0 ? num(p.get("pageSize")) : 10;
		int pageNo = Math.max(1, num(p.fields.getOrDefault("pageCount", "1")));
		List<Object> discuss = new ArrayList<>();
		for (int i = (pageNo - 1) * size; i < Math.min(top.size(), pageNo * size); i++) {
			discuss.add(discussView(top.get(i), viewer));
			for (int j = all.size() - 1; replies && j >= 0; j--) {
				if (str(all.get(j).get("replyId")).equals(str(top.get(i).get("discussId")))) {
					discuss.add(discussView(all.get(j), viewer));
				}
			}
		}
		out.put("discussList", discuss);
		out.put("discussCount", all.size());
		if (out.get("examineList") instanceof List<?> questions) {
			List<Map<String, Object>> answers = store.list("task/research/examanswer");
			Set<String> takers = new LinkedHashSet<>();
			for (Object qo : questions) {
				for (Map<String, Object> a : answers) {
					if (str(a.get("examineId")).equals(str(((Map<?, ?>) qo).get("examineId")))) {
						takers.add(str(a.get("userId")));
					}
				}
			}
			for (Object qo : questions) {
				@SuppressWarnings("unchecked")
				Map<String, Object> q = (Map<String, Object>) qo;
				String qid = str(q.get("examineId"));
				Set<String> users = new LinkedHashSet<>();
				String mine = null;
				List<Map<String, Object>> forQ = new ArrayList<>();
				for (Map<String, Object> a : answers) {
					if (str(a.get("examineId")).equals(qid)) {
						forQ.add(a);
						users.add(str(a.get("userId")));
						if (str(a.get("userId")).equals(viewer)) {
							mine = str(a.get("answer"));
						}
					}
				}
				q.put("partakeCount", users.size());
				// a fill-in question's share: of those who took part in the survey, those who answered it
				q.put("proportion", takers.isEmpty() ? 0 : Math.round(users.size() * 100.0 / takers.size()));
				q.put("answer", mine);
				if (q.get("optionList") instanceof List<?> options) {
					for (Object oo : options) {
						@SuppressWarnings("unchecked")
						Map<String, Object> o = (Map<String, Object>) oo;
						String oid = str(o.get("examineId"));
						int n = 0;
						for (Map<String, Object> a : forQ) {
							n += tokens(a.get("answer")).contains(oid) ? 1 : 0;
						}
						o.put("partakeCount", n);
						o.put("proportion", users.isEmpty() ? 0 : Math.round(n * 100.0 / users.size()));
						o.put("isAnswer", tokens(mine).contains(oid) ? 1 : 0);
						o.putIfAbsent("isCross", 0);
					}
				}
			}
		}
		return ok("查询成功", List.of(out));
	}

	private Map<String, Object> discussView(Map<String, Object> d, String viewer) {
		Map<String, Object> v = copy(d);
		int replies = 0;
		for (Map<String, Object> x : store.list("task/research/discuss")) {
			replies += str(x.get("replyId")).equals(str(d.get("discussId"))) ? 1 : 0;
		}
		v.put("replyCount", replies);
		int likes = 0;
		boolean mine = false;
		for (Map<String, Object> x : store.list("task/research/praise")) {
			if (str(x.get("discussId")).equals(str(d.get("discussId")))) {
				likes++;
				mine |= str(x.get("userId")).equals(viewer);
			}
		}
		// the app reads a comment's likes as discussCount and the viewer's like as discussLabel
		v.put("discussCount", likes);
		v.put("discussLabel", mine ? 1 : 0);
		return v;
	}

	private String discussInsert(String path, Posted p) {
		Map<String, Object> research = store.byId("task/research", p.get("researchId"));
		if (research == null) {
			research = store.byId("task/vaccin", p.get("researchId"));
		}
		if (research == null) {
			return fail("该内容已被删除");
		}
		if (num(research.get("researchStatus")) == 5) {
			return fail("已结束，不能再评论");
		}
		if (num(p.get("replyId")) != 0 && store.byId("task/research/discuss", p.get("replyId")) == null) {
			return fail("该评论已被删除");
		}
		Map<String, Object> r = store.insert(path, "task/research/discuss", p, me(p.fields));
		research.put("lastUpdateTime", Store.now());
		return ok("评论成功", List.of(discussView(r, str(p.get("userId")))));
	}

	private String discussReplies(Posted p) {
		List<Object> out = new ArrayList<>();
		List<Map<String, Object>> all = new ArrayList<>(store.list("task/research/discuss"));
		all.sort(Store.NEWEST_FIRST);
		for (Map<String, Object> d : all) {
			if (str(d.get("replyId")).equals(str(p.get("discussId")))) {
				out.add(discussView(d, str(p.get("userId"))));
			}
		}
		return ok("查询成功", out);
	}

	/** Likes a comment, or takes the like back when the teacher already liked it. */
	private String praise(String path, Posted p) {
		if (store.byId("task/research/discuss", p.get("discussId")) == null) {
			return fail("该评论已被删除");
		}
		int removed = store.delete("task/research/praise", Map.of("userId", str(p.get("userId")), "discussId", str(p.get("discussId"))));
		if (removed > 0) {
			return ok("已取消点赞", List.of());
		}
		store.insert(path, "task/research/praise", p, me(p.fields));
		return ok("点赞成功", List.of());
	}

	/** A praise; for a teacher (targetType 1) the praised teacher's name is its appellation. */
	private String praises(String path, Posted p) {
		if (num(p.get("targetType")) == 1) {
			Map<String, Object> t = teacher(p.get("targetId"));
			p.put("appellation", t != null ? str(t.get("teacherName")) : "");
		}
		return generic(path, p);
	}

	/**
	 * answerJson: [{examineId, answer}], the answer of a choice being its option ids, comma-separated;
	 * a blank answer is none.
	 */
	private String answerInsert(String path, Posted p) {
		List<?> items;
		try {
			items = Json.parseList(str(p.get("answerJson")));
		} catch (RuntimeException e) {
			return fail("答案格式错误");
		}
		Map<String, Object> me = me(p.fields);
		for (Object o : items) {
			Map<?, ?> item = (Map<?, ?>) o;
			String qid = str(item.get("examineId"));
			store.list("task/research/examanswer").removeIf(a -> str(a.get("examineId")).equals(qid)
					&& str(a.get("userId")).equals(str(p.get("userId"))));
			if (str(item.get("answer")).trim().isEmpty()) {
				continue;
			}
			Posted one = new Posted();
			one.put("userId", str(p.get("userId")));
			one.put("examineId", qid);
			one.put("answer", str(item.get("answer")));
			Map<String, Object> a = store.insert(path, "task/research/examanswer", one, me);
			a.put("answer", str(item.get("answer")));
		}
		return ok("提交成功", List.of());
	}

	private String answerList(Posted p) {
		String id = str(p.get("examineId"));
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> a : store.list("task/research/examanswer")) {
			if (str(a.get("examineId")).equals(id) || tokens(a.get("answer")).contains(id)) {
				Map<String, Object> m = new LinkedHashMap<>();
				m.put("userName", a.get("userName"));
				m.put("headPortrait", a.get("headPortrait"));
				m.put("answer", a.get("answer"));
				out.add(m);
			}
		}
		return ok("查询成功", out);
	}

	private static final Pattern QUESTION_KEY = Pattern.compile("(typeId|serialNum|content|answerCount|isMust|examFile)_(\\d+)_");
	private static final Pattern OPTION_KEY = Pattern.compile("option_(\\d+)_(.+)_(serialNum|content|pic)");

	/** A questionnaire: its flattened question and option keys regrouped into examineList. */
	@SuppressWarnings("unchecked")
	private String examineInsert(String path, Posted p) {
		Map<String, Object> r = store.insert(path, "task/research", p, me(p.fields));
		TreeMap<Integer, Map<String, Object>> questions = new TreeMap<>();
		for (String key : new ArrayList<>(r.keySet())) {
			Matcher q = QUESTION_KEY.matcher(key);
			Matcher o = OPTION_KEY.matcher(key);
			if (q.matches()) {
				Map<String, Object> question = question(questions, Integer.parseInt(q.group(2)));
				if (q.group(1).equals("examFile")) {
					List<Object> files = (List<Object>) question.get("appendixList");
					for (String url : tokens(r.get(key))) {
						files.add(new LinkedHashMap<>(Map.of("filePath", url, "suffix", Store.suffix(url), "fileLength", 0)));
					}
				} else {
					question.put(q.group(1), r.get(key));
				}
				r.remove(key);
			} else if (o.matches()) {
				Map<String, Object> question = question(questions, Integer.parseInt(o.group(1)));
				Map<String, Object> options = (Map<String, Object>) question.get("options");
				Map<String, Object> option = (Map<String, Object>) options.computeIfAbsent(o.group(2), t -> {
					Map<String, Object> m = new LinkedHashMap<>();
					m.put("examineId", store.newId());
					m.put("serialNum", t);
					m.put("content", "");
					return m;
				});
				option.put(o.group(3).equals("pic") ? "optionPic" : o.group(3), str(r.get(key)));
				r.remove(key);
			}
		}
		List<Object> list = new ArrayList<>();
		for (Map<String, Object> q : questions.values()) {
			q.put("optionList", new ArrayList<>(((Map<String, Object>) q.remove("options")).values()));
			list.add(q);
		}
		r.put("examineList", list);
		r.put("appendixList", new ArrayList<>());
		r.remove("fileName");
		r.remove("suffix");
		return ok("发布成功", List.of(copy(r)));
	}

	private Map<String, Object> question(TreeMap<Integer, Map<String, Object>> questions, int n) {
		return questions.computeIfAbsent(n, k -> {
			Map<String, Object> q = new LinkedHashMap<>();
			q.put("examineId", store.newId());
			q.put("serialNum", k);
			q.put("isMust", 0);
			q.put("appendixList", new ArrayList<>());
			q.put("options", new LinkedHashMap<String, Object>());
			return q;
		});
	}

	// ------------------------------------------------------------------ week work, claims, calendar

	/** 1 (Monday) to 7 (Sunday) of a yyyy-MM-dd date, 0 when it is none. */
	private static int weekday(Object date) {
		try {
			return LocalDate.parse(str(date).substring(0, 10)).getDayOfWeek().getValue();
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/** A dated week-work meeting with its items of the posted executeDate (and executorId when posted), each with its weekday as weekNum. */
	private String conferenceDetail(Posted p) {
		Map<String, Object> c = store.byId("task/conference", p.get("conferenceId"));
		if (c == null) {
			return fail("该教务会不存在或已删除");
		}
		Map<String, Object> v = store.view("task/conference", c, 0);
		List<Object> items = new ArrayList<>();
		for (Object o : v.get("contentList") instanceof List<?> l ? l : List.of()) {
			@SuppressWarnings("unchecked")
			Map<String, Object> m = (Map<String, Object>) o;
			if (Store.matches(m.get("executeDate"), p.get("executeDate")) && Store.matches(m.get("executorId"), p.get("executorId"))) {
				m.put("weekNum", weekday(m.get("executeDate")));
				items.add(o);
			}
		}
		v.put("contentList", items);
		return ok("查询成功", List.of(v));
	}

	@SuppressWarnings("unchecked")
	private String claimInsert(String path, Posted p) {
		Map<String, Object> r = store.insert(path, "task/claim/record", p, me(p.fields));
		if (r.get("detailList") instanceof List<?> items) {
			for (Object o : items) {
				Map<String, Object> d = (Map<String, Object>) o;
				d.putIfAbsent("claimState", 2);
				if (num(d.get("claimState")) == 0) {
					d.put("claimState", 2);
				}
				Map<String, Object> goods = store.find("task/claim/goods", "goodsId", d.get("goodsId"));
				if (goods != null && str(d.get("goodsName")).isEmpty()) {
					d.put("goodsName", goods.get("goodsName"));
				}
			}
		}
		return ok("申领成功", List.of(copy(r)));
	}

	/** detailJsom: the claim items with their detailId and new claimState. */
	@SuppressWarnings("unchecked")
	private String claimUpdate(Posted p) {
		List<?> items;
		try {
			items = Json.parseList(str(p.get("detailJsom")));
		} catch (RuntimeException e) {
			return fail("数据格式错误");
		}
		int changed = 0;
		for (Object o : items) {
			Map<?, ?> item = (Map<?, ?>) o;
			for (Map<String, Object> rec : store.list("task/claim/record")) {
				boolean pending = false;
				for (Object d : rec.get("detailList") instanceof List<?> l ? l : List.of()) {
					Map<String, Object> detail = (Map<String, Object>) d;
					if (str(detail.get("detailId")).equals(str(item.get("detailId"))) && item.get("claimState") != null) {
						detail.put("claimState", num(item.get("claimState")));
						changed++;
					}
					pending |= num(detail.get("claimState")) == 2;
				}
				rec.put("recordState", pending ? 0 : 1);
			}
		}
		return changed == 0 ? fail("申领记录不存在") : ok("操作成功", List.of());
	}

	/** The teacher's events that fall on remindDate (CalendarApi). */
	private String calendarByDate(Posted p) {
		return new CalendarApi(store).byDate(p);
	}
}
