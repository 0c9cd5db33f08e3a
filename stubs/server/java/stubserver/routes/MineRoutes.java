// Stands in for the backend's personal-centre endpoints (ui/mine, the face template): student info,
// majors, student files (types, upload, confirm), forms, head teachers, password, avatar, face, logout.
package stubserver.routes;

import com.google.gson.JsonObject;
import stubserver.StubServer;

import java.util.*;

public class MineRoutes implements StubServer.Routes {
    static List<JsonObject> mine(String table, String personId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : StubServer.rows(table))
            if (r.get("personId").getAsString().equals(personId)) out.add(r);
        return out;
    }

    static List<JsonObject> strip(List<JsonObject> rows, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            JsonObject c = r.deepCopy();
            for (String f : fields) c.remove(f);
            out.add(c);
        }
        return out;
    }

    /** The student's files of one major (and of one group, when reserve is given). */
    static List<JsonObject> files(StubServer.Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : mine("studentFiles", req.str("personId")))
            if (f.get("major_id").getAsString().equals(req.str("major_id"))
                    && (req.str("reserve") == null || req.str("reserve").isEmpty() || f.get("reserve").getAsString().equals(req.str("reserve"))))
                out.add(f);
        return out;
    }

    static JsonObject stu(StubServer.Req req) { return StubServer.find("stuInfo", "personId", req.str("personId")); }

    static String store(String kind, String id, String base64) {
        JsonObject img = new JsonObject();
        img.addProperty("name", kind + "-" + id + ".png");
        img.addProperty("data", base64);
        StubServer.table("mineImages").add(img);
        return "https://api.example/MD/files/" + kind + "-" + id + ".png";
    }

    @Override
    public void register(StubServer s) {
        s.post("/MD/StuInfo/getStuInfo", req -> StubServer.ok(strip(mine("stuInfo", req.str("personId")), "isQdStu", "hideStudyAppMine", "faceImg")));
        s.post("/MD/StuInfo/getMajorList", req -> StubServer.ok(strip(mine("myMajors", req.str("personId")), "personId")));
        s.post("/MD/StuInfo/getAllMajorList", req -> StubServer.ok(strip(mine("mineAllMajors", req.str("personId")), "personId")));
        s.post("/MD/StuInfo/getDownPdfV2", req -> StubServer.ok(strip(mine("forms", req.str("personId")), "personId")));
        s.post("/MD/StuInfo/getHeadTeacherList", req -> StubServer.ok(strip(mine("headTeachers", req.str("personId")), "personId")));
        s.post("/MD/StuInfo/GetIsQdStu", req -> StubServer.ok(stu(req).get("isQdStu").getAsString()));
        s.post("/MD/StuInfo/GetIsHideStudyAppMine", req -> StubServer.ok(stu(req).get("hideStudyAppMine").getAsBoolean()));
        // GetStudentFileV3Request {major_id, reserve (group), type, version_id} -> the group's files
        s.post("/MD/StuInfo/getStudentFileV3", req -> StubServer.ok(strip(files(req), "personId", "major_id", "reserve", "image")));
        // same request, reserve "" -> the groups of the major as picker entries {text, value}
        s.post("/MD/StuInfo/GetFileTypeList", req -> {
            LinkedHashMap<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject f : files(req)) {
                JsonObject g = new JsonObject();
                g.addProperty("text", f.get("reserve").getAsString());
                g.addProperty("value", f.get("reserve").getAsString());
                groups.putIfAbsent(f.get("reserve").getAsString(), g);
            }
            return StubServer.ok(new ArrayList<>(groups.values()));
        });
        // same request -> per group: files, uploaded, awaiting confirmation; status 1 incomplete,
        // 2 awaiting confirmation, 3 complete, 4 rejected
        s.post("/MD/StuInfo/GetFileTypeInfo", req -> {
            LinkedHashMap<String, int[]> counts = new LinkedHashMap<>();
            for (JsonObject f : files(req)) {
                int[] c = counts.computeIfAbsent(f.get("reserve").getAsString(), k -> new int[4]);
                int st = f.get("status").getAsInt();
                c[0]++;
                if (st != 0) c[1]++;
                if (st != 0 && st != 3 && f.get("studentstatus").getAsInt() == 0) c[2]++;
                if (st == 3) c[3]++;
            }
            List<JsonObject> out = new ArrayList<>();
            counts.forEach((reserve, c) -> {
                JsonObject o = new JsonObject();
                o.addProperty("reserve", reserve);
                o.addProperty("count", c[0]);
                o.addProperty("stuFileCount", c[1]);
                o.addProperty("dqrCount", c[2]);
                o.addProperty("status", c[3] > 0 ? 4 : c[1] < c[0] ? 1 : c[2] > 0 ? 2 : 3);
                out.add(o);
            });
            return StubServer.ok(out);
        });
        // {fileType_id, image (base64), version_id, major_id, noneduClassId} -> stored, awaiting confirmation
        s.post("/MD/StuInfo/uploadStudentFile", req -> {
            for (JsonObject f : mine("studentFiles", req.str("personId")))
                if (f.get("fileType_id").getAsString().equals(req.str("fileType_id")) && f.get("major_id").getAsString().equals(req.str("major_id"))) {
                    if (req.str("image") == null || req.str("image").isEmpty()) return StubServer.fail("图片不能为空");
                    f.addProperty("imgurl", store("file", f.get("id").getAsString(), req.str("image")));
                    f.addProperty("status", 1);
                    f.addProperty("statusText", "已上传");
                    f.addProperty("studentstatus", 0);
                    return StubServer.ok(f.get("imgurl").getAsString());
                }
            return StubServer.fail("资料类型不存在");
        });
        // {studentFile_id} -> the student confirmed the file
        s.post("/MD/StuInfo/UpdateStudentstatus", req -> {
            for (JsonObject f : mine("studentFiles", req.str("personId")))
                if (f.get("id").getAsString().equals(req.str("studentFile_id"))) {
                    f.addProperty("studentstatus", 1);
                    return StubServer.ok("");
                }
            return StubServer.fail("资料不存在");
        });
        s.get("/MD/files/{name}", req -> {
            JsonObject img = StubServer.find("mineImages", "name", req.vars.get("name"));
            if (img == null) return new StubServer.Reply(404, "text/plain", "not found");
            return new StubServer.Reply(200, "image/png", Base64.getMimeDecoder().decode(img.get("data").getAsString()));
        });
        // {oldPassword, newPassword} -> the next login needs the new password
        s.post("/MD/StuInfo/changePassword", req -> {
            JsonObject u = StubServer.find("users", "personId", req.str("personId"));
            if (u == null) return StubServer.fail("用户不存在");
            if (!u.get("password").getAsString().equals(req.str("oldPassword"))) return StubServer.fail("旧密码错误");
            u.addProperty("password", req.str("newPassword"));
            return StubServer.ok("");
        });
        // {image (base64)} -> the student's avatar
        s.post("/MD/StuInfo/UpLoadProfileImg", req -> {
            JsonObject st = stu(req);
            st.addProperty("ProfileImgUrl", store("head", req.str("personId") + "-" + System.nanoTime(), req.str("image")));
            return StubServer.ok(st.get("ProfileImgUrl").getAsString());
        });
        // {ImgData} -> the student's face template (once)
        s.post("/MD/StuInfo/CollectFaceTemplate", req -> {
            JsonObject st = stu(req);
            if (req.str("ImgData") == null || req.str("ImgData").isEmpty()) return StubServer.fail("人脸图片为空");
            if (st.get("IscollectedFace").getAsBoolean()) return StubServer.fail("已经采集过，无法再次采集");
            st.addProperty("IscollectedFace", true);
            st.addProperty("faceImg", req.str("ImgData"));
            return StubServer.ok("");
        });
        // {ClassId, ImgData} -> compares with the collected template
        s.post("/MD/StuInfo/CheckFaceTempaler", req -> {
            JsonObject st = stu(req);
            if (!st.get("IscollectedFace").getAsBoolean()) return StubServer.fail("未采集人脸，请先采集");
            if (!st.get("faceImg").getAsString().equals(req.str("ImgData"))) return StubServer.fail("人脸比对失败");
            return StubServer.ok("");
        });
        // {message_id} -> that message is read
        s.post("/MD/MessageInfo/MessageUpdate", req -> {
            for (JsonObject m : mine("messages", req.str("personId")))
                if (m.get("message_id").getAsString().equals(req.str("message_id"))) m.addProperty("statusID", "1");
            return StubServer.ok("");
        });
        // BaseRequest -> the session ends: the token no longer stands
        s.post("/MD/ReturnBack/APPQuite", req -> {
            JsonObject u = StubServer.find("users", "personId", req.str("personId"));
            if (u == null) return StubServer.fail("用户不存在");
            u.addProperty("token", "");
            return StubServer.ok("");
        });
        s.post("/api/Student/GetPrivacyUrl", req -> StubServer.ok(StubServer.rows("privacyUrl").get(0).get("url").getAsString()));
    }
}
