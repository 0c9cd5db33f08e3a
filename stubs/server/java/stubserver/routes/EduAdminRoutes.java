// Stands in for the backend's edu-admin endpoints (ui/edu_admin): teaching plan scores, exam dates,
// exam results, exam sign-up by period (batches, units, confirm, change) and the graduation paper.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

public class EduAdminRoutes implements StubServer.Routes {
    /** Rows of a table whose given fields equal the request's (personId, version_id, major_id ...). */
    static List<JsonObject> mine(String table, StubServer.Req req, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        next:
        for (JsonObject r : StubServer.rows(table)) {
            for (String f : fields) if (!r.has(f) || !r.get(f).getAsString().equals(String.valueOf(req.str(f)))) continue next;
            out.add(r);
        }
        return out;
    }

    /** Groups rows by a field, keeping first-seen order. */
    static Map<String, List<JsonObject>> group(List<JsonObject> rows, String field) {
        Map<String, List<JsonObject>> g = new LinkedHashMap<>();
        for (JsonObject r : rows) g.computeIfAbsent(r.get(field).getAsString(), k -> new ArrayList<>()).add(r);
        return g;
    }

    static JsonObject pick(JsonObject r, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) o.add(f, r.get(f));
        return o;
    }

    static JsonObject paper(StubServer.Req req) {
        List<JsonObject> p = mine("eduPapers", req, "personId", "major_id");
        return p.isEmpty() ? null : p.get(0);
    }

    static JsonObject batch(StubServer.Req req) {
        for (JsonObject b : mine("eduBatches", req, "personId"))
            if (b.get("BatchId").getAsString().equals(req.str("batchId")) && b.get("ExamDate").getAsString().equals(req.str("examDate"))) return b;
        return null;
    }

    @Override
    public void register(StubServer s) {
        // CourseScoreRequest {personId, version_id, major_id, type} -> the plan's courses grouped by course type
        s.post("/MD/StuScoreInfo/getCourseScoreInfoList", req -> {
            JsonObject show = StubServer.find("eduScoreShow", "version_id", req.str("version_id"));
            List<Object> out = new ArrayList<>();
            group(mine("eduCourseScores", req, "personId", "version_id", "major_id"), "courseTypeName").forEach((type, rows) -> {
                JsonArray list = new JsonArray();
                for (JsonObject r : rows) {
                    JsonObject c = pick(r, "IsPass", "checkLookName", "courseCode", "courseName", "coursePoint", "finalScore", "isNetCourse");
                    if (show != null) for (String k : show.keySet()) if (k.startsWith("isShow")) c.add(k, show.get(k));
                    list.add(c);
                }
                JsonObject g = new JsonObject();
                g.addProperty("count", rows.size());
                g.addProperty("courseTypeName", type);
                g.add("t_CourseScoreInfoList_app", list);
                g.addProperty("showRecycler", 1);
                out.add(g);
            });
            return StubServer.ok(out);
        });

        // -> exam dates, each with its days, each with its sittings
        s.post("/MD/StuScoreInfo/getExamDateSignInfoList", req -> {
            List<Object> out = new ArrayList<>();
            group(mine("eduExamSignInfo", req, "personId", "version_id", "major_id"), "ExamDate").forEach((date, rows) -> {
                JsonArray days = new JsonArray();
                group(rows, "ExamDay").forEach((day, sittings) -> {
                    JsonObject d = pick(sittings.get(0), "ExamDate", "ExamDay", "ExamDayText");
                    JsonArray list = new JsonArray();
                    for (JsonObject r : sittings) list.add(pick(r, "ExamDate", "ExamDay", "ExamDayText", "ExamTime", "courseName"));
                    d.add("t_ExamDateSignInfoList_app", list);
                    days.add(d);
                });
                JsonObject g = new JsonObject();
                g.addProperty("ExamDate", date);
                g.add("t_ExamDayList_app", days);
                out.add(g);
            });
            return StubServer.ok(out);
        });

        // -> results grouped by exam date (type 1), term (type 2) or one graduation group (type 3)
        s.post("/MD/StuScoreInfo/getExamDateCourseScoreInfoList", req -> {
            List<JsonObject> rows = mine("eduExamResults", req, "personId", "version_id", "major_id");
            List<Object> out = new ArrayList<>();
            if (rows.isEmpty()) return StubServer.ok(out);
            String type = rows.get(0).get("resultType").getAsString();
            group(rows, type.equals("1") ? "ExamDate" : type.equals("2") ? "term" : "resultType").forEach((k, list) -> {
                JsonObject g = pick(list.get(0), "ExamDate", "AdmissionStatus", "term");
                g.addProperty("type", type);
                JsonArray courses = new JsonArray();
                for (JsonObject r : list) if (!r.get("courseName").getAsString().isEmpty())
                    courses.add(pick(r, "ExamDate", "AdmissionStatus", "IsPass", "courseName", "finalScore"));
                g.add("t_ExamDateCourseScoreInfoList_app", courses);
                out.add(g);
            });
            return StubServer.ok(out);
        });

        // BaseRequest2 -> the periods of the student's major
        s.post("/MD/ExamByPeriod/GetPeriodData", req -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject p : mine("eduPeriods", req, "version_id", "major_id")) out.add(pick(p, "ExamDate"));
            return StubServer.ok(out);
        });

        // {examDate} -> the student's batches in that period
        s.post("/MD/ExamByPeriod/GetExamData", req -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject b : mine("eduBatches", req, "personId", "version_id", "major_id"))
                if (b.get("ExamDate").getAsString().equals(req.str("examDate")))
                    out.add(pick(b, "BatchId", "ExamDate", "ExamState", "ExaminationList", "PK_Id", "StudentAck"));
            return StubServer.ok(out);
        });

        // {batchId, examDate} -> the student confirms the batch
        s.post("/MD/ExamByPeriod/AckExamData", req -> {
            JsonObject b = batch(req);
            if (b == null) return StubServer.fail("未找到批次");
            if (b.get("ExamState").getAsInt() == 1) return StubServer.fail("该批次已结束");
            b.addProperty("StudentAck", 1);
            return StubServer.ok("确认成功");
        });

        // {batchId, examDate} -> the batch's exam units and their courses
        s.post("/MD/ExamByPeriod/GetExamCourse", req -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject u : mine("eduExamUnits", req, "personId"))
                if (u.get("BatchId").getAsString().equals(req.str("batchId")) && u.get("ExamDate").getAsString().equals(req.str("examDate")))
                    out.add(pick(u, "CourseList", "ExamTimeStr", "ExamUnit", "ExamUnitStr", "ExamState"));
            return StubServer.ok(out);
        });

        // {batchId, examDate, remark, data: [CourseX]} -> the chosen courses (unlocked ones) are booked, the rest not
        s.post("/MD/ExamByPeriod/UpdateExamData", req -> {
            JsonObject b = batch(req);
            if (b == null) return StubServer.fail("未找到批次");
            Set<String> chosen = new HashSet<>();
            for (JsonElement c : req.body.getAsJsonArray("data")) chosen.add(c.getAsJsonObject().get("CourseId").getAsString());
            for (JsonObject u : mine("eduExamUnits", req, "personId")) {
                if (!u.get("BatchId").getAsString().equals(req.str("batchId"))) continue;
                boolean any = false;
                for (JsonElement e : u.getAsJsonArray("CourseList")) {
                    JsonObject c = e.getAsJsonObject();
                    if (c.get("IsLock").getAsInt() == 0) c.addProperty("IsExam", chosen.contains(c.get("CourseId").getAsString()) ? 1 : 0);
                    any |= c.get("IsExam").getAsInt() == 1;
                }
                u.addProperty("ExamState", any ? 1 : 0);
            }
            b.addProperty("remark", req.str("remark"));
            return StubServer.ok("修正成功");
        });

        // BaseRequest2 -> the paper state of the student's major: version_id 0 while nothing is uploaded
        s.post("/MD/StuPaper/getStudentPaper", req -> {
            JsonObject p = paper(req);
            if (p == null) return StubServer.ok(null);
            JsonObject o = pick(p, "BkSchool", "IsUpload", "educationName", "majorName", "version_id");
            if (p.get("paperUrl").getAsString().isEmpty()) o.addProperty("version_id", 0);
            return StubServer.ok(o);
        });

        s.post("/MD/StuPaper/getStudentPaperInfo", req -> {
            JsonObject p = paper(req);
            if (p == null) return StubServer.fail("暂无论文信息");
            JsonObject o = pick(p, "BkSchool", "defenseAddr", "defenseBDate", "defenseBDateText", "defenseEDate", "defenseEDateText",
                    "defenseStatus", "defenseType", "educationName", "enterDate", "majorName", "paperUrl", "version_id");
            o.addProperty("major_id", p.get("major_id").getAsInt());
            return StubServer.ok(o);
        });

        // {file: Base64, fileName} -> stored under the student's major; the paper then points at it
        s.post("/MD/StuPaper/UploadStudentPaperFile", req -> {
            JsonObject p = paper(req);
            if (p == null) return StubServer.fail("暂无论文信息");
            byte[] bytes = Base64.getMimeDecoder().decode(req.str("file"));
            if (bytes.length == 0) return StubServer.fail("文件为空");
            Path f = Files.createTempDirectory("paper").resolve(Paths.get(req.str("fileName")).getFileName().toString());
            Files.write(f, bytes);
            p.addProperty("fileName", f.getFileName().toString());
            p.addProperty("filePath", f.toString());
            p.addProperty("paperUrl", "https://" + req.host + "/MD/StuPaper/file/" + req.str("personId") + "/" + req.str("major_id"));
            return StubServer.ok("上传成功");
        });

        s.get("/MD/StuPaper/file/{personId}/{major_id}", req -> {
            JsonObject p = paper(req);
            if (p == null || !p.has("filePath")) return new StubServer.Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return new StubServer.Reply(200, "application/octet-stream", Files.readAllBytes(Paths.get(p.get("filePath").getAsString())));
        });

        // BaseRequest2 -> the defence sign-in is recorded
        s.post("/MD/StuPaper/UpdatedbStatus", req -> {
            JsonObject p = paper(req);
            if (p == null) return StubServer.fail("暂无论文信息");
            p.addProperty("defenseStatus", 1);
            return StubServer.ok("签到成功");
        });
    }
}
