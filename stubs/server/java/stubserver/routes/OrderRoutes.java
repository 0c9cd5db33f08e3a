// Stands in for the backend's payment endpoints (ui/order, /MD/StuPayInfo/...): the student's payable
// records, orders made from them, pay modes/types, proof uploads and the files they point to.
package stubserver.routes;

import com.google.gson.*;
import stubserver.StubServer;

import java.text.SimpleDateFormat;
import java.util.*;

public class OrderRoutes implements StubServer.Routes {
    static final String P = "/MD/StuPayInfo/", FILES = "https://api.example" + P + "file/";

    @Override
    public void register(StubServer s) {
        // {isStandardFee, personId} -> the student's records ("0" standard, "1" other; any other value: all), with subtotals and totals
        s.post(P + "getPayableDetailsV2", req -> {
            String std = req.str("isStandardFee");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : StubServer.rows("orderPayables")) {
                if (!mine(r, req) || (("0".equals(std) || "1".equals(std)) && !std.equals(r.get("isStandardFee").getAsString()))) continue;
                JsonObject o = r.deepCopy();
                o.remove("personId"); o.remove("isStandardFee");
                double fee = 0, paid = 0;
                for (JsonElement g : o.getAsJsonArray("t_PayableDetailsInfo_app")) {
                    double f = 0, p = 0;
                    for (JsonElement x : g.getAsJsonObject().getAsJsonArray("t_PayableDetailsInfoList_app")) {
                        f += x.getAsJsonObject().get("fee").getAsDouble();
                        p += x.getAsJsonObject().get("payMoney").getAsDouble();
                    }
                    g.getAsJsonObject().addProperty("feeSubtotal", f);
                    g.getAsJsonObject().addProperty("payMoneySubtotal", p);
                    fee += f; paid += p;
                }
                o.addProperty("feeTotal", fee); o.addProperty("payMoneyTotal", paid);
                out.add(o);
            }
            return StubServer.ok(out);
        });
        // {orderNum: ""} -> the student's orders, newest first; {orderNum} -> that order split into one receipt row per item
        s.post(P + "getPaidDetailsV2", req -> {
            String num = req.str("orderNum");
            List<JsonObject> out = new ArrayList<>();
            if (num == null || num.isEmpty()) {
                for (JsonObject o : StubServer.rows("orders")) if (mine(o, req)) out.add(row(o, o.getAsJsonArray("items"), o.get("receiptUrl")));
                out.sort(Comparator.comparing((JsonObject o) -> o.get("createDate").getAsString()).reversed());
            } else {
                JsonObject o = order(req, num);
                if (o == null) return StubServer.fail("订单不存在");
                for (JsonElement i : o.getAsJsonArray("items")) {
                    JsonArray one = new JsonArray(); one.add(i);
                    out.add(row(o, one, i.getAsJsonObject().get("receiptUrl")));
                }
            }
            return StubServer.ok(out);
        });
        // OrderRequest {orderNum} -> the order with its items grouped by fee type
        s.post(P + "getPaidDetailsInfoV2", req -> {
            JsonObject o = order(req, req.str("orderNum"));
            if (o == null) return StubServer.fail("订单不存在");
            Map<Integer, JsonObject> groups = new LinkedHashMap<>();
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject i = e.getAsJsonObject();
                JsonObject g = groups.computeIfAbsent(i.get("ftype").getAsInt(), k -> {
                    JsonObject n = new JsonObject();
                    n.addProperty("feeSubtotal", 0.0); n.addProperty("ftype", k); n.add("ftypeName", i.get("ftypeName"));
                    n.add("t_PaidDetailsOrderInfo_app", new JsonArray());
                    return n;
                });
                g.addProperty("feeSubtotal", g.get("feeSubtotal").getAsDouble() + i.get("fee").getAsDouble());
                JsonObject d = new JsonObject();
                d.add("fee", i.get("fee")); d.add("feeType_Name", i.get("feeType_Name")); d.add("payMoney", i.get("payMoney"));
                g.getAsJsonArray("t_PaidDetailsOrderInfo_app").add(d);
            }
            JsonObject r = new JsonObject();
            for (String k : new String[]{"payMode_id", "alias", "createDate", "feeDate", "orderNum", "orderStatus", "payUrl"}) r.add(k, o.get(k));
            r.addProperty("feeTotal", sum(o.getAsJsonArray("items"), "fee"));
            r.addProperty("payMoneyTotal", sum(o.getAsJsonArray("items"), "payMoney"));
            r.add("t_PaidDetailsInfo_app", StubServer.GSON.toJsonTree(groups.values()));
            return StubServer.ok(r);
        });
        // OrderRequest {orderNum} -> amount, fee names and the QR code of the order's pay type
        s.post(P + "ConfirmOrderV2", req -> {
            JsonObject o = order(req, req.str("orderNum"));
            if (o == null) return StubServer.fail("订单不存在");
            JsonObject t = StubServer.find("orderPayTypes", "value", o.get("PayType_id").getAsString());
            JsonObject r = new JsonObject();
            r.addProperty("addfeeType_Name", names(o.getAsJsonArray("items")));
            r.add("createDate", o.get("createDate"));
            r.addProperty("fee", sum(o.getAsJsonArray("items"), "fee"));
            r.add("orderNum", o.get("orderNum"));
            r.addProperty("PayTypeName", t == null ? "" : t.get("text").getAsString());
            r.addProperty("PayQrCode", t == null ? "" : t.get("qr").getAsString());
            r.addProperty("IsShow", t == null || t.get("qr").getAsString().isEmpty() ? "0" : "1");
            return StubServer.ok(r);
        });
        s.post(P + "GetPayMode", req -> StubServer.ok(StubServer.table("orderPayModes")));
        // GetPayTypeRequest {paytype: a pay mode's value} -> that mode's pay types
        s.post(P + "GetPayType", req -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonObject t : StubServer.rows("orderPayTypes"))
                if (t.get("mode").getAsString().equals(req.str("paytype"))) out.add(Map.of("text", t.get("text").getAsString(), "value", t.get("value").getAsString()));
            return StubServer.ok(out);
        });
        // SaveStuPayRequest -> a new unpaid order of the chosen items (amount = each item's inputMoney); Data is its number
        s.post(P + "SaveStuPay", req -> {
            JsonArray chosen = req.body.has("ordrInfoArr") ? req.body.getAsJsonArray("ordrInfoArr") : new JsonArray();
            if (chosen.isEmpty()) return StubServer.fail("请选择缴费条目");
            JsonObject rec = null;
            JsonArray items = new JsonArray();
            for (JsonElement e : chosen) {
                JsonObject x = e.getAsJsonObject();
                for (JsonObject r : StubServer.rows("orderPayables"))
                    if (mine(r, req) && r.get("major_id").getAsString().equals(req.str("major_id")))
                        for (JsonElement g : r.getAsJsonArray("t_PayableDetailsInfo_app"))
                            for (JsonElement p : g.getAsJsonObject().getAsJsonArray("t_PayableDetailsInfoList_app"))
                                if (p.getAsJsonObject().get("id").getAsInt() == x.get("id").getAsInt()) {
                                    rec = r;
                                    JsonObject i = new JsonObject();
                                    i.add("id", x.get("id")); i.add("ftype", g.getAsJsonObject().get("ftype")); i.add("ftypeName", g.getAsJsonObject().get("ftypeName"));
                                    i.add("feeType_Name", p.getAsJsonObject().get("feeType_Name")); i.add("fee", x.get("inputMoney")); i.addProperty("payMoney", 0.0);
                                    items.add(i);
                                }
            }
            if (items.size() != chosen.size()) return StubServer.fail("缴费条目不存在");
            JsonObject t = StubServer.find("orderPayTypes", "value", String.valueOf(req.str("PayType_id")));
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            String num = "DD" + now.substring(0, 10).replace("-", "") + String.format("%04d", StubServer.table("orders").size() + 1);
            JsonObject o = new JsonObject();
            o.addProperty("personId", req.str("personId")); o.addProperty("orderNum", num); o.add("title", rec.get("title"));
            o.addProperty("createDate", now); o.addProperty("feeDate", ""); o.addProperty("orderStatus", 0);
            o.addProperty("isMb", "3"); o.addProperty("IsSplit", "0"); o.addProperty("enroll_id", "E" + req.str("personId"));
            o.addProperty("payMode_id", req.num("PayMode_id", 0)); o.addProperty("PayType_id", req.str("PayType_id"));
            o.addProperty("alias", t == null ? "" : t.get("text").getAsString());
            o.addProperty("payUrl", "1".equals(req.str("PayMode_id")) ? "https://api.example" + P + "cashier/" + num : "");
            o.add("proofUrl", JsonNull.INSTANCE); o.add("receiptUrl", JsonNull.INSTANCE); o.add("invoiceurl", JsonNull.INSTANCE);
            o.add("items", items);
            o.add("proofs", JsonParser.parseString("{\"remark\":\"\",\"fileList\":[]}"));
            StubServer.table("orders").add(o);
            return StubServer.ok(num);
        });
        // {orderNum}: the student says the order is paid -> status 1 (待完成) until the school checks it
        s.post(P + "UpdateByOrderNum", req -> {
            JsonObject o = order(req, req.str("orderNum"));
            if (o == null) return StubServer.fail("订单不存在");
            if (o.get("orderStatus").getAsInt() == 0) o.addProperty("orderStatus", 1);
            return StubServer.ok("");
        });
        s.post(P + "DeleteByOrderNum", req -> {
            JsonObject o = order(req, req.str("orderNum"));
            if (o == null) return StubServer.fail("订单不存在");
            StubServer.table("orders").remove(o);
            return StubServer.ok("");
        });
        // {orderNum, image: Base64} -> stored as a file of the order's proof list; the order waits for review (-1)
        s.post(P + "uploadProofFileV2", req -> {
            JsonObject o = order(req, req.str("orderNum"));
            String image = req.str("image");
            if (o == null || image == null || image.isEmpty()) return StubServer.fail("上传失败");
            JsonArray list = o.getAsJsonObject("proofs").getAsJsonArray("fileList");
            String name = "proof-" + o.get("orderNum").getAsString() + "-" + (list.size() + 1) + ".jpg";
            JsonObject f = new JsonObject();
            f.addProperty("name", name); f.addProperty("base64", image);
            StubServer.table("orderFiles").add(f);
            JsonObject item = new JsonObject();
            item.addProperty("FileSize", String.valueOf(Base64.getMimeDecoder().decode(image).length));
            item.addProperty("Name", name); item.addProperty("Suffix", "jpg"); item.addProperty("ImgUrl", FILES + name);
            list.add(item);
            o.addProperty("proofUrl", FILES + name);
            o.addProperty("orderStatus", -1);
            return StubServer.ok("");
        });
        // SavePaymentBatchRequest {OrderNum} -> the order's proof note and files
        s.post(P + "GetPaymentList", req -> {
            JsonObject o = order(req, req.str("OrderNum"));
            return o == null ? StubServer.fail("订单不存在") : StubServer.ok(o.get("proofs"));
        });
        s.get(P + "file/{name}", req -> {
            JsonObject f = StubServer.find("orderFiles", "name", req.vars.get("name"));
            if (f == null) return new StubServer.Reply(404, "text/plain", "not found");
            return new StubServer.Reply(200, req.vars.get("name").endsWith(".png") ? "image/png" : "image/jpeg", Base64.getMimeDecoder().decode(f.get("base64").getAsString()));
        });
    }

    static boolean mine(JsonObject row, StubServer.Req req) {
        return row.get("personId").getAsString().equals(req.str("personId"));
    }

    static JsonObject order(StubServer.Req req, String num) {
        for (JsonObject o : StubServer.rows("orders")) if (mine(o, req) && o.get("orderNum").getAsString().equals(num)) return o;
        return null;
    }

    static double sum(JsonArray items, String key) {
        double s = 0;
        for (JsonElement i : items) s += i.getAsJsonObject().get(key).getAsDouble();
        return s;
    }

    static String names(JsonArray items) {
        StringJoiner j = new StringJoiner(",");
        for (JsonElement i : items) j.add(i.getAsJsonObject().get("feeType_Name").getAsString());
        return j.toString();
    }

    /** A PaidDetailsResult for the order, over the given items. */
    public static JsonObject row(JsonObject o, JsonArray items, JsonElement receiptUrl) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"title", "createDate", "feeDate", "orderNum", "orderStatus", "proofUrl", "invoiceurl", "isMb", "IsSplit", "enroll_id"}) r.add(k, o.get(k));
        r.addProperty("fee", String.valueOf(sum(items, "fee")));
        r.addProperty("payMoney", String.valueOf(sum(items, "payMoney")));
        r.addProperty("feeType_Names", names(items));
        r.add("receiptUrl", receiptUrl == null ? JsonNull.INSTANCE : receiptUrl);
        return r;
    }
}
