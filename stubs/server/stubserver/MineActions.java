/*
 * Stand-in server, the Mine tab's menu screens: invited doctors (findInvitePeers), the invitation
 * share card (findRecommendDoc), patient evaluations (findPatientEvaluate), points and the lucky
 * draw (findExchange, startLuckDraw, upDelIntegral).
 * data.json "invitedDoctors": doctors a doctor ("inviter", a ddId) has recommended.
 * data.json "patientEvaluations": patients' evaluations of a doctor (ddId), newest first; "zan" 1
 * when the patient also praised the doctor.
 * data.json "luckDraw": points one draw costs and the prizes; "luckDrawRecords": the draws made.
 * A doctor's points are the "point" field of the doctor in "doctors".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.str;

public class MineActions {
    private final StubServer server;
    private final SecureRandom random = new SecureRandom();

    MineActions(StubServer server) {
        this.server = server;
        server.on("findInvitePeers", this::findInvitePeers);
        server.on("findRecommendDoc", this::findRecommendDoc);
        server.on("findPatientEvaluate", this::findPatientEvaluate);
        server.on("findExchange", this::findExchange);
        server.on("startLuckDraw", this::startLuckDraw);
        server.on("upDelIntegral", this::upDelIntegral);
    }

    /** The doctor of a request's ddId, or null. */
    private JsonObject doctor(JsonObject req) {
        return server.loginActions.doctorById(str(req, "ddId"));
    }

    private int drawCost() {
        return server.data.getAsJsonObject("luckDraw").get("cost").getAsInt();
    }

    private JsonObject findInvitePeers(JsonObject req) {
        JsonObject doctor = doctor(req);
        if (doctor == null) return fail("医生不存在");
        JsonArray list = new JsonArray();
        int audited = 0;
        for (JsonElement e : server.data.getAsJsonArray("invitedDoctors")) {
            JsonObject invited = e.getAsJsonObject();
            if (!str(invited, "inviter").equals(str(doctor, "ddId"))) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"realname", "phone", "image", "auditstate"}) row.add(key, invited.get(key));
            list.add(row);
            if (invited.get("auditstate").getAsInt() == 1) audited++;
        }
        JsonObject reply = ok("查询成功");
        reply.add("ddId", doctor.get("ddId"));
        reply.add("realname", doctor.get("realname"));
        reply.add("image", doctor.get("image"));
        reply.addProperty("count", list.size());
        reply.addProperty("audicount", audited);
        reply.add("recommendList", list);
        return reply;
    }

    private JsonObject findRecommendDoc(JsonObject req) {
        JsonObject doctor = doctor(req);
        if (doctor == null) return fail("医生不存在");
        JsonObject reply = ok("查询成功");
        reply.addProperty("title", str(doctor, "realname") + "医生邀请您加入家庭医生平台");
        reply.addProperty("desc", "注册认证后即可签约居民、开展上门服务和电话问诊，邀请好友还能参与幸运大抽奖");
        reply.addProperty("url", StubServer.BASE_URL + "invite?ddId=" + str(doctor, "ddId"));
        reply.addProperty("imgUrl", str(doctor, "image"));
        return reply;
    }

    /** Each comment is a row read by position: oid, name, time, content, type, icon. */
    private JsonObject findPatientEvaluate(JsonObject req) {
        JsonObject doctor = doctor(req);
        if (doctor == null) return fail("医生不存在");
        JsonArray comments = new JsonArray();
        int zans = 0;
        for (JsonElement e : server.data.getAsJsonArray("patientEvaluations")) {
            JsonObject evaluation = e.getAsJsonObject();
            if (!str(evaluation, "ddId").equals(str(doctor, "ddId"))) continue;
            JsonArray row = new JsonArray();
            for (String key : new String[]{"oid", "name", "time", "content", "type", "icon"}) row.add(str(evaluation, key));
            comments.add(row);
            zans += evaluation.get("zan").getAsInt();
        }
        JsonObject reply = ok("查询成功");
        reply.add("ddId", doctor.get("ddId"));
        reply.add("realname", doctor.get("realname"));
        reply.addProperty("count", comments.size());
        reply.addProperty("zans", zans);
        reply.add("comments", comments);
        return reply;
    }

    /** rest: the doctor's points; score: the draws they pay for. */
    private JsonObject findExchange(JsonObject req) {
        JsonObject doctor = doctor(req);
        if (doctor == null) return fail("医生不存在");
        int point = doctor.get("point").getAsInt();
        JsonObject reply = ok("查询成功");
        reply.add("dId", doctor.get("ddId"));
        reply.addProperty("rest", point);
        reply.addProperty("score", point / drawCost());
        return reply;
    }

    /** Draws a prize when the doctor has the points for it (go: the prize's index, else -1); upDelIntegral then takes the points. */
    private JsonObject startLuckDraw(JsonObject req) {
        JsonObject doctor = doctor(req);
        if (doctor == null) return fail("医生不存在");
        JsonObject reply;
        if (doctor.get("point").getAsInt() < drawCost()) {
            reply = ok("积分不足，每次抽奖需" + drawCost() + "积分");
            reply.addProperty("go", -1);
            return reply;
        }
        JsonArray prizes = server.data.getAsJsonObject("luckDraw").getAsJsonArray("prizes");
        int prizeIndex = random.nextInt(prizes.size());
        JsonObject record = new JsonObject();
        record.add("ddId", doctor.get("ddId"));
        record.add("prize", prizes.get(prizeIndex));
        record.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        server.data.getAsJsonArray("luckDrawRecords").add(record);
        reply = ok("抽奖结果：" + prizes.get(prizeIndex).getAsString());
        reply.addProperty("go", prizeIndex);
        return reply;
    }

    private JsonObject upDelIntegral(JsonObject req) {
        JsonObject doctor = doctor(req);
        if (doctor == null) return fail("医生不存在");
        int point = doctor.get("point").getAsInt();
        if (point < drawCost()) return fail("积分不足");
        doctor.addProperty("point", point - drawCost());
        return ok("已扣除" + drawCost() + "积分");
    }
}
