// Stands in for the backend's live-class endpoints (/MD/Live/..., ui/live and ui/home/Page2Fragment).
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubserver.StubServer;

import java.time.LocalDate;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class LiveRoutes implements StubServer.Routes {
    static final String[] LESSON_FIELDS = {"ClassBeginDate", "ClassGuid", "MealGuid", "EnrollId", "ClassBeginTime", "ClassEndDate",
            "ClassEndTime", "ClassName", "ClassTimeSpan", "LiveState", "LiveType", "TeacherName", "Week", "imgUrl", "liveUrl", "AuditState",
            "Status", "IsEvaluate", "RoomName", "RoomAddr", "IsSupPlayback", "IsClassFile", "IsFaceChecked", "ClassTypeName", "ClassTypeID",
            "AssignmentCode", "ExamUrl", "BrushQuestionsUrl"};

    static String s(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    static List<JsonObject> where(String table, Predicate<JsonObject> p) {
        return StubServer.rows(table).stream().filter(p).collect(Collectors.toList());
    }

    /** The person's lessons, in time order. */
    static List<JsonObject> lessons(StubServer.Req req, Predicate<JsonObject> p) {
        List<JsonObject> l = where("liveLessons", r -> s(r, "personId").equals(req.str("personId")) && p.test(r));
        l.sort(Comparator.comparing((JsonObject r) -> s(r, "ClassBeginDate") + s(r, "ClassBeginTime")));
        return l;
    }

    static JsonObject pick(JsonObject r, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) o.add(f, r.get(f));
        return o;
    }

    static JsonObject lesson(StubServer.Req req) {
        String guid = req.str("ClassGuid") != null ? req.str("ClassGuid") : req.str("classGuid");
        return lessons(req, r -> s(r, "ClassGuid").equals(guid)).stream().findFirst().orElse(null);
    }

    static List<JsonObject> page(List<JsonObject> rows, StubServer.Req req) {
        return StubServer.page(rows, req.num("pageIndex", 1), req.num("pageSize", 15));
    }

    @Override
    public void register(StubServer s) {
        // GetLiveListRequest {keyValue, pageIndex, pageSize}: the person's lessons whose name holds keyValue, one page
        s.post("/MD/Live/getLiveList", req -> StubServer.ok(page(lessons(req, r -> s(r, "ClassName").contains(Objects.toString(req.str("keyValue"), ""))), req).stream()
                .map(r -> pick(r, "ClassBeginDate", "ClassBeginTime", "ClassEndDate", "ClassName", "ClassTimeSpan", "LiveState", "LiveType",
                        "TeacherName", "imgUrl", "liveUrl", "Week", "ClassTypeName")).collect(Collectors.toList())));

        // getOnliveMealListRequest {keyValue, pageIndex, pageSize, type}: the person's meals of that list type -> {rowCount, t_OnliveMealList_app}
        s.post("/MD/Live/getOnliveMealList", req -> {
            String key = Objects.toString(req.str("keyValue"), "");
            List<JsonObject> meals = where("liveMeals", m -> s(m, "personId").equals(req.str("personId")) && s(m, "MealName").contains(key)
                    && m.getAsJsonArray("listTypes").toString().contains("\"" + req.str("type") + "\""));
            JsonArray out = new JsonArray();
            for (JsonObject m : page(meals, req)) {
                JsonObject o = m.deepCopy();
                o.remove("personId");
                o.remove("listTypes");
                List<JsonObject> ls = lessons(req, r -> s(r, "MealGuid").equals(s(m, "MealGuid")));
                o.addProperty("ClassNum", String.valueOf(ls.size()));
                o.addProperty("UndoneClassNum", ls.stream().filter(r -> !s(r, "LiveState").equals("2")).count());
                out.add(o);
            }
            JsonObject d = new JsonObject();
            d.addProperty("rowCount", meals.size());
            d.add("t_OnliveMealList_app", out);
            return StubServer.ok(d);
        });

        // getOnliveCalendarRequest {dateTime yyyy-MM-dd}: the month's grid (Sunday to Saturday weeks) with the person's lesson count per day
        s.post("/MD/Live/getOnliveCalendar", req -> {
            LocalDate first = LocalDate.parse(req.str("dateTime")).withDayOfMonth(1);
            LocalDate from = first.minusDays(first.getDayOfWeek().getValue() % 7);
            LocalDate last = first.plusMonths(1).minusDays(1);
            LocalDate to = last.plusDays(6 - last.getDayOfWeek().getValue() % 7);
            List<Map<String, Object>> grid = new ArrayList<>();
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                String day = d.toString();
                Map<String, Object> cell = new LinkedHashMap<>();
                cell.put("Date", day);
                cell.put("IsMonth", d.getMonth() == first.getMonth() ? 1 : 0);
                cell.put("Qty", lessons(req, r -> s(r, "ClassBeginDate").equals(day)).size());
                grid.add(cell);
            }
            return StubServer.ok(grid);
        });

        // getOnliveCalendarInfoRequest {dateTime, pageIndex, pageSize}: the day's lessons -> {rowCount, t_LiveInfo_app}
        s.post("/MD/Live/getOnliveCalendarInfo", req -> {
            List<JsonObject> day = lessons(req, r -> s(r, "ClassBeginDate").equals(req.str("dateTime")));
            JsonObject d = new JsonObject();
            d.addProperty("rowCount", day.size());
            d.add("t_LiveInfo_app", StubServer.GSON.toJsonTree(page(day, req).stream().map(r -> pick(r, LESSON_FIELDS)).collect(Collectors.toList())));
            return StubServer.ok(d);
        });

        // getOnliveMealInfoRequest {mealGuid, type, classTypeID, sort "0" old first / "1" new first, pageIndex, pageSize}: the meal's lessons
        s.post("/MD/Live/getOnliveMealInfoNew", req -> {
            List<JsonObject> ls = lessons(req, r -> s(r, "MealGuid").equals(req.str("mealGuid")));
            if ("1".equals(req.str("sort"))) Collections.reverse(ls);
            Set<String> done = where("liveAssignmentsDone", r -> s(r, "personId").equals(req.str("personId"))).stream().map(r -> s(r, "classGuid")).collect(Collectors.toSet());
            return StubServer.ok(page(ls, req).stream().map(r -> {
                JsonObject o = pick(r, LESSON_FIELDS);
                o.addProperty("IsClickMyAssignment", done.contains(s(r, "ClassGuid")));
                return o;
            }).collect(Collectors.toList()));
        });

        // getAssignmentCodeList {assignmentCodeType, mealGuid, classTypeID, pageIndex, pageSize}: the meal's practice (1) or mock (2) papers
        s.post("/MD/Live/GetAssignmentCodeList", req -> StubServer.ok(page(where("liveAssignments", a -> s(a, "MealGuid").equals(req.str("mealGuid"))
                && s(a, "AssignmentCodeType").equals(req.str("assignmentCodeType")) && s(a, "ClassTypeID").equals(req.str("classTypeID"))), req)));

        s.post("/MD/Live/GetQjStatus", req -> StubServer.ok(StubServer.rows("liveLeaveTypes")));

        // GetScheduleRecordInfoRequest {ClassGuid}: the lesson's leave record
        s.post("/MD/Live/GetScheduleRecordInfo", req -> {
            JsonObject l = lesson(req);
            if (l == null) return StubServer.fail("未找到课节");
            JsonObject o = pick(l, "ClassBeginDate", "ClassEndDate", "ClassGuid", "ClassName", "QjStatus", "Remarks", "ScheduleClassName");
            o.addProperty("AuditState", Integer.parseInt(s(l, "AuditState")));
            return StubServer.ok(o);
        });

        // AskForLeaveRequest {ClassGuid, QjStatus, Remarks}: records the leave on the lesson, awaiting approval (AuditState 1)
        s.post("/MD/Live/AskForLeave", req -> {
            JsonObject l = lesson(req);
            if (l == null) return StubServer.fail("未找到课节");
            if (!s(l, "AuditState").equals("0")) return StubServer.fail("该课节已请假");
            if (StubServer.rows("liveLeaveTypes").stream().noneMatch(t -> s(t, "value").equals(req.str("QjStatus")))) return StubServer.fail("请选择请假类型");
            l.addProperty("QjStatus", req.str("QjStatus"));
            l.addProperty("Remarks", req.str("Remarks"));
            l.addProperty("AuditState", "1");
            return StubServer.ok("请假申请已提交");
        });

        // getClassFileUpRequest {classGuid}: the lesson's files
        s.post("/MD/Live/getClassFileUp", req -> StubServer.ok(where("liveFiles", f -> s(f, "classGuid").equals(req.str("classGuid"))).stream().map(f -> {
            JsonObject o = f.deepCopy();
            o.remove("classGuid");
            return o;
        }).collect(Collectors.toList())));

        // SavaCommentRequest: stores the three scores and the suggestion on the lesson
        s.post("/MD/Live/SavaComment", req -> {
            JsonObject l = lesson(req);
            if (l == null || !s(l, "EnrollId").equals(req.str("enrollId"))) return StubServer.fail("未找到课节");
            l.add("comment", pick(req.body, "SkfgSatisfactionScore", "SknrSatisfactionScore", "Suggestion", "ZbtySatisfactionScore"));
            l.addProperty("IsEvaluate", "1");
            return StubServer.ok("点评成功");
        });

        s.post("/MD/Live/getOnliveStudentSatisfactionInfo", req -> {
            JsonObject l = lesson(req);
            return l == null || !l.has("comment") ? StubServer.fail("暂无评价") : StubServer.ok(l.get("comment"));
        });

        // getClassFileUpRequest {classGuid}: marks the lesson's homework as opened by the person
        s.post("/MD/Live/AddOnliveClassAssignment", req -> {
            JsonObject r = new JsonObject();
            r.addProperty("personId", req.str("personId"));
            r.addProperty("classGuid", req.str("classGuid"));
            StubServer.table("liveAssignmentsDone").add(r);
            return StubServer.ok("");
        });

        // GetIsPlayBackRequest {ClassGuid, EnrollId, MealGuid}: the lesson's playback URL, or an error when it has none
        s.post("/MD/Live/GetIsPlayBackNew", req -> {
            JsonObject l = lesson(req);
            if (l == null) return StubServer.fail("未找到课节");
            return s(l, "playbackUrl").isEmpty() ? StubServer.fail("该课节暂无回放") : StubServer.ok(s(l, "playbackUrl"));
        });

        // GetSignLogRequest {pageIndex, pageSize, signState "-1" all / "1" success / "2" failed}
        s.post("/MD/Live/GetSignLog", req -> StubServer.ok(page(where("liveSignLogs", g -> s(g, "personId").equals(req.str("personId"))
                && ("-1".equals(req.str("signState")) || s(g, "SignState").equals(req.str("signState")))).stream().map(g -> {
            JsonObject o = g.deepCopy();
            o.remove("personId");
            return o;
        }).collect(Collectors.toList()), req)));
    }
}
