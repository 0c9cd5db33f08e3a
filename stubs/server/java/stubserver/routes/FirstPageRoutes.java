// Stands in for the backend's first-page endpoints (ui/firstPage/net FirstPageApi): home settings, their
// items, banners, logo, contact numbers, the org's config flags, unread count and read marks, popup
// messages, the push id and the edu-admin switch.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubserver.StubServer;

import java.util.*;

public class FirstPageRoutes implements StubServer.Routes {
    @Override
    public void register(StubServer s) {
        // BaseRequest2 {version_id, ...} -> the settings shown for the student's version (rows without one show for all)
        s.post("/MD/IndexInfo/GetHomePageSettingsList", req -> StubServer.ok(forVersion("homeSettings", req.str("version_id"))));
        s.post("/MD/IndexInfo/GetHomePageBannerList", req -> StubServer.ok(forVersion("homeBanners", req.str("version_id"))));
        // HomePageInfoRequest {id, pageIndex, pageSize} -> the setting's items, newest first, one page
        s.post("/MD/IndexInfo/GetHomePageInfoList", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : StubServer.rows("homeInfos"))
                if (r.get("settingId").getAsString().equals(req.str("id"))) out.add(strip(r, "settingId"));
            out.sort(Comparator.comparing((JsonObject r) -> r.get("createTime").getAsString()).reversed());
            return StubServer.ok(StubServer.page(out, req.num("pageIndex", 1), req.num("pageSize", 50)));
        });
        // BaseRequest2 -> {t_ComplaintNumber, t_ContactDetails, t_ContactEmail}, each [{value, title}]
        s.post("/MD/IndexInfo/GetContactDetailsList", req -> {
            JsonObject out = new JsonObject();
            for (String kind : new String[]{"t_ComplaintNumber", "t_ContactDetails", "t_ContactEmail"}) {
                JsonArray list = new JsonArray();
                for (JsonObject r : StubServer.rows("contacts"))
                    if (r.get("kind").getAsString().equals(kind)) list.add(strip(r, "kind"));
                out.add(kind, list);
            }
            return StubServer.ok(out);
        });
        // {codes: "A,B,..."} -> {A: value, B: value} for the codes asked that the org has set
        s.post("/MD/IndexInfo/GetOzConfigureList", req -> {
            JsonObject out = new JsonObject();
            for (String code : req.str("codes").split(",")) {
                JsonObject r = StubServer.find("ozConfig", "code", code.trim());
                if (r != null) out.add(code.trim(), r.get("value"));
            }
            return StubServer.ok(out);
        });
        // BaseRequest2 -> the logo rows (and the banners) of the school
        s.post("/MD/StuInfo/getBannerAndLogo", req -> {
            JsonObject out = StubServer.rows("schoolLogo").get(0).deepCopy();
            out.add("t_BannerList_app", StubServer.GSON.toJsonTree(forVersion("homeBanners", req.str("version_id"))));
            return StubServer.ok(out);
        });
        // BaseRequest {personId} -> {WDCount}: the student's unread messages
        s.post("/MD/MessageInfo/GetMessageWDCount", req -> {
            int n = 0;
            for (JsonObject m : StubServer.rows("messages"))
                if (m.get("personId").getAsString().equals(req.str("personId")) && "0".equals(m.get("statusID").getAsString())) n++;
            JsonObject out = new JsonObject();
            out.addProperty("WDCount", n);
            return StubServer.ok(out);
        });
        // BaseRequest {personId} -> marks all the student's messages read
        s.post("/MD/MessageInfo/MessageUpdateAll", req -> {
            for (JsonObject m : StubServer.rows("messages"))
                if (m.get("personId").getAsString().equals(req.str("personId"))) m.addProperty("statusID", "1");
            return StubServer.ok("");
        });
        // BaseRequest {personId} -> popup messages of the kind not yet checked by the student
        s.post("/MD/MessageInfo/GetSelfMessage", req -> StubServer.ok(unchecked("self", req.str("personId"))));
        s.post("/MD/MessageInfo/GetStuSelfMessage", req -> StubServer.ok(unchecked("stu", req.str("personId"))));
        // MessageRead {personId, id} -> the message is checked by the student
        s.post("/MD/MessageInfo/SaveCheckUsers", req -> check(req.str("id"), req.str("personId")));
        s.post("/MD/MessageInfo/SaveStuCheckUsers", req -> check(req.str("id"), req.str("personId")));
        // RegisterCidRequest {personId, phonecid} -> stored on the user ("-1" clears pushes)
        s.post("/MD/LoginInfo/RegisterCid", req -> {
            JsonObject u = StubServer.find("users", "personId", req.str("personId"));
            if (u == null) return StubServer.fail("用户不存在");
            u.addProperty("phonecid", req.str("phonecid"));
            return StubServer.ok(req.str("phonecid"));
        });
        // BaseRequest {personId} -> whether the edu-admin tab is hidden for the student
        s.post("/MD/StuInfo/GetIsHideStudyAppJw", req -> {
            JsonObject r = StubServer.find("hideStudyAppJw", "personId", req.str("personId"));
            return StubServer.ok(r != null && r.get("hide").getAsBoolean());
        });
    }

    static JsonObject strip(JsonObject r, String key) {
        JsonObject o = r.deepCopy();
        o.remove(key);
        return o;
    }

    static List<JsonObject> forVersion(String table, String versionId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : StubServer.rows(table))
            if (!r.has("versionId") || r.get("versionId").getAsString().equals(versionId)) out.add(strip(r, "versionId"));
        return out;
    }

    static List<JsonObject> unchecked(String kind, String personId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : StubServer.rows("popupMessages"))
            if (m.get("kind").getAsString().equals(kind) && !m.getAsJsonArray("checkedBy").toString().contains("\"" + personId + "\"")) {
                JsonObject o = strip(m, "kind");
                o.remove("checkedBy");
                out.add(o);
            }
        return out;
    }

    static Object check(String id, String personId) {
        JsonObject m = StubServer.find("popupMessages", "ID", id);
        if (m == null) return StubServer.fail("消息不存在");
        m.getAsJsonArray("checkedBy").add(personId);
        return StubServer.ok(null);
    }
}
