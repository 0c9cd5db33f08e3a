// Stands in for the backend's home endpoints (ui/home/net HomeApi): the student's majors (grouped by
// the app into versions and majors) and the student's Q&A questions.
package stubserver.routes;

import com.google.gson.JsonObject;
import stubserver.StubServer;

import java.util.*;

public class HomeRoutes implements StubServer.Routes {
    @Override
    public void register(StubServer s) {
        // BaseRequest {personId} -> BaseResultNew: every major of the student
        s.post("/api/StuInfo/GetAllMajorList", req -> {
            List<JsonObject> mine = mine("allMajors", req.str("personId"));
            return StubServer.okNew(mine, mine.size());
        });
        // QaListRequest {personId, page, eqStatus (0 all, 1 pending, 2 answered), keyword} -> newest first, 10 a page
        s.post("/MD/ExamQuestions/MyExamQuestionsList", req -> {
            int status = req.num("eqStatus", 0);
            String keyword = req.str("keyword") == null ? "" : req.str("keyword");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : mine("examQuestions", req.str("personId"))) {
                boolean answered = "2".equals(q.get("eqStatus").getAsString());
                if (status == 1 && answered || status == 2 && !answered) continue;
                if (!keyword.isEmpty() && !(q.get("questions").getAsString() + q.get("testPaperName").getAsString()
                        + q.get("courseName").getAsString()).contains(keyword)) continue;
                out.add(q);
            }
            out.sort(Comparator.comparing((JsonObject q) -> q.get("createTime").getAsString()).reversed());
            return StubServer.ok(StubServer.page(out, req.num("page", 1), 10));
        });
    }

    /** The student's rows of a table, without the personId key. */
    static List<JsonObject> mine(String table, String personId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : StubServer.rows(table))
            if (r.get("personId").getAsString().equals(personId)) {
                JsonObject o = r.deepCopy();
                o.remove("personId");
                out.add(o);
            }
        return out;
    }
}
