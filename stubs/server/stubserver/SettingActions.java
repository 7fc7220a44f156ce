/*
 * Stand-in server, the doctor's service settings: fees, diseases, attending field, organization,
 * level (title) and the level certificate picture, all kept in the doctor's object of data.json
 * "doctors". data.json "docLevels": the levels a doctor can choose, in the order they are listed.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.Base64;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.str;

public class SettingActions {
    private final StubServer server;
    private int uploads;

    SettingActions(StubServer server) {
        this.server = server;
        server.on("findDocProve", this::findDocProve);
        server.on("findDocleveList", this::findDocleveList);
        server.on("upLeveimage", this::upLeveimage);
        server.on("upDocleve", this::upDocleve);
        server.on("upServicePrice", this::upServicePrice);
        server.on("upIllness", req -> setText(req, "illness"));
        server.on("upOrganization", req -> setText(req, "organization"));
        server.on("upAttending", req -> setText(req, "attending"));
    }

    private JsonObject doctor(JsonObject req) {
        return server.loginActions.doctorById(str(req, "ddId"));
    }

    /** The settings; money is the home-visit fee (cureMoney), 0 until one is set. */
    private JsonObject findDocProve(JsonObject req) {
        JsonObject doctor = doctor(req);
        if (doctor == null) return fail("医生不存在");
        JsonObject reply = ok("查询成功");
        for (String key : new String[]{"ddId", "organization", "level", "illness", "leveimage", "doclevel", "attending"}) {
            reply.add(key, doctor.get(key));
        }
        reply.add("money", doctor.has("cureMoney") ? doctor.get("cureMoney") : new JsonPrimitive(0));
        return reply;
    }

    private JsonObject findDocleveList(JsonObject req) {
        JsonArray list = new JsonArray();
        for (JsonElement level : server.data.getAsJsonArray("docLevels")) {
            JsonObject item = new JsonObject();
            item.add("type", level);
            list.add(item);
        }
        JsonObject reply = ok("查询成功");
        reply.add("docLeveList", list);
        return reply;
    }

    private JsonObject upDocleve(JsonObject req) {
        JsonObject doctor = doctor(req);
        if (doctor == null) return fail("医生不存在");
        String level = str(req, "doclevel");
        boolean known = false;
        for (JsonElement l : server.data.getAsJsonArray("docLevels")) known |= l.getAsString().equals(level);
        if (!known) return fail("没有该职称");
        doctor.addProperty("doclevel", level);
        return ok("修改成功");
    }

    /** All three fees must be amounts of money (not negative, at most two decimals). */
    private JsonObject upServicePrice(JsonObject req) {
        JsonObject doctor = doctor(req);
        if (doctor == null) return fail("医生不存在");
        String[] keys = {"cureMoney", "consultMoney", "phoneMoney"};
        for (String key : keys) {
            if (!str(req, key).matches("\\d+(\\.\\d{1,2})?")) return fail("请输入正确的价格");
        }
        for (String key : keys) doctor.addProperty(key, new BigDecimal(str(req, key)));
        return ok("修改成功");
    }

    private JsonObject setText(JsonObject req, String key) {
        JsonObject doctor = doctor(req);
        if (doctor == null) return fail("医生不存在");
        String value = str(req, key).trim();
        if (value.isEmpty()) return fail("内容不能为空");
        doctor.addProperty(key, value);
        return ok("修改成功");
    }

    /** Keeps the certificate (Base64, line breaks allowed) as a served file; its URL goes to the doctor. */
    private JsonObject upLeveimage(JsonObject req) {
        JsonObject doctor = doctor(req);
        if (doctor == null) return fail("医生不存在");
        byte[] picture;
        try {
            picture = Base64.getMimeDecoder().decode(str(req, "leveimage"));
        } catch (IllegalArgumentException e) {
            return fail("图片格式错误");
        }
        if (picture.length == 0) return fail("图片格式错误");
        uploads++;
        doctor.addProperty("leveimage", server.putFile("leveimage/" + str(doctor, "ddId") + "-" + uploads + ".jpg", picture));
        return ok("上传成功");
    }
}
