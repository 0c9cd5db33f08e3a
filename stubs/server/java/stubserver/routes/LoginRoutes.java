// Stands in for the backend's login, password reset, face login and organisation look-up
// endpoints (ui/login), and the update file the app checks (common/update).
package stubserver.routes;

import com.google.gson.JsonObject;
import stubserver.StubServer;

import java.util.*;

public class LoginRoutes implements StubServer.Routes {

    /** The status code that tells the app it must update before it may log in (ui/login UPDATA_VERSION). */
    public static final String UPDATA_VERSION = "4001";

    private static JsonObject config() { return StubServer.rows("loginConfig").get(0); }

    private static JsonObject user(String field, String value) {
        for (JsonObject u : StubServer.rows("users"))
            if (u.has(field) && u.get(field).getAsString().equals(value)) return u;
        return null;
    }

    private static JsonObject scheduled(StubServer.Req req) {
        for (JsonObject l : StubServer.rows("liveLessons"))
            if (l.get("personId").getAsString().equals(req.str("personId")) && l.get("MealGuid").getAsString().equals(req.str("MealGuid"))
                    && l.get("ClassBeginDate").getAsString().equals(req.str("ClassBeginDate")) && l.get("ClassBeginTime").getAsString().equals(req.str("ClassBeginTime")))
                return l;
        return null;
    }

