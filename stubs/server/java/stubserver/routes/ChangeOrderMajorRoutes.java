// Stands in for the backend's major-change (stop-study) and refund endpoints (ui/changeOrderMajor):
// the student's records from seed/changeOrderMajor.json, their details, and confirm or reject.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

public class ChangeOrderMajorRoutes implements StubServer.Routes {
    private static final String[] INFO = {"isConfirm", "rejectremark", "rejecttime", "remark", "reviewerremark", "reviewertime",
            "reviewStatusName", "stopStudyId", "stopTypeName", "stopTypeTime", "stopType_id"};

    @Override
    public void register(StubServer s) {
        s.post("/MD/StopStudy/GetStopStudyInfoList", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : mine("stopStudies", req)) out.add(pick(r, "isConfirm", "name", "reviewStatus", "reviewStatusName", "stopStudyId", "stopTypeName", "stopTypeTime", "stopType_id", "title"));
            return StubServer.ok(out);
        });
        s.post("/MD/StopStudy/GetStopStudyByTxAndXxInfo", req -> withStop(req, r -> {
            JsonObject d = new JsonObject();
            d.add("t_StopStudyByTxAndXxInfo_app", info(r));
            d.add("t_StopStudyByTxAndXxMajorInfo_app", r.get("oldMajor"));
            return d;
        }));
        s.post("/MD/StopStudy/GetStopStudyByZzyAndZcpInfo", req -> withStop(req, r -> {
            JsonObject d = new JsonObject();
            d.addProperty("costMoneyTotal", oldCost(r).toPlainString());
            d.addProperty("isRefund", refund(r).signum() > 0 ? "1" : "0");
            d.add("t_StopStudyByZzyAndZcpFee_app", r.get("fees"));
            JsonObject info = info(r);
            info.add("costRemark", r.get("costRemark"));
            d.add("t_StopStudyByZzyAndZcpInfo_app", info);
            d.add("t_StopStudyByZzyAndZcpMajorInfo_app", r.get("oldMajor"));
            return d;
        }));
        s.post("/MD/StopStudy/GetStopStudyByZzyAndZcpNewMajorInfo", req -> withStop(req, r -> {
            JsonObject d = new JsonObject();
            d.addProperty("costMoneyTotal", sum(r.getAsJsonArray("newFees"), "costMoney").toPlainString());
            d.addProperty("payMoneyTotal", sum(r.getAsJsonArray("newFees"), "payMoney").toPlainString());
            d.addProperty("refundTotal", refund(r).toPlainString());
            d.add("t_StopStudyByZzyAndZcpNewMajorFeeInfo_app", r.get("newFees"));
            d.add("t_StopStudyByZzyAndZcpNewMajorInfo_app", r.get("newMajor"));
            return d;
        }));
        s.post("/MD/StopStudy/GetStopStudyConfirmedInfo", req -> withStop(req, r -> {
            JsonObject d = new JsonObject();
            d.add("t_StopStudyConfirmedInfo_app", info(r));
            d.add("t_StopStudyConfirmedNewMajorInfo_app", r.get("newMajor"));
            d.add("t_StopStudyConfirmedOldMajorInfo_app", r.get("oldMajor"));
            return d;
        }));
        s.post("/MD/StopStudy/GetStopStudyByZzyAndZcpRefundInfo", req -> withStop(req, r -> pick(r, "khh", "khm", "khsk", "payMode", "skewm")));
        // reviewStatus "1" confirms, "2" rejects; the student's remark and payee details are kept
        s.post("/MD/StopStudy/stuStopConfirmOrReject", req -> withStop(req, r -> {
            String status = req.str("reviewStatus");
            r.addProperty("reviewStatus", Integer.parseInt(status));
            r.addProperty("reviewStatusName", "1".equals(status) ? "已确认" : "已驳回");
            r.addProperty("isConfirm", 1);
            r.addProperty("rejectremark", req.str("rejectRemark"));
            r.addProperty("rejecttime", now());
            payee(r, req);
            return "";
        }));

        s.post("/MD/StuInfo/GetStudentRefundList", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : mine("refunds", req)) out.add(pick(r, "createtime", "id", "name", "refundTypeName", "reviewStatus", "reviewStatusName", "title"));
            return StubServer.ok(out);
        });
        s.post("/MD/StuInfo/GetStudentRefundInfo", req -> withRefund(req, r -> {
            JsonObject d = r.deepCopy();
            d.addProperty("refundTotal", sum(r.getAsJsonArray("t_StudentRefundInfoList_app"), "refundMoney").toPlainString());
            return d;
        }));
        // reviewStatus "1" confirms (on to review), "3" rejects
        s.post("/MD/StuInfo/stuRefundConfirmOrReject", req -> withRefund(req, r -> {
            String status = req.str("reviewStatus");
            r.addProperty("reviewStatus", Integer.parseInt(status));
            r.addProperty("reviewStatusName", "1".equals(status) ? "审核中" : "已驳回");
            r.addProperty("rejectRemark", req.str("rejectRemark"));
            r.addProperty("rejectTime", now());
            payee(r, req);
            return "";
        }));
    }

    interface Body { Object of(JsonObject row); }

    private static Object withStop(StubServer.Req req, Body b) { return with("stopStudies", "stopStudyId", req.str("stopStudyId"), req, b); }
    private static Object withRefund(StubServer.Req req, Body b) { return with("refunds", "id", req.str("refund_id"), req, b); }

    /** The caller's own row with that id, handed to the body; a failure reply when there is none. */
    private static Object with(String table, String key, String id, StubServer.Req req, Body b) {
        for (JsonObject r : mine(table, req))
            if (r.get(key).getAsString().equals(id)) return StubServer.ok(b.of(r));
        return StubServer.fail("记录不存在");
    }

    private static List<JsonObject> mine(String table, StubServer.Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : StubServer.rows(table)) if (r.get("personId").getAsString().equals(req.str("personId"))) out.add(r);
        return out;
    }

    private static JsonObject pick(JsonObject r, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, r.get(k));
        return o;
    }

    private static JsonObject info(JsonObject r) {
        JsonObject o = pick(r, INFO);
        o.add("reviewstatus", r.get("reviewStatus"));
        return o;
    }

    private static void payee(JsonObject r, StubServer.Req req) {
        String mode = req.str("payMode");
        if (mode != null && !mode.isEmpty()) r.addProperty("payMode", Integer.parseInt(mode));
        for (String k : new String[]{"khm", "khh", "khsk"}) if (req.str(k) != null && !req.str(k).isEmpty()) r.addProperty(k, req.str(k));
        String image = req.str("image");
        if (image != null && !image.isEmpty()) r.addProperty("skewm", "data:image/jpeg;base64," + image);
    }

    private static BigDecimal sum(JsonArray rows, String field) {
        BigDecimal t = BigDecimal.ZERO;
        for (JsonElement e : rows) t = t.add(new BigDecimal(e.getAsJsonObject().get(field).getAsString()));
        return t;
    }

    private static BigDecimal oldCost(JsonObject r) {
        BigDecimal t = BigDecimal.ZERO;
        for (JsonElement g : r.getAsJsonArray("fees")) t = t.add(sum(g.getAsJsonObject().getAsJsonArray("t_StopStudyByZzyAndZcpFeeInfo_app"), "costMoney"));
        return t;
    }

    /** What the carried-over money exceeds the new major's carried-over cost by. */
    private static BigDecimal refund(JsonObject r) {
        return oldCost(r).subtract(sum(r.getAsJsonArray("newFees"), "costMoney")).max(BigDecimal.ZERO);
    }

    private static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")); }
}
