/*
 * Stand-in server, account actions: verification codes, login and registration.
 * data.json "doctors": one object per doctor account.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.str;

public class LoginActions {
    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    /** The code last sent by SMS to each phone. */
    public final Map<String, String> sentCodes = new HashMap<>();

    LoginActions(StubServer server) {
        this.server = server;
        server.on("getVerifyCode", this::getVerifyCode);
        server.on("login", this::login);
        server.on("register", this::register);
        server.loginActions = this;
    }

    public JsonArray doctors() {
        return server.data.getAsJsonArray("doctors");
    }

    public JsonObject doctorById(String ddId) {
        for (JsonElement d : doctors()) {
            if (ddId.equals(str(d.getAsJsonObject(), "ddId"))) return d.getAsJsonObject();
        }
        return null;
    }

    public JsonObject doctorByPhone(String phone) {
        for (JsonElement d : doctors()) {
            if (phone.equals(str(d.getAsJsonObject(), "phone"))) return d.getAsJsonObject();
        }
        return null;
    }

    private JsonObject getVerifyCode(JsonObject req) {
        String phone = str(req, "phone");
        if (!phone.matches("1\\d{10}")) return fail("手机号码格式不正确");
        boolean registered = doctorByPhone(phone) != null;
        if ("0".equals(str(req, "type")) && !registered) return fail("该手机号尚未注册");
        if ("1".equals(str(req, "type")) && registered) return fail("该手机号已注册");
        sentCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return ok("验证码已发送");
    }

    private JsonObject login(JsonObject req) {
        JsonObject doctor = doctorByPhone(str(req, "phone"));
        if (doctor == null) return fail("该手机号尚未注册");
        String code = str(req, "code");
        boolean sent = code.equals(sentCodes.get(str(req, "phone")));
        if (code.isEmpty() || !(sent || code.equals(str(doctor, "code")))) return fail("验证码错误");
        if (sent) sentCodes.remove(str(req, "phone"));
        doctor.addProperty("code", code);
        JsonObject reply = ok("登录成功");
        for (String key : new String[]{"phone", "norz", "ddId", "imUser", "imPassword", "image", "realname"}) {
            reply.add(key, doctor.get(key));
        }
        return reply;
    }

    private JsonObject register(JsonObject req) {
        String phone = str(req, "phone");
        if (doctorByPhone(phone) != null) return fail("该手机号已注册");
        String code = str(req, "code");
        if (code.isEmpty() || !code.equals(sentCodes.get(phone))) return fail("验证码错误");
        sentCodes.remove(phone);
        int ddId = 0;
        for (JsonElement d : doctors()) ddId = Math.max(ddId, d.getAsJsonObject().get("ddId").getAsInt());
        ddId++;
        JsonObject doctor = new JsonObject();
        doctor.addProperty("ddId", ddId);
        doctor.addProperty("phone", phone);
        doctor.addProperty("realname", str(req, "realname"));
        doctor.addProperty("gender", str(req, "gender"));
        doctor.addProperty("organization", str(req, "organization"));
        doctor.addProperty("belong", str(req, "belong"));
        doctor.addProperty("norz", "0");
        doctor.addProperty("imUser", "doc" + ddId);
        doctor.addProperty("imPassword", Long.toHexString(random.nextLong()));
        doctor.addProperty("image", "");
        // A new doctor's figures, as the Home tab and the Mine header read them, start at zero.
        for (String key : new String[]{"notReadChat", "sumFans", "dayFans", "monthFans", "giftNum"}) doctor.addProperty(key, "0");
        for (String key : new String[]{"zans", "shareNum", "money", "point"}) doctor.addProperty(key, 0);
        doctors().add(doctor);
        return ok("注册成功");
    }
}
