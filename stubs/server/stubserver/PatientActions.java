/*
 * Stand-in server, the doctor's patients and patient groups: the patient list (findAllCustomer),
 * a patient's record (findCusInfo), groups (groupingManage, groupingFriend, addNewGroup,
 * upGrouping, delGrouping) and the record of mass messages (sendTempHeaProg).
 * data.json "patients": one object per doctor-patient relationship (relId), with the patient's
 * record; "patientGroups": the groups, members by relId; "patientMessages": messages recorded.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.str;

public class PatientActions {
    /** cusInfo, in the order the record screens read it. */
    private static final String[] RECORD = {"recordNo", "name", "sex", "tel", "age", "address", "kinsName",
            "kinsTel", "complaint", "hpc", "anamnesis", "kinsRelation"};
    private final StubServer server;

    PatientActions(StubServer server) {
        this.server = server;
        server.on("findAllCustomer", this::findAllCustomer);
        server.on("findCusInfo", this::findCusInfo);
        server.on("groupingManage", this::groupingManage);
        server.on("groupingFriend", this::groupingFriend);
        server.on("addNewGroup", this::addNewGroup);
        server.on("upGrouping", this::upGrouping);
        server.on("delGrouping", this::delGrouping);
        server.on("sendTempHeaProg", this::sendTempHeaProg);
    }

    private JsonArray array(String key) {
        return server.data.getAsJsonArray(key);
    }

    /** One patient as a list row: 0 name, 1 IM user, 2 relationship id, 3 patient id, 4 nick, 5 avatar, 6 first letter. */
    private static JsonArray row(JsonObject p) {
        JsonArray row = new JsonArray();
        for (String key : new String[]{"name", "imUser", "relId", "patientId", "nick", "avatar", "letter"}) {
            row.add(str(p, key));
        }
        return row;
    }

    private JsonObject patientByRel(String relId) {
        for (JsonElement p : array("patients")) {
            if (str(p.getAsJsonObject(), "relId").equals(relId)) return p.getAsJsonObject();
        }
        return null;
    }

    private JsonObject group(String gId) {
        for (JsonElement g : array("patientGroups")) {
            if (str(g.getAsJsonObject(), "gId").equals(gId)) return g.getAsJsonObject();
        }
        return null;
    }

    /** The doctor's patients whose name or nick holds the search text, by first letter. */
    private JsonObject findAllCustomer(JsonObject req) {
        String search = str(req, "search").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array("patients")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "ddId").equals(str(req, "ddId"))
                    && (str(p, "name").contains(search) || str(p, "nick").contains(search))) found.add(p);
        }
        found.sort(Comparator.comparing(p -> str(p, "letter")));
        JsonArray rows = new JsonArray();
        for (JsonObject p : found) rows.add(row(p));
        JsonObject reply = ok("查询成功");
        reply.add("customerList", rows);
        return reply;
    }

    /** The record of the patient whose patient id is cusid. */
    private JsonObject findCusInfo(JsonObject req) {
        for (JsonElement e : array("patients")) {
            JsonObject p = e.getAsJsonObject();
            if (!str(p, "patientId").isEmpty() && str(p, "patientId").equals(str(req, "cusid"))) {
                JsonArray info = new JsonArray();
                for (String key : RECORD) info.add(str(p, key));
                JsonObject reply = ok("查询成功");
                reply.add("cusInfo", info);
                return reply;
            }
        }
        return fail("患者不存在");
    }

    private JsonObject groupingManage(JsonObject req) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : array("patientGroups")) {
            JsonObject g = e.getAsJsonObject();
            if (str(g, "ddId").equals(str(req, "ddId"))) {
                JsonArray row = new JsonArray();
                row.add(str(g, "gId"));
                row.add(str(g, "gName"));
                rows.add(row);
            }
        }
        JsonObject reply = ok("查询成功");
        reply.add("gList", rows);
        return reply;
    }

    private JsonObject groupingFriend(JsonObject req) {
        JsonObject g = group(str(req, "gId"));
        if (g == null) return fail("分组不存在");
        JsonArray rows = new JsonArray();
        for (JsonElement relId : g.getAsJsonArray("members")) {
            JsonObject p = patientByRel(relId.getAsString());
            if (p != null) rows.add(row(p));
        }
        JsonObject reply = ok("查询成功");
        reply.add("groupFriendList", rows);
        return reply;
    }

    /**
     * The members of cusList (comma-joined relationship ids) as a JSON array, or null when one is
     * not a patient of the doctor.
     */
    private JsonArray members(String ddId, String cusList) {
        Set<String> ids = new LinkedHashSet<>();
        for (String id : cusList.split(",")) {
            if (!id.trim().isEmpty()) ids.add(id.trim());
        }
        JsonArray members = new JsonArray();
        for (String id : ids) {
            JsonObject p = patientByRel(id);
            if (p == null || !str(p, "ddId").equals(ddId)) return null;
            members.add(id);
        }
        return members;
    }

    /** Checks a group's name and members; null when both are fine, else the failure reply. */
    private JsonObject refuse(String gName, JsonArray members) {
        if (gName.trim().isEmpty()) return fail("请输入分组名称");
        if (members == null) return fail("分组成员有误");
        if (members.size() == 0) return fail("分组至少要有一个以上的成员!");
        return null;
    }

    private JsonObject addNewGroup(JsonObject req) {
        JsonArray members = members(str(req, "ddId"), str(req, "cusList"));
        JsonObject refused = refuse(str(req, "gName"), members);
        if (refused != null) return refused;
        int gId = 0;
        for (JsonElement g : array("patientGroups")) gId = Math.max(gId, g.getAsJsonObject().get("gId").getAsInt());
        JsonObject g = new JsonObject();
        g.addProperty("gId", String.valueOf(gId + 1));
        g.addProperty("ddId", Integer.parseInt(str(req, "ddId")));
        g.addProperty("gName", str(req, "gName").trim());
        g.add("members", members);
        array("patientGroups").add(g);
        return ok("创建成功");
    }

    private JsonObject upGrouping(JsonObject req) {
        JsonObject g = group(str(req, "gId"));
        if (g == null) return fail("分组不存在");
        JsonArray members = members(str(g, "ddId"), str(req, "cusList"));
        JsonObject refused = refuse(str(req, "gName"), members);
        if (refused != null) return refused;
        g.addProperty("gName", str(req, "gName").trim());
        g.add("members", members);
        return ok("修改成功");
    }

    private JsonObject delGrouping(JsonObject req) {
        JsonObject g = group(str(req, "gId"));
        if (g == null) return fail("分组不存在");
        array("patientGroups").remove(g);
        return ok("删除成功");
    }

    /** Records a message the doctor sent to one of the doctor's patients (cusid: patient id). */
    private JsonObject sendTempHeaProg(JsonObject req) {
        String content = str(req, "coutent");
        if (content.trim().isEmpty()) return fail("发送信息不能为空");
        boolean known = false;
        for (JsonElement e : array("patients")) {
            JsonObject p = e.getAsJsonObject();
            known |= str(p, "ddId").equals(str(req, "ddId")) && str(p, "patientId").equals(str(req, "cusid"));
        }
        if (!known) return fail("患者不存在");
        JsonObject message = new JsonObject();
        message.addProperty("ddId", Integer.parseInt(str(req, "ddId")));
        message.addProperty("cusid", str(req, "cusid"));
        message.addProperty("content", content);
        message.addProperty("time", System.currentTimeMillis());
        array("patientMessages").add(message);
        return ok("发送成功");
    }
}
