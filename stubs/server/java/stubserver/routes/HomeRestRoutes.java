// Stands in for the backend's study-report, courseware and course-list endpoints of ui/home/net HomeApi
// (the study report screens, the older home screens and the courseware time-window check).
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer;

import java.text.SimpleDateFormat;
import java.util.*;

import static stubserver.routes.HomeRoutes.mine;

public class HomeRestRoutes implements StubServer.Routes {
    @Override
    public void register(StubServer s) {
        // v2 {createDate} -> the report stored for that date ("" = the current one); v1 (no createDate) -> the v1 report
        s.post("/MD/StuInfo/getLearnReport", req -> req.body.has("createDate")
                ? report("learnReports", req.str("personId"), req.str("createDate"))
                : report("learnReportsV1", req.str("personId"), ""));
        s.post("/MD/StuInfo/gethisLearnReport", req -> report("learnReportsV1", req.str("personId"), req.str("createDate")));
        // BaseRequest2 -> the dates of the student's stored history reports, newest first
        s.post("/MD/StuInfo/getStuHisVersionTime", req -> {
            TreeSet<String> dates = new TreeSet<>(Comparator.reverseOrder());
            for (JsonObject r : mine("learnReports", req.str("personId")))
                if (!r.get("createDate").getAsString().isEmpty()) dates.add(r.get("createDate").getAsString());
            List<Map<String, String>> out = new ArrayList<>();
            for (String d : dates) out.add(Map.of("createDate", d));
            return StubServer.ok(out);
        });
        // {course_id, createDate} -> that course's courseware report of that date
        s.post("/MD/StuInfo/getLearnReportKjInfo", req -> one("learnReportKj", req, "course_id", "createDate"));
        // {courseCode, examType} -> that course's exam report
        s.post("/MD/StuInfo/getLearnReportExamInfo", req -> one("learnReportExam", req, "courseCode", "examType"));
        s.post("/MD/StuCourse/getSystemTime", req -> StubServer.ok(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date())));
        // {checkType, openClassType, ozId} -> whether the student's session (token) stands
        s.post("/MD/LoginInfo/getLoginStatus", req -> {
            JsonObject u = StubServer.find("users", "personId", req.str("personId"));
            return StubServer.ok(u != null && !u.get("token").getAsString().isEmpty());
        });
        // {studentCourseID} -> that course's watch count goes up by one
        s.post("/MD/StuInfo/ChangeWatchVideoNum", req -> {
            for (JsonObject r : StubServer.rows("learnReportKj"))
                if (r.get("personId").getAsString().equals(req.str("personId")) && r.get("studentCourseID").getAsString().equals(req.str("studentCourseID")))
                    r.addProperty("studiesNumber", r.get("studiesNumber").getAsInt() + 1);
            return StubServer.ok("");
        });
        // {dataId} -> the wrong-question sets of that course
        s.post("/MD/StuCourse/GetWrongQuestionSetForAPP", req -> {
            JsonObject r = one0("wrongQuestionSets", req, "dataId");
            return StubServer.ok(r == null ? new JsonArray() : r.get("list"));
        });
        // BaseRequest2 -> the question banks of the student's major
        s.post("/MD/StuCourse/GetQuestionBank", req -> StubServer.ok(mine("questionBanks", req.str("personId"))));
        // {version_id, major_id, type, examType} -> the courses of that major
        s.post("/MD/StuCourse/getCourseList", req -> StubServer.ok(filter("homeCourses", req, "major_id")));
        s.post("/MD/StuCourse/getCourseKjList", req -> StubServer.ok(filter("homeCourses", req, "course_id")));
        // {course_id, examType} -> that course's exam entries
        s.post("/MD/StuCourse/GetCourseDetails", req -> StubServer.ok(filter("homeCourseDetails", req, "course_id", "examType")));
        // NewBaseRequest {majorId, versionId} -> the exam periods of that major
        s.post("/api/ExamPeriod/GetExamPeriodList", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : StubServer.rows("homeExamPeriods"))
                if (r.get("majorId").getAsString().equals(req.str("majorId"))) out.add(r);
            return StubServer.okNew(out, out.size());
        });
        // PlanCourseRequestBean {majorId, examPeriod, pageIndex, pageSize} -> the major's in-plan (planType 0) or out-of-plan courses, paged
        s.post("/api/StuCourse/GetPlanCourseList", req -> planCourses(req, 0));
        s.post("/api/StuCourse/GetOutCourseList", req -> planCourses(req, 1));
        // BaseRequest -> succeeds only when the student has stored a base config (AddBaseConfig)
        s.post("/api/StuPersonalizedConfig/IsExistBaseConfig", req -> StubServer.find("baseConfigs", "personId", req.str("personId")) != null
                ? StubServer.okNew(true, 1) : StubServer.failNew("未设置基础配置"));
        s.post("/MD/StuCourse/GetIsOpenAICourseware", req -> {
            List<JsonObject> r = mine("aiSettings", req.str("personId"));
            return r.isEmpty() ? StubServer.fail("暂无配置") : StubServer.ok(r.get(0));
        });
        s.post("/MD/StuCourse/getLearningRecordList", req -> {
            JsonObject out = new JsonObject();
            out.add("t_nowadaysList_app", new JsonArray());
            out.add("t_yesterdayList_app", new JsonArray());
            for (JsonObject r : mine("learningRecords", req.str("personId")))
                out.getAsJsonArray(r.get("yesterday").getAsBoolean() ? "t_yesterdayList_app" : "t_nowadaysList_app").add(r);
            return StubServer.ok(out);
        });
    }

    static Object planCourses(StubServer.Req req, int planType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : StubServer.rows("planCourses"))
            if (r.get("majorId").getAsString().equals(req.str("majorId")) && r.get("planType").getAsInt() == planType
                    && r.get("examPeriod").getAsString().equals(req.str("examPeriod"))) out.add(r);
        return StubServer.okNew(StubServer.page(out, req.num("pageIndex", 1), req.num("pageSize", 10)), out.size());
    }

    static Object report(String table, String personId, String date) {
        for (JsonObject r : mine(table, personId))
            if (r.get("createDate").getAsString().equals(date == null ? "" : date)) { r.remove("createDate"); return StubServer.ok(r); }
        return StubServer.fail("暂无学习报告");
    }

    static JsonObject one0(String table, StubServer.Req req, String... keys) {
        List<JsonObject> l = filter(table, req, keys);
        return l.isEmpty() ? null : l.get(0);
    }

    static Object one(String table, StubServer.Req req, String... keys) {
        JsonObject r = one0(table, req, keys);
        return r == null ? StubServer.fail("暂无记录") : StubServer.ok(r);
    }

    /** The student's rows whose given fields equal the request's. */
    static List<JsonObject> filter(String table, StubServer.Req req, String... keys) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : mine(table, req.str("personId"))) {
            boolean ok = true;
            for (String k : keys) {
                JsonElement v = r.get(k);
                String want = req.str(k);
                if (want != null && !want.isEmpty() && (v == null || !v.getAsString().equals(want))) ok = false;
            }
            if (ok) out.add(r);
        }
        return out;
    }
}
