// Stands in for the exam server (online-exam.example: accredit, module exams, records, papers,
// answers, submit, upload, feedback, error book) and for /MD/StuCourse/GetExamUrl, which hands out
// the accredit URL. Every exam-server call but the accredit GET and the attachment files needs the
// session cookie it sets. Its host does not begin with "exam": the app builds attachment URLs as
// scope.replace("/exam", "") + path.
package stubserver.routes;

import com.google.gson.*;
import stubserver.StubServer;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.*;

public class ExamRoutes implements StubServer.Routes {
    static final String HOST = "https://online-exam.example", SCOPE = HOST + "/exam", MAIN = HOST + "/exam-main";
    static final String COOKIE = "EXAMSESSION";

    @Override
    public void register(StubServer s) {
        // GetExamUrlRequest {ModuleCode, personId, ...} -> the accredit URL with a fresh ticket for this student
        s.post("/MD/StuCourse/GetExamUrl", req -> {
            String url = accreditUrl(req.str("ModuleCode"), req.str("personId"));
            return url == null ? StubServer.fail("未找到考试模块") : StubServer.ok(url);
        });
        // the ticket turns into the session cookie
        s.get("/exam-admin/accredit", req -> {
            JsonObject session = StubServer.find("oeSessions", "sid", req.str("ticket"));
            if (session == null) return new Reply(401, "text/plain", "invalid ticket");
            session.addProperty("active", true);
            return new Reply(200, "text/plain; charset=utf-8", "ok").header("Set-Cookie", COOKIE + "=" + session.get("sid").getAsString() + "; Path=/");
        });
        s.get("/exam-admin/home/module/exams/mobile/code/{code}", req -> withUser(req, pid -> {
            JsonObject module = StubServer.find("oeModules", "moduleCode", req.vars.get("code"));
            JsonObject out = new JsonObject();
            out.addProperty("success", module != null);
            if (module == null) { out.addProperty("errMsg", "模块不存在"); return out; }
            module.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
            JsonArray exams = new JsonArray();
            for (JsonObject e : StubServer.rows("oeExams"))
                if (e.get("moduleCode").getAsString().equals(req.vars.get("code"))) {
                    JsonObject x = e.deepCopy();
                    x.addProperty("leftExamNum", e.get("maxExamNum").getAsInt() - records(pid, e.get("examId").getAsLong()).size());
                    x.addProperty("canExam", x.get("leftExamNum").getAsInt() > 0);
                    exams.add(x);
                }
            out.addProperty("examCount", exams.size());
            out.add("exams", exams);
            return out;
        }));
        // ExamRecordData: the student's attempts at the exam, newest first
        s.get("/exam-admin/home/my/exam/view/result/json/{examId}", req -> withUser(req, pid -> {
            JsonObject exam = exam(Long.parseLong(req.vars.get("examId")));
            JsonObject out = new JsonObject();
            out.addProperty("allowSeeResult", exam.get("allowSeeResult").getAsBoolean());
            out.addProperty("scoreSecret", exam.get("scoreSecret").getAsBoolean());
            JsonArray list = new JsonArray();
            List<JsonObject> mine = records(pid, exam.get("examId").getAsLong());
            Collections.reverse(mine);
            for (JsonObject ue : mine) {
                JsonObject r = new JsonObject();
                String id = ue.get("id").getAsString();
                boolean done = ue.get("submitted").getAsBoolean();
                r.addProperty("id", id);
                r.addProperty("examNo", ue.get("examNo").getAsInt());
                r.addProperty("examId", ue.get("examId").getAsLong());
                r.addProperty("beginTime", ue.get("beginTime").getAsLong());
                r.addProperty("context", SCOPE);
                r.addProperty("examUrl", paperJsonUrl(id));
                r.addProperty("viewUrl", paperJsonUrl(id));
                r.addProperty("checked", done);
                r.addProperty("score", done ? ue.get("score").getAsFloat() : 0);
                r.addProperty("canContinue", !done && exam.get("suspendContinue").getAsBoolean());
                list.add(r);
            }
            out.add("records", list);
            return out;
        }));
        // a new attempt, while attempts are left
        s.get("/exam-admin/home/my/exam/start/json/{examId}", req -> withUser(req, pid -> {
            JsonObject exam = exam(Long.parseLong(req.vars.get("examId")));
            Map<String, Object> out = new LinkedHashMap<>();
            int done = records(pid, exam.get("examId").getAsLong()).size();
            if (done >= exam.get("maxExamNum").getAsInt()) {
                out.put("success", false);
                out.put("errMsg", "考试次数已用完");
                return out;
            }
            JsonObject ue = new JsonObject();
            String id = "UE" + (9000 + StubServer.table("oeUserExams").size() + 1);
            ue.addProperty("id", id);
            ue.addProperty("personId", pid);
            ue.addProperty("examId", exam.get("examId").getAsLong());
            ue.addProperty("examNo", done + 1);
            ue.addProperty("beginTime", System.currentTimeMillis());
            ue.addProperty("submitted", false);
            ue.addProperty("score", 0);
            ue.add("answers", new JsonObject());
            ue.add("files", new JsonObject());
            StubServer.table("oeUserExams").add(ue);
            out.put("success", true);
            out.put("url", paperJsonUrl(id));
            out.put("context", SCOPE);
            out.put("examName", exam.get("examTitle").getAsString());
            return out;
        }));
        s.get("/exam-admin/home/my/exam/restart/json/{recordId}", req -> withUser(req, pid -> {
            JsonObject ue = userExam(req.vars.get("recordId"), pid);
            Map<String, Object> out = new LinkedHashMap<>();
            boolean ok = ue != null && !ue.get("submitted").getAsBoolean() && exam(ue.get("examId").getAsLong()).get("suspendContinue").getAsBoolean();
            out.put("success", ok);
            if (ok) {
                out.put("examUrl", paperJsonUrl(ue.get("id").getAsString()));
                out.put("context", SCOPE);
                out.put("examName", exam(ue.get("examId").getAsLong()).get("examTitle").getAsString());
            }
            return out;
        }));
        // WebViewJsObject for taking (and viewing) an attempt
        s.get("/exam-admin/home/my/exam/paper/json/{ueId}", req -> withUser(req, pid -> {
            JsonObject ue = userExam(req.vars.get("ueId"), pid);
            JsonObject out = new JsonObject();
            out.addProperty("success", ue != null);
            if (ue == null) return out;
            JsonObject exam = exam(ue.get("examId").getAsLong());
            out.addProperty("basePath", SCOPE);
            out.addProperty("context", SCOPE);
            out.addProperty("url", SCOPE + "/paper/" + exam.get("paperId").getAsInt() + ".html");
            out.addProperty("allowSeeAnswer", exam.get("allowSeeAnswer").getAsBoolean());
            out.addProperty("hasJoinErrorBook", !errorBook(pid, ue.get("id").getAsString()).isEmpty());
            out.addProperty("exam_main_server", MAIN);
            JsonObject u = new JsonObject();
            u.addProperty("id", ue.get("id").getAsString());
            u.addProperty("userExamId", ue.get("id").getAsString());
            u.addProperty("examId", exam.get("examId").getAsLong());
            int limit = Integer.parseInt(exam.get("limitTime").getAsString());
            u.addProperty("limitTime", limit);
            u.addProperty("leftTime", Math.max(0, ue.get("beginTime").getAsLong() + limit * 60000L - System.currentTimeMillis()));
            u.addProperty("clientJudge", exam.get("clientJudge").getAsBoolean());
            u.addProperty("suspendContinue", exam.get("suspendContinue").getAsBoolean());
            u.addProperty("scoreSecret", exam.get("scoreSecret").getAsBoolean());
            u.addProperty("allowSeeResult", exam.get("allowSeeResult").getAsBoolean());
            u.addProperty("subjAnswerType", 1);
            out.add("userExam", u);
            return out;
        }));
        // the paper's HTML, built from its questions
        s.get("/exam/paper/{file}", req -> withUser(req, pid -> new Reply(200, "text/html; charset=utf-8",
                paperHtml(Integer.parseInt(req.vars.get("file").replace(".html", ""))))));
        // the answer keys (client judging and the graded view)
        s.get("/exam/student/exam/answer/{ueId}", req -> withUser(req, pid -> {
            JsonObject ue = userExam(req.vars.get("ueId"), pid);
            JsonArray answers = new JsonArray();
            for (JsonObject q : questions(ue)) {
                JsonObject a = new JsonObject();
                a.addProperty("questionId", q.get("id").getAsLong());
                a.addProperty("type", q.get("type").getAsInt());
                a.addProperty("answer", q.get("answer").getAsString());
                a.addProperty("score", q.get("score").getAsDouble());
                a.addProperty("hint", "");
                answers.add(a);
            }
            return Map.of("success", ue != null, "answers", answers);
        }));
        // the student's saved answers
        s.get("/exam/student/exam/myanswer/list/{ueId}", req -> withUser(req, pid -> {
            JsonObject ue = userExam(req.vars.get("ueId"), pid);
            JsonArray answers = new JsonArray();
            if (ue != null) for (JsonObject q : questions(ue)) {
                String qid = q.get("id").getAsString();
                if (!ue.getAsJsonObject("answers").has(qid)) continue;
                String given = ue.getAsJsonObject("answers").get(qid).getAsString();
                JsonObject a = new JsonObject();
                a.addProperty("id", q.get("id").getAsLong());
                a.addProperty("answer", given);
                a.addProperty("file", ue.getAsJsonObject("files").has(qid) ? ue.getAsJsonObject("files").get(qid).getAsString() : "");
                a.addProperty("right", score(q, given) > 0);
                answers.add(a);
            }
            return Map.of("success", ue != null, "answers", answers);
        }));
        // one answer, signed: m = md5(sorted "k=v&..." of the other fields + "&key=" + questionId + userExamId)
        s.post("/exam/student/exam/myanswer/newSave/{ueId}/{qid}", req -> withUser(req, pid -> {
            JsonObject ue = userExam(req.vars.get("ueId"), pid);
            if (ue == null || ue.get("submitted").getAsBoolean()) return Map.of("success", false, "errMsg", "考试已结束");
            TreeMap<String, String> fields = new TreeMap<>();
            req.body.entrySet().forEach(e -> fields.put(e.getKey(), e.getValue().getAsString()));
            String m = fields.remove("m");
            StringBuilder sign = new StringBuilder();
            fields.forEach((k, v) -> sign.append(sign.length() > 0 ? "&" : "").append(k).append('=').append(v));
            sign.append("&key=").append(req.vars.get("qid")).append(req.vars.get("ueId"));
            if (!md5(sign.toString()).equals(m)) return Map.of("success", false, "errMsg", "签名错误");
            ue.getAsJsonObject("answers").addProperty(req.vars.get("qid"), fields.getOrDefault("answer", ""));
            if (fields.containsKey("attach")) ue.getAsJsonObject("files").addProperty(req.vars.get("qid"), fields.get("attach"));
            return Map.of("success", true);
        }));
        // submit: the objective answers are scored against the keys
        s.post("/exam/student/exam/submit/{ueId}", req -> withUser(req, pid -> {
            JsonObject ue = userExam(req.vars.get("ueId"), pid);
            if (ue == null || ue.get("submitted").getAsBoolean()) return Map.of("success", false, "errMsg", "考试已提交");
            float total = 0;
            for (JsonObject q : questions(ue)) {
                JsonElement a = ue.getAsJsonObject("answers").get(q.get("id").getAsString());
                if (a != null) total += score(q, a.getAsString());
            }
            ue.addProperty("submitted", true);
            ue.addProperty("score", total);
            return Map.of("success", true);
        }));
        s.get("/exam/student/exam/finished/json/{ueId}", req -> withUser(req, pid -> {
            JsonObject ue = userExam(req.vars.get("ueId"), pid);
            if (ue == null || !ue.get("submitted").getAsBoolean()) return Map.of("success", false, "message", "考试未提交");
            JsonObject exam = exam(ue.get("examId").getAsLong());
            JsonObject out = new JsonObject();
            out.addProperty("success", true);
            JsonObject u = new JsonObject();
            u.addProperty("userExamId", ue.get("id").getAsString());
            u.addProperty("scoreSecret", exam.get("scoreSecret").getAsBoolean());
            u.addProperty("allowSeeResult", exam.get("allowSeeResult").getAsBoolean());
            out.add("userExam", u);
            out.addProperty("scoreUrl", SCOPE + "/student/exam/score/json/" + ue.get("id").getAsString());
            out.addProperty("resultUrl", paperJsonUrl(ue.get("id").getAsString()));
            return out;
        }));
        s.get("/exam/student/exam/score/json/{ueId}", req -> withUser(req, pid -> {
            JsonObject ue = userExam(req.vars.get("ueId"), pid);
            boolean ok = ue != null && ue.get("submitted").getAsBoolean() && !exam(ue.get("examId").getAsLong()).get("scoreSecret").getAsBoolean();
            return ok ? Map.of("success", true, "score", ue.get("score").getAsFloat()) : Map.of("success", false);
        }));
        // an attachment (multipart: file, userExamId) -> stored; its temporary name, under the scope
        s.post("/exam/oss/attaches/upload", req -> withUser(req, pid -> {
            String body = new String(req.raw, java.nio.charset.StandardCharsets.ISO_8859_1);
            int i = body.indexOf("filename=\"");
            if (i < 0) return Map.of("success", false);
            String name = body.substring(i + 10, body.indexOf('"', i + 10));
            // the part's bytes end where the next boundary line (the body's first line) begins
            int from = body.indexOf("\r\n\r\n", i) + 4, to = body.indexOf("\r\n" + body.substring(0, body.indexOf("\r\n")), from);
            JsonObject f = new JsonObject();
            f.addProperty("path", "tmp/" + pid + "/" + name);
            f.addProperty("base64", Base64.getEncoder().encodeToString(Arrays.copyOfRange(req.raw, from, to)));
            StubServer.table("oeAttachments").add(f);
            return Map.of("success", true, "tmpFileName", f.get("path").getAsString());
        }));
        s.get("/exam/tmp/{pid}/{name}", req -> {
            JsonObject f = StubServer.find("oeAttachments", "path", "tmp/" + req.vars.get("pid") + "/" + req.vars.get("name"));
            if (f == null) return new Reply(404, "text/plain", "not found");
            return new Reply(200, req.vars.get("name").endsWith(".png") ? "image/png" : "image/jpeg", Base64.getDecoder().decode(f.get("base64").getAsString()));
        });
        // params = JSON {userExamId, questionId, remark "category:text"}; the text must not be empty
        s.post("/exam-main/feedback/addFeedbackKey", req -> withUser(req, pid -> {
            JsonObject p = JsonParser.parseString(req.str("params")).getAsJsonObject();
            String remark = p.get("remark").getAsString();
            if (remark.substring(remark.indexOf(':') + 1).trim().isEmpty()) return Map.of("success", false, "message", "请填写反馈内容");
            p.addProperty("personId", pid);
            StubServer.table("oeFeedback").add(p);
            return Map.of("success", true);
        }));
        s.post("/exam/myQuestions/questions/add/{qid}/{ueId}/json", req -> withUser(req, pid -> {
            JsonObject e = new JsonObject();
            e.addProperty("personId", pid);
            e.addProperty("userExamId", req.vars.get("ueId"));
            e.addProperty("questId", req.vars.get("qid"));
            e.addProperty("json", req.str("json"));
            StubServer.table("oeErrorBook").add(e);
            return Map.of("success", true, "msg", "已加入错题本");
        }));
        s.post("/exam/myQuestions/questions/addUserQuestion/{qid}/{ueId}/json", req -> withUser(req, pid -> {
            JsonObject e = req.body.deepCopy();
            e.addProperty("personId", pid);
            e.addProperty("questId", req.vars.get("qid"));
            StubServer.table("oeUserQuestions").add(e);
            return Map.of("success", true, "msg", "申请答疑成功");
        }));
        s.get("/exam-main/myQuestions/questionList/{ueId}/qidList", req -> withUser(req, pid -> {
            JsonArray records = new JsonArray();
            for (JsonObject e : errorBook(pid, req.vars.get("ueId"))) {
                JsonObject r = new JsonObject();
                r.addProperty("questId", e.get("questId").getAsString());
                records.add(r);
            }
            return Map.of("success", true, "records", records);
        }));
    }