    @Override
    public void register(StubServer s) {
        // LoginRequest {username, password, phone, phonecode, logintype}
        s.post("/MD/LoginInfo/Login", req -> {
            if (config().get("forceUpdate").getAsBoolean())
                return StubServer.result("当前版本过低，请更新后登录", null, false, UPDATA_VERSION);
            JsonObject u = user("username", String.valueOf(req.str("username")));
            if (u == null || !u.get("password").getAsString().equals(req.str("password")))
                return StubServer.fail("用户名或密码错误");
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("personId", u.get("personId").getAsString());
            r.put("token", u.get("token").getAsString());
            r.put("userType", u.get("userType").getAsString());
            return StubServer.ok(r);
        });
        s.post("/MD/LoginInfo/GetFaceMatchOnlyInfo", req -> {
            JsonObject u = user("personId", req.str("personId"));
            if (u == null) return StubServer.fail("学生不存在");
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("state", u.has("faceImage") ? 1 : 0);
            r.put("isRegisterStudent", "2".equals(u.get("userType").getAsString()));
            return StubServer.ok(r);
        });
        // the collected face photo is kept for the later face logins
        s.post("/MD/LoginInfo/SignFR", req -> {
            JsonObject u = user("personId", req.str("personId"));
            if (u == null || req.str("imageData") == null || req.str("imageData").isEmpty()) return StubServer.fail("人脸采集失败");
            u.addProperty("faceImage", req.str("imageData"));
            return StubServer.ok("");
        });
        s.post("/MD/LoginInfo/SignFRLogin", req -> {
            JsonObject u = user("personId", req.str("personId"));
            if (u == null) return StubServer.fail("学生不存在");
            int total = config().get("faceLoginTries").getAsInt();
            int failed = u.has("faceFailures") ? u.get("faceFailures").getAsInt() : 0;
            Map<String, Object> counts = new LinkedHashMap<>();
            if (u.has("faceImage") && u.get("faceImage").getAsString().equals(req.str("imageData"))) {
                counts.put("RemaSignFRErrorCount", total - failed);
                counts.put("TotalSignFRErrorCount", total);
                return StubServer.ok(counts);
            }
            u.addProperty("faceFailures", ++failed);
            counts.put("RemaSignFRErrorCount", Math.max(total - failed, 0));
            counts.put("TotalSignFRErrorCount", total);
            return StubServer.result("人脸识别失败", counts, false, "500");
        });
        // a new six-digit code per request; resetPassword accepts only the last one sent
        s.post("/MD/StuInfo/SendMsgVerificationCode", req -> {
            String mobile = req.str("mobile");
            if (user("phone", String.valueOf(mobile)) == null) return StubServer.fail("该手机号未绑定学生");
            JsonObject code = new JsonObject();
            code.addProperty("mobile", mobile);
            code.addProperty("code", String.format("%06d", new Random().nextInt(1_000_000)));
            StubServer.table("smsCodes").add(code);
            return StubServer.ok("");
        });
        s.post("/MD/StuInfo/resetPassword", req -> {
            String mobile = String.valueOf(req.str("mobile"));
            JsonObject sent = null;
            for (JsonObject c : StubServer.rows("smsCodes")) if (c.get("mobile").getAsString().equals(mobile)) sent = c;
            if (sent == null || !sent.get("code").getAsString().equals(req.str("yzm"))) return StubServer.fail("验证码错误");
            JsonObject u = user("phone", mobile);
            // the v2 screen sends the ID card number as personId: it must be the student's
            String id = req.str("personId");
            if (u == null || (id != null && !id.isEmpty() && !id.equals(u.get("personId").getAsString())
                    && !(u.has("idCard") && id.equalsIgnoreCase(u.get("idCard").getAsString()))))
                return StubServer.fail("身份信息不匹配");
            u.addProperty("password", req.str("pwd"));
            return StubServer.ok("");
        });
        // the organisations a login name belongs to (BaseRequest with personId = the login name)
        s.post("/api/Student/GetList", req -> {
            List<JsonObject> orgs = new ArrayList<>();
            for (JsonObject o : StubServer.rows("orgs"))
                if (o.get("loginName").getAsString().equals(req.str("personId"))) {
                    JsonObject out = o.deepCopy();
                    out.remove("loginName");
                    orgs.add(out);
                }
            return StubServer.ok(orgs);
        });
        s.get("/app/android/update.json", req -> StubServer.rows("update").get(0));
        // QR sign-in: the scanned lesson of the student (live lessons + its classroom), then the sign-in record
        s.post("/MD/Live/getScheduleQRCode", req -> {
            JsonObject lesson = scheduled(req);
            if (lesson == null) return StubServer.fail("未找到该课次");
            JsonObject room = StubServer.find("signInClassrooms", "MealGuid", req.str("MealGuid"));
            JsonObject meal = StubServer.find("liveMeals", "MealGuid", req.str("MealGuid"));
            JsonObject out = new JsonObject();
            for (String f : new String[]{"ClassBeginDate", "ClassBeginTime", "ClassEndDate", "ClassName", "MealGuid", "TeacherName", "ClassGuid"})
                out.add(f, lesson.get(f));
            // "0": no leave asked for this lesson, else the leave type (AskForLeave)
            out.addProperty("QjStatus", "0".equals(lesson.get("AuditState").getAsString()) ? "0" : lesson.get("QjStatus").getAsString());
            out.addProperty("MealName", meal == null ? "" : meal.get("MealName").getAsString());
            for (String f : new String[]{"RoomName", "Range", "Longitude", "Latitude", "SignInType", "IsGathered"}) out.add(f, room.get(f));
            boolean signed = false;
            for (JsonObject g : StubServer.rows("liveSignLogs"))
                signed |= g.get("personId").getAsString().equals(req.str("personId")) && g.get("ClassGuid").equals(lesson.get("ClassGuid"))
                        && "1".equals(g.get("SignState").getAsString());
            out.addProperty("IsSign", signed ? 1 : 0);
            return StubServer.ok(out);
        });
        // SignInRequest {MealGuid, ClassBeginDate, ClassBeginTime, checkState (1 passed), signFail, errorStr}
        s.post("/MD/Live/SignIn", req -> {
            JsonObject lesson = scheduled(req);
            if (lesson == null) return StubServer.fail("未找到该课次");
            JsonObject room = StubServer.find("signInClassrooms", "MealGuid", req.str("MealGuid"));
            JsonObject meal = StubServer.find("liveMeals", "MealGuid", req.str("MealGuid"));
            boolean passed = "1".equals(req.str("checkState"));
            JsonObject log = new JsonObject();
            log.addProperty("personId", req.str("personId"));
            log.add("ClassGuid", lesson.get("ClassGuid"));
            log.add("ClassName", lesson.get("ClassName"));
            log.add("MealGuid", lesson.get("MealGuid"));
            log.addProperty("MealName", meal == null ? "" : meal.get("MealName").getAsString());
            log.addProperty("Remark", passed ? "" : String.valueOf(req.str("errorStr")));
            log.add("RoomAddress", room.get("RoomName"));
            log.add("RoomName", room.get("RoomName"));
            log.addProperty("SignState", passed ? "1" : "2");
            log.add("TeacherName", lesson.get("TeacherName"));
            log.addProperty("ClassBeginTimeStr", req.str("ClassBeginDate") + " " + req.str("ClassBeginTime"));
            StubServer.table("liveSignLogs").add(log);
            return passed ? StubServer.ok("签到成功") : StubServer.fail(String.valueOf(req.str("errorStr")));
        });
    }
}
