/*
 * Stand-in server, the Home tab: the workbench figures (findIndexInfo), phone consultations
 * (findPhoneInquiry, findPhoneBack, endInquiry, endInquiryConfirm), door-to-door orders
 * (findToDoorOrder, findPhoneBack2, findOrderDetails) and PE plans (findPeScheme,
 * findPeSchemeDetailed).
 * data.json "phoneInquiries": one object per phone consultation (state "1" in service, "2" ended).
 * data.json "toDoorOrders": one object per door-to-door order (state "1" open, "2" done).
 * data.json "peSchemes": one object per PE plan a patient took from a doctor (state 0 not bought,
 * 1 bought, 2 booked, 3 used), with its items and purchases.
 * Each row belongs to the doctor of its ddId; the doctor's own figures are in "doctors".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.str;

public class HomeActions {
    private static final String[] PE_STATES = {"未购买", "已购买", "已预约", "已使用"};
    private final StubServer server;

    HomeActions(StubServer server) {
        this.server = server;
        server.on("findIndexInfo", this::findIndexInfo);
        server.on("findPhoneInquiry", this::findPhoneInquiry);
        server.on("findPhoneBack", this::findPhoneBack);
        server.on("endInquiry", this::endInquiry);
        server.on("endInquiryConfirm", this::endInquiryConfirm);
        server.on("findToDoorOrder", this::findToDoorOrder);
        server.on("findPhoneBack2", this::findPhoneBack2);
        server.on("findOrderDetails", this::findOrderDetails);
        server.on("findPeScheme", this::findPeScheme);
        server.on("findPeSchemeDetailed", this::findPeSchemeDetailed);
    }

    private JsonArray rows(String key) {
        return server.data.getAsJsonArray(key);
    }

    /** The row of the given list whose id is the given one, or null. */
    private JsonObject row(String key, String id) {
        for (JsonElement r : rows(key)) {
            if (str(r.getAsJsonObject(), "id").equals(id)) return r.getAsJsonObject();
        }
        return null;
    }

    private JsonObject doctor(String ddId) {
        return server.loginActions.doctorById(ddId);
    }

    /** The rows of a list that belong to the doctor and contain the search text in one of the fields. */
    private JsonArray doctorRows(String key, String ddId, String search, String... fields) {
        JsonArray found = new JsonArray();
        for (JsonElement r : rows(key)) {
            JsonObject row = r.getAsJsonObject();
            if (!str(row, "ddId").equals(ddId)) continue;
            for (String field : fields) {
                if (str(row, field).contains(search)) {
                    found.add(row);
                    break;
                }
            }
        }
        return found;
    }

    private static int countNot(JsonArray rows, String key, String value) {
        int n = 0;
        for (JsonElement r : rows) {
            if (!str(r.getAsJsonObject(), key).equals(value)) n++;
        }
        return n;
    }

    /** Counts a call back on a consultation or order ("callBacks", absent in rows added by others). */
    private static void countCallBack(JsonObject row) {
        row.addProperty("callBacks", (row.has("callBacks") ? row.get("callBacks").getAsInt() : 0) + 1);
    }

    private static JsonArray strings(String... values) {
        JsonArray row = new JsonArray();
        for (String v : values) row.add(v);
        return row;
    }

    private JsonObject findIndexInfo(JsonObject req) {
        String ddId = str(req, "ddId");
        JsonObject doctor = doctor(ddId);
        if (doctor == null) return fail("医生不存在");
        JsonObject reply = ok("查询成功");
        reply.add("ddId", doctor.get("ddId"));
        reply.addProperty("phoneInterrogation", "" + countNot(doctorRows("phoneInquiries", ddId, "", "id"), "state", "2"));
        reply.addProperty("homeOrder", "" + countNot(doctorRows("toDoorOrders", ddId, "", "id"), "state", "2"));
        reply.addProperty("peProgram", "" + doctorRows("peSchemes", ddId, "", "id").size());
        for (String key : new String[]{"notReadChat", "sumFans", "dayFans", "monthFans", "zans", "shareNum", "giftNum", "money"}) {
            reply.add(key, doctor.get(key));
        }
        return reply;
    }

    private JsonObject findPhoneInquiry(JsonObject req) {
        JsonObject doctor = doctor(str(req, "ddId"));
        if (doctor == null) return fail("医生不存在");
        JsonArray docList = new JsonArray();
        for (JsonElement r : doctorRows("phoneInquiries", str(req, "ddId"), str(req, "search"), "name", "disease", "phone")) {
            JsonObject c = r.getAsJsonObject();
            docList.add(strings(str(c, "id"), str(c, "name"), str(c, "phone"), str(c, "disease"), str(c, "time"),
                    str(c, "state"), str(c, "minutes"), str(c, "money"), str(c, "icon")));
        }
        JsonObject reply = ok("查询成功");
        reply.addProperty("phone", str(doctor, "phone"));
        reply.add("dId", doctor.get("ddId"));
        reply.add("docList", docList);
        return reply;
    }

    /** Puts the doctor's phone through to the patient's. */
    private JsonObject findPhoneBack(JsonObject req) {
        JsonObject inquiry = row("phoneInquiries", str(req, "callid"));
        if (inquiry == null) return fail("问诊不存在");
        if ("2".equals(str(inquiry, "state"))) return fail("该问诊已结束");
        if (str(req, "telPhone").isEmpty() || str(req, "docPhone").isEmpty()) return fail("电话号码为空");
        countCallBack(inquiry);
        return ok("已为您回拨患者" + str(inquiry, "name") + "，请留意" + str(req, "docPhone") + "的来电");
    }

    /** First step of ending a consultation: only asks for the confirm. */
    private JsonObject endInquiry(JsonObject req) {
        JsonObject inquiry = row("phoneInquiries", str(req, "callid"));
        if (inquiry == null) return fail("问诊不存在");
        if ("2".equals(str(inquiry, "state"))) return fail("该问诊已结束");
        return ok("确定结束与" + str(inquiry, "name") + "的电话问诊吗？");
    }

    private JsonObject endInquiryConfirm(JsonObject req) {
        JsonObject inquiry = row("phoneInquiries", str(req, "callid"));
        if (inquiry == null) return fail("问诊不存在");
        if ("2".equals(str(inquiry, "state"))) return fail("该问诊已结束");
        inquiry.addProperty("state", "2");
        return ok("问诊已结束");
    }

    /** The doctor's door-to-door orders as the order list reads them. */
    private JsonArray orderRows(String ddId, String search) {
        String docPhone = str(doctor(ddId), "phone");
        JsonArray orders = new JsonArray();
        for (JsonElement r : doctorRows("toDoorOrders", ddId, search, "name", "disease")) {
            JsonObject o = r.getAsJsonObject();
            orders.add(strings(str(o, "id"), str(o, "name"), str(o, "time"), str(o, "state"), str(o, "disease"),
                    str(o, "money"), str(o, "icon"), str(o, "patientPhone"), docPhone, str(o, "imUser")));
        }
        return orders;
    }

    private JsonObject findToDoorOrder(JsonObject req) {
        if (doctor(str(req, "ddId")) == null) return fail("医生不存在");
        JsonObject reply = ok("查询成功");
        reply.add("date", orderRows(str(req, "ddId"), str(req, "search")));
        return reply;
    }

    /** Puts the doctor's phone through to the order's patient; answers with all the doctor's orders. */
    private JsonObject findPhoneBack2(JsonObject req) {
        JsonObject order = row("toDoorOrders", str(req, "cid"));
        if (order == null) return fail("订单不存在");
        if (str(req, "telPhone").isEmpty() || str(req, "docPhone").isEmpty()) return fail("电话号码为空");
        countCallBack(order);
        JsonObject reply = ok("已为您回拨患者" + str(order, "name") + "，请留意" + str(req, "docPhone") + "的来电");
        reply.add("date", orderRows(str(order, "ddId"), ""));
        return reply;
    }

    private JsonObject findOrderDetails(JsonObject req) {
        JsonObject order = row("toDoorOrders", str(req, "id"));
        if (order == null) return fail("订单不存在");
        JsonObject reply = ok("查询成功");
        reply.addProperty("id", str(order, "id"));
        reply.addProperty("patientname", str(order, "name"));
        reply.addProperty("phone", str(order, "patientPhone"));
        reply.addProperty("illness", str(order, "disease"));
        reply.addProperty("oaddress", str(order, "address"));
        reply.addProperty("examination", str(order, "examination"));
        reply.addProperty("diagnose", str(order, "diagnose"));
        reply.addProperty("medicalAdvice", str(order, "medicalAdvice"));
        reply.addProperty("servlettime", str(order, "time"));
        reply.addProperty("money", new BigDecimal(str(order, "money")));
        reply.addProperty("statusVal", str(order, "state"));
        return reply;
    }

    private JsonObject findPeScheme(JsonObject req) {
        if (doctor(str(req, "ddId")) == null) return fail("医生不存在");
        JsonArray comboList = new JsonArray();
        for (JsonElement r : doctorRows("peSchemes", str(req, "ddId"), "", "id")) {
            JsonObject p = r.getAsJsonObject();
            comboList.add(strings(str(p, "id"), str(p, "name"), str(p, "price"), str(p, "coverUrl"), str(p, "date"),
                    str(p, "hot"), str(p, "username"), str(p, "state"), str(p, "icon")));
        }
        JsonObject reply = ok("查询成功");
        reply.add("comboList", comboList);
        return reply;
    }

    private JsonObject findPeSchemeDetailed(JsonObject req) {
        JsonObject plan = row("peSchemes", str(req, "id"));
        if (plan == null) return fail("体检方案不存在");
        JsonObject reply = ok("查询成功");
        reply.addProperty("comNam", str(plan, "name"));
        reply.addProperty("comPrice", new BigDecimal(str(plan, "price")));
        reply.addProperty("nickname", str(plan, "username"));
        reply.addProperty("state", PE_STATES[plan.get("state").getAsInt()]);
        reply.addProperty("createDate", str(plan, "createDate"));
        reply.add("xmList", plan.get("items"));
        reply.add("buyInfo", plan.get("buyInfo"));
        return reply;
    }
}