    /** The accredit URL with a fresh ticket for this student, or null when the module is unknown. */
    public static String accreditUrl(String code, String personId) {
        if (StubServer.find("oeModules", "moduleCode", code) == null) return null;
        String sid = "S" + UUID.randomUUID().toString().replace("-", "");
        JsonObject session = new JsonObject();
        session.addProperty("sid", sid);
        session.addProperty("personId", personId);
        session.addProperty("active", false);
        StubServer.table("oeSessions").add(session);
        return HOST + "/exam-admin/accredit?ticket=" + sid + "&moduleCode=" + code + "&userQuestionUrl=" + MAIN + "/ask";
    }

    interface UserHandler { Object handle(String personId) throws Exception; }

    /** Runs the handler for the session's student; without a live session cookie: 401. */
    static Object withUser(Req req, UserHandler h) throws Exception {
        String cookies = String.valueOf(req.header("Cookie"));
        for (String c : cookies.split(";\\s*"))
            if (c.startsWith(COOKIE + "=")) {
                JsonObject session = StubServer.find("oeSessions", "sid", c.substring(COOKIE.length() + 1));
                if (session != null && session.get("active").getAsBoolean()) return h.handle(session.get("personId").getAsString());
            }
        return new Reply(401, "application/json", "{\"success\":false,\"errMsg\":\"未登录\"}");
    }

