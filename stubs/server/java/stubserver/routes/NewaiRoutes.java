// Stands in for the backend's AI-course endpoints (Domain-Name "new", BaseResultNew): ui/newai's NewApi
// and HomeModel's config calls: revisions, function grid, materials, exam periods and plans, the
// chapters' analysis per exam period, personal plans, daily classes and the exam module's accredit URL.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import stubserver.StubServer;

public class NewaiRoutes implements StubServer.Routes {

    public void register(StubServer s) {
        // GetCourseRevisionRequest {courseCode, courseName, planType} -> the course's revisions
        s.post("/api/StuCourse/GetCourseRevision", req -> list(where("courseRevisions", r -> eq(r, "courseCode", req.str("courseCode")))));
        // GetCourseInfoRequest {netCourseId} -> the revision's function grid, in its sort order
        s.post("/api/StuCourse/GetCourseInfo", req -> {
            List<JsonObject> rows = where("courseFunctions", r -> eq(r, "netCourseId", req.str("netCourseId")));
            rows.sort(Comparator.comparingInt(r -> r.get("sort").getAsInt()));
            return list(rows);
        });
        // CourseInfoDetailsRequestBean {netCourseId, contentId} -> the resources of one grid item
        s.post("/api/StuCourse/GetCourseInfoDetails", req -> list(where("courseDetails",
                r -> eq(r, "netCourseId", req.str("netCourseId")) && eq(r, "contentId", req.str("contentId")))));
        // getTeachingMaterialsListRequest {studentCourseID} -> files grouped by type (one tab each)
        s.post("/api/StuCourse/GetTeachingMaterialsList", req -> {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject r : where("teachingMaterials", r -> eq(r, "studentCourseID", req.str("studentCourseID")))) {
                JsonObject g = groups.computeIfAbsent(r.get("fileTypeName").getAsString(), k -> {
                    JsonObject o = new JsonObject();
                    o.add("fileType", r.get("fileType"));
                    o.addProperty("fileTypeName", k);
                    o.add("fileList", new JsonArray());
                    return o;
                });
                g.getAsJsonArray("fileList").add(r);
                g.addProperty("fileTotal", g.getAsJsonArray("fileList").size());
            }
            return list(new ArrayList<>(groups.values()));
        });
        // GetExamUrlRequest {examCourseType, ModuleCode, majorId} -> the exam module's accredit URL, with a ticket
        // for the student of that major (these calls name no student)
        s.post("/api/StuCourse/GetExamUrl", req -> {
            JsonObject major = StubServer.find("allMajors", "majorId", req.str("majorId"));
            String url = ExamRoutes.accreditUrl(req.str("ModuleCode"), major == null ? "" : major.get("personId").getAsString());
            return url == null ? StubServer.failNew("未找到考试模块") : StubServer.okNew(url, 0);
        });
        // NewBaseRequest {majorId} -> refused while the student's major has fees owing
        s.post("/api/StuCourse/CkeckOzArrears", req -> {
            JsonObject a = first("arrears", r -> eq(r, "majorId", req.str("majorId")));
            if (a != null && a.get("amount").getAsDouble() > 0) return StubServer.failNew("您有欠费" + a.get("amount").getAsString() + "元，请缴费后学习");
            return StubServer.okNew("", 0);
        });
        // GetExamFilingPeriodListRequest {courseWareCode} -> the course's exam periods
        s.post("/api/ExamPeriod/GetExamFilingPeriodList", req -> list(where("examPeriods", r -> eq(r, "courseWareCode", req.str("courseWareCode")))));
        // StageEvaluationRequestBean {coursewareCode, examPlan} -> the stage evaluation, or state 0 when none
        s.post("/api/ExamPeriod/GetStageEvaluation", req -> {
            JsonObject e = first("stageEvaluations", r -> eq(r, "coursewareCode", req.str("coursewareCode")) && eq(r, "examPlan", req.str("examPlan")));
            if (e == null) { e = new JsonObject(); e.addProperty("state", 0); }
            return StubServer.okNew(e, 0);
        });
        // CourseInfoRequestBean {courseWareCode, examPeriod, selfStudy} -> today's plan; a day the plan leaves out
        // answers statusCode "200" with a message unless the student asks to study ahead (selfStudy 1)
        s.post("/api/ExamPeriod/GetPreparationPlan", req -> {
            String code = req.str("courseWareCode");
            JsonObject plan = first("studyPlans", r -> eq(r, "courseWareCode", code) && eq(r, "examDate", req.str("examPeriod")));
            int weekDay = LocalDate.now().getDayOfWeek().getValue() % 7;
            if (plan == null) return StubServer.resultNew("未设置学习计划", null, false, "200", 0);
            if (req.num("selfStudy", 0) == 0 && !List.of(plan.get("weekStudyDate").getAsString().split(",")).contains(String.valueOf(weekDay)))
                return StubServer.resultNew("今天不是指定学习日", null, false, "200", 0);
            List<JsonObject> chapters = where("chapters", r -> eq(r, "courseWare_Code", code) && eq(r, "examPeriod", req.str("examPeriod")));
            int questions = 0, studied = 0;
            for (JsonObject c : chapters) {
                questions += c.get("questions_Number").getAsInt();
                if (!c.get("proficiencyType").getAsString().isEmpty()) studied++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("learningProgress", chapters.isEmpty() ? 0 : (float) studied / chapters.size());
            o.addProperty("weekDay", weekDay);
            o.addProperty("courseChapterCount", chapters.size());
            o.addProperty("questionCount", questions);
            o.add("courseChapterList", StubServer.GSON.toJsonTree(chapters));
            return StubServer.okNew(o, chapters.size());
        });
        // GetPlanDataRequestBean {courseWareCode, examPeriod, orderByValue (column 0..3), orderByType (0 high first,
        // 1 low first), pageIndex, pageSize} -> that period's mastery counts and one page of its sorted chapters
        s.post("/api/ExamPeriod/GetPlanDataLog", req -> {
            List<JsonObject> chapters = where("chapters", r -> eq(r, "courseWare_Code", req.str("courseWareCode")) && eq(r, "examPeriod", req.str("examPeriod")));
            String[] cols = {"examFrequencyWeight", "importantLevelWeight", "difficultyLevelWeight", "proficiencyTypeWeight"};
            String col = cols[Math.max(0, Math.min(3, req.num("orderByValue", 0)))];
            Comparator<JsonObject> by = Comparator.comparingDouble(r -> r.get(col).getAsDouble());
            chapters.sort(req.num("orderByType", 0) == 0 ? by.reversed() : by);
            JsonObject o = new JsonObject();
            o.addProperty("courseChapterCount", chapters.size());
            String[][] counts = {{"courseChapterPerfectCount", "完美掌握"}, {"courseChapterMasterCount", "已掌握"}, {"courseChapterWeakCount", "薄弱"}, {"courseChapterNotMasteredCount", "未掌握"}};
            for (String[] c : counts) o.addProperty(c[0], chapters.stream().filter(r -> r.get("proficiencyType").getAsString().equals(c[1])).count());
            o.add("courseChapterList", StubServer.GSON.toJsonTree(StubServer.page(chapters, req.num("pageIndex", 1), req.num("pageSize", 10))));
            return StubServer.okNew(o, chapters.size());
        });
        // GetCurrentExamPeriodRequest {majorId} -> the exam period of a plan in progress for another period, else ""
        s.post("/api/ExamPeriod/GetCurrentExamPeriod", req -> {
            JsonObject p = first("studyPlans", r -> eq(r, "majorId", req.str("majorId")) && r.get("state").getAsInt() == 1);
            return StubServer.okNew(p == null ? "" : p.get("examDate").getAsString(), 0);
        });
        // ?examDate&courseWareCode -> the stored personal plan, or no data
        s.get("/api/StuPersonalizedConfig/LoadStuPersonalizedCourseConfig", req -> StubServer.okNew(first("studyPlans",
                r -> eq(r, "examDate", req.str("examDate")) && eq(r, "courseWareCode", req.str("courseWareCode"))), 0));
        // StudyPlan -> replaces the stored plan with the same id, when it is the student's (userId) own
        s.post("/api/StuPersonalizedConfig/SetCourseConfig", req -> {
            JsonObject p = first("studyPlans", r -> eq(r, "id", req.str("id")) && eq(r, "userId", req.str("userId")));
            if (p == null) return StubServer.failNew("学习计划不存在");
            for (Map.Entry<String, JsonElement> e : req.body.entrySet()) p.add(e.getKey(), e.getValue());
            return StubServer.okNew("保存成功", 0);
        });
        // AddEvaluationLogRequest {examDate, type, courseWareCode} -> recorded
        s.post("/api/StuPersonalizedConfig/AddEvaluationLog", req -> { StubServer.table("evaluationLogs").add(req.body); return StubServer.okNew("", 0); });
        // AddBaseConfigRequest {personId, isFirstExam, weekStudyDate, studyTimePeriod, studyDuration, studyDays, studyModel} -> stored per student
        s.post("/api/StuPersonalizedConfig/AddBaseConfig", req -> {
            StubServer.table("baseConfigs").asList().removeIf(r -> eq(r.getAsJsonObject(), "personId", req.str("personId")));
            StubServer.table("baseConfigs").add(req.body);
            return StubServer.okNew("", 0);
        });
        // AddCourseConfigRequest {majorId, list[...]} -> each course config recorded
        s.post("/api/StuPersonalizedConfig/AddCourseConfig", req -> {
            for (JsonElement c : req.body.getAsJsonArray("list")) StubServer.table("courseConfigs").add(c);
            return StubServer.okNew("", 0);
        });
        // DailyClassRequest {courseId, dailyResourceCode} -> the studied chapters of that resource
        s.post("/api/DailyClassroom/GetDailyClassParameter", req -> {
            JsonObject o = new JsonObject();
            JsonArray done = new JsonArray();
            String learning = "";
            for (JsonObject c : where("chapters", r -> eq(r, "courseWare_Code", req.str("dailyResourceCode")))) {
                if (c.get("state").getAsInt() == 2) done.add(c.get("id")); else if (learning.isEmpty()) learning = c.get("id").getAsString();
            }
            o.addProperty("learningCatalogId", learning);
            o.add("doneCatalogIdList", done);
            return StubServer.okNew(o, 0);
        });
        // DailyCourseRequest {catalogId, dailyResourceCode, examDate} -> the chapter's study page
        s.post("/api/DailyClassroom/GetDailyCourseUrl", req -> StubServer.okNew("https://api-new.example/daily/" + req.str("dailyResourceCode")
                + "?catalogId=" + req.str("catalogId") + "&examDate=" + req.str("examDate"), 0));
        // NewBaseRequest {majorId} -> the major's official-account picture, or no data
        s.post("/api/PublicAccounts/GetStuPublicAccountsPictures", req -> StubServer.okNew(first("publicAccountsPictures", r -> eq(r, "majorId", req.str("majorId"))), 0));
    }

    static boolean eq(JsonObject r, String field, String value) {
        return value != null && r.has(field) && !r.get(field).isJsonNull() && r.get(field).getAsString().equals(value);
    }

    static List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : StubServer.rows(table)) if (p.test(r)) out.add(r);
        return out;
    }

    static JsonObject first(String table, Predicate<JsonObject> p) {
        List<JsonObject> l = where(table, p);
        return l.isEmpty() ? null : l.get(0);
    }

    static Object list(List<JsonObject> rows) {
        return StubServer.okNew(rows, rows.size());
    }
}
