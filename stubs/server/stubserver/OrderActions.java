/*
 * Stand-in server, the family-doctor service orders: the doctor's orders with their messages
 * (findFamilyOrder), an order's messages (findOrderMsg, which marks them read), a call back to the
 * patient (phoneBack), the health record (findJkda, saveJkda) and the health track (findJkgj).
 * data.json "familyOrders": one object per order, for the patient of relationship relId of the
 * doctor ddId, with its "messages" (state 0 unread, 1 read), its health "record" (absent until
 * one is saved) and its "track" entries. Patients come from "patients", doctors from "doctors".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.str;

public class OrderActions {
    /** The fields of a health record besides id, orderid and ddId. */
    private static final String[] RECORD = {"grsyl", "grsrys", "grsjl", "grsj", "grsjg", "hysyz", "hysyn", "hyspo",
            "jzsf", "jzsfsy", "jzsm", "jzsmsy", "jzsxdjm", "ywgms", "tct", "tcp", "tcr", "tcbp", "tctz", "tcbmi",
            "sz", "pf", "gm", "qblb", "jzx", "xzxt", "xzxl", "xzzy", "fbhxy", "fbly", "fbgz", "fbdn", "fbgzcm",
            "fbpz", "fbsz", "jzszgj", "szjl", "jkzd"};
    private final StubServer server;

    OrderActions(StubServer server) {
        this.server = server;
        server.on("findFamilyOrder", this::findFamilyOrder);
        server.on("findOrderMsg", this::findOrderMsg);
        server.on("phoneBack", this::phoneBack);
        server.on("findJkda", this::findJkda);
        server.on("saveJkda", this::saveJkda);
        server.on("findJkgj", this::findJkgj);
    }

    private JsonArray array(String key) {
        return server.data.getAsJsonArray(key);
    }

    private JsonObject order(String orderid) {
        for (JsonElement o : array("familyOrders")) {
            if (str(o.getAsJsonObject(), "orderid").equals(orderid)) return o.getAsJsonObject();
        }
        return null;
    }

    private JsonObject patient(JsonObject order) {
        for (JsonElement p : array("patients")) {
            if (str(p.getAsJsonObject(), "relId").equals(str(order, "relId"))) return p.getAsJsonObject();
        }
        return new JsonObject();
    }

    private JsonObject doctor(String ddId) {
        JsonObject doctor = server.loginActions.doctorById(ddId);
        return doctor == null ? new JsonObject() : doctor;
    }

    /** The order's messages, newest first. */
    private static List<JsonObject> messages(JsonObject order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement m : order.getAsJsonArray("messages")) list.add(m.getAsJsonObject());
        list.sort(Comparator.comparing((JsonObject m) -> str(m, "time")).reversed());
        return list;
    }

    private static JsonObject message(JsonObject m) {
        JsonObject row = new JsonObject();
        row.add("id", m.get("id"));
        row.addProperty("title", str(m, "title"));
        row.addProperty("time", str(m, "time"));
        row.add("state", m.get("state"));
        return row;
    }

    /**
     * The doctor's orders whose patient's name or nick, or whose package name, holds the search text pm; each with
     * its unread count, the newest unread message and all its messages.
     */
    private JsonObject findFamilyOrder(JsonObject req) {
        String search = str(req, "pm").trim();
        JsonObject doctor = doctor(str(req, "ddId"));
        JsonArray orders = new JsonArray();
        for (JsonElement e : array("familyOrders")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject p = patient(o);
            if (!str(o, "ddId").equals(str(req, "ddId"))
                    || !(str(p, "name").contains(search) || str(p, "nick").contains(search) || str(o, "ordername").contains(search))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("cid", str(p, "patientId"));
            row.add("orderid", o.get("orderid"));
            row.addProperty("nickname", str(p, "nick"));
            row.addProperty("headimgurl", str(p, "avatar"));
            row.addProperty("ordername", str(o, "ordername"));
            row.addProperty("hzzh", str(p, "imUser"));
            row.addProperty("hzdh", str(p, "tel"));
            row.addProperty("ddid", str(o, "ddId"));
            row.addProperty("yszh", str(doctor, "imUser"));
            row.addProperty("ysdh", str(doctor, "phone"));
            row.addProperty("relid", str(o, "relId"));
            JsonArray wList = new JsonArray();
            JsonObject newestUnread = null;
            int unread = 0;
            for (JsonObject m : messages(o)) {
                wList.add(message(m));
                if (m.get("state").getAsInt() == 0) {
                    unread++;
                    if (newestUnread == null) newestUnread = m;
                }
            }
            row.addProperty("number", unread);
            row.addProperty("wdxs", newestUnread == null ? "" : str(newestUnread, "title"));
            row.addProperty("time", newestUnread == null ? "" : str(newestUnread, "time"));
            row.addProperty("isProg", str(o, "isProg"));
            row.addProperty("font", str(o, "font"));
            row.addProperty("icon", str(o, "icon"));
            row.add("wList", wList);
            orders.add(row);
        }
        JsonObject reply = ok("查询成功");
        reply.add("orders", orders);
        return reply;
    }

    /** The order's messages as they were, newest first; the doctor has now read them all. */
    private JsonObject findOrderMsg(JsonObject req) {
        JsonObject order = order(str(req, "orderid"));
        if (order == null) return fail("订单不存在");
        JsonArray news = new JsonArray();
        for (JsonObject m : messages(order)) {
            news.add(message(m));
            m.addProperty("state", 1);
        }
        JsonObject reply = ok("查询成功");
        reply.add("news", news);
        return reply;
    }

    private JsonObject phoneBack(JsonObject req) {
        JsonObject order = order(str(req, "orderid"));
        if (order == null) return fail("订单不存在");
        if (str(req, "cusPhone").isEmpty() || str(req, "docPhone").isEmpty()) return fail("电话号码为空");
        order.addProperty("callBacks", (order.has("callBacks") ? order.get("callBacks").getAsInt() : 0) + 1);
        return ok("已为您回拨患者" + str(patient(order), "name") + "，请留意" + str(req, "docPhone") + "的来电");
    }

    /** The order's saved health record, or an empty one for the order. */
    private JsonObject findJkda(JsonObject req) {
        JsonObject order = order(str(req, "orderid"));
        if (order == null) return fail("订单不存在");
        JsonObject jkda = order.has("record") ? order.getAsJsonObject("record").deepCopy() : new JsonObject();
        if (!jkda.has("id")) jkda.addProperty("id", 0);
        jkda.addProperty("orderid", str(order, "orderid"));
        jkda.addProperty("ddId", str(order, "ddId"));
        JsonObject reply = ok("查询成功");
        reply.add("jkda", jkda);
        return reply;
    }

    /** Keeps the sent record as the order's health record; a first save gives it a new id. */
    private JsonObject saveJkda(JsonObject req) {
        JsonObject order = order(str(req, "orderid"));
        if (order == null) return fail("订单不存在");
        int id = order.has("record") ? order.getAsJsonObject("record").get("id").getAsInt() : 0;
        if (id == 0) {
            for (JsonElement o : array("familyOrders")) {
                JsonObject other = o.getAsJsonObject();
                if (other.has("record")) id = Math.max(id, other.getAsJsonObject("record").get("id").getAsInt());
            }
            id++;
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", id);
        for (String key : RECORD) record.addProperty(key, str(req, key));
        order.add("record", record);
        return ok("保存成功");
    }

    /** The patient's and the doctor's names and avatars and the order's track entries. */
    private JsonObject findJkgj(JsonObject req) {
        JsonObject order = order(str(req, "orderid"));
        if (order == null) return fail("订单不存在");
        JsonObject patient = patient(order);
        JsonObject doctor = doctor(str(order, "ddId"));
        JsonObject reply = ok("查询成功");
        reply.addProperty("name", str(patient, "name"));
        reply.addProperty("hztx", str(patient, "avatar"));
        reply.addProperty("realname", str(doctor, "realname"));
        reply.addProperty("ystx", str(doctor, "image"));
        reply.add("jkgjs", order.getAsJsonArray("track").deepCopy());
        return reply;
    }
}