    static String paperJsonUrl(String ueId) { return HOST + "/exam-admin/home/my/exam/paper/json/" + ueId; }

    static JsonObject exam(long examId) { return StubServer.find("oeExams", "examId", examId); }

    static List<JsonObject> records(String pid, long examId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ue : StubServer.rows("oeUserExams"))
            if (ue.get("personId").getAsString().equals(pid) && ue.get("examId").getAsLong() == examId) out.add(ue);
        return out;
    }

    /** The student's error-book rows from one attempt. */
    static List<JsonObject> errorBook(String pid, String ueId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : StubServer.rows("oeErrorBook"))
            if (e.get("personId").getAsString().equals(pid) && e.get("userExamId").getAsString().equals(ueId)) out.add(e);
        return out;
    }

    static JsonObject userExam(String id, String pid) {
        JsonObject ue = StubServer.find("oeUserExams", "id", id);
        return ue != null && ue.get("personId").getAsString().equals(pid) ? ue : null;
    }

    static List<JsonObject> questions(JsonObject ue) {
        List<JsonObject> out = new ArrayList<>();
        if (ue == null) return out;
        int paperId = exam(ue.get("examId").getAsLong()).get("paperId").getAsInt();
        for (JsonObject q : StubServer.rows("oeQuestions")) if (q.get("paperId").getAsInt() == paperId) out.add(q);
        return out;
    }

    /** Single choice: the same letter; multiple choice: the same set of letters; other types are marked by hand (0 here). */
    static float score(JsonObject q, String given) {
        String key = q.get("answer").getAsString();
        int type = q.get("type").getAsInt();
        boolean right = type == 1 ? key.equals(given)
                : type == 2 && given.length() == key.length() && sorted(given).equals(sorted(key));
        return right ? q.get("score").getAsFloat() : 0;
    }

    static String sorted(String s) { char[] c = s.toCharArray(); Arrays.sort(c); return new String(c); }

    static String paperHtml(int paperId) {
        StringBuilder b = new StringBuilder("<html><head><title>paper</title></head><body><div class=\"ui-paper-wrapper\">");
        String group = null;
        int no = 0;
        for (JsonObject q : StubServer.rows("oeQuestions")) {
            if (q.get("paperId").getAsInt() != paperId) continue;
            if (!q.get("group").getAsString().equals(group)) {
                if (group != null) b.append("</div>");
                group = q.get("group").getAsString();
                b.append("<div class=\"ui-question-group\"><div class=\"ui-question-group-title\">").append(group).append("</div>");
            }
            long id = q.get("id").getAsLong();
            int type = q.get("type").getAsInt();
            b.append("<div id=\"q_").append(id).append("\" class=\"ui-question ui-question-independency ui-question-").append(type)
                    .append("\" data-type=\"").append(type).append("\" data-psq=\"").append(id).append("\">")
                    .append("<span class=\"ui-question-serial-no\">").append(++no).append("</span>")
                    .append("<div class=\"ui-question-title\">").append(q.get("stem").getAsString()).append("</div>");
            JsonArray options = q.getAsJsonArray("options");
            if (options.size() > 0) {
                b.append("<ul class=\"ui-question-options\">");
                for (int i = 0; i < options.size(); i++)
                    b.append("<li data-v=\"").append((char) ('A' + i)).append("\">").append((char) ('A' + i)).append(". ").append(options.get(i).getAsString()).append("</li>");
                b.append("</ul>");
            } else {
                b.append("<textarea class=\"ui-question-textarea\"></textarea>");
            }
            b.append("</div>");
        }
        if (group != null) b.append("</div>");
        return b.append("</div></body></html>").toString();
    }

    static String md5(String s) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
    }
}
