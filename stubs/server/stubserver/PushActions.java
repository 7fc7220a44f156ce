/*
 * Stand-in server, new-order push and update download: a doctor's answer to a pushed order
 * (orderInterface) and the update APK that DownloadTask fetches.
 * data.json "orderRequests": door-to-door requests of customers (cid) pushed to a doctor (ddId) and
 * not yet answered. data.json "toDoorOrders" (the Home tab's door-to-door orders, state "1" open):
 * an accepted request becomes one of them.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.str;

public class PushActions {
    /** The update APK's path, the app's string resource apk_path. */
    static final String APK_PATH = "uploadFile/app-release.apk";
    private final StubServer server;
    /** The bytes served as the update APK. */
    public static final byte[] APK = new byte[2 * 1024 * 1024];

    static {
        new Random(7).nextBytes(APK);
    }

    PushActions(StubServer server) {
        this.server = server;
        server.on("orderInterface", this::orderInterface);
        server.putFile(APK_PATH, APK);
    }

    private JsonArray toDoorOrders() {
        if (!server.data.has("toDoorOrders")) server.data.add("toDoorOrders", new JsonArray());
        return server.data.getAsJsonArray("toDoorOrders");
    }

    /** Accepts (typestr "1") or refuses ("0") the request of customer cid pushed to doctor docid. */
    private JsonObject orderInterface(JsonObject req) {
        String docid = str(req, "docid");
        String cid = str(req, "cid");
        String typestr = str(req, "typestr");
        if (!"1".equals(typestr) && !"0".equals(typestr)) return fail("参数错误");
        JsonArray requests = server.data.getAsJsonArray("orderRequests");
        JsonObject request = null;
        for (JsonElement r : requests) {
            JsonObject row = r.getAsJsonObject();
            if (docid.equals(str(row, "ddId")) && cid.equals(str(row, "cid"))) request = row;
        }
        if (request == null) return fail("该订单已处理或不存在");
        requests.remove(request);
        if ("0".equals(typestr)) return ok("已拒绝该订单");

        JsonArray orders = toDoorOrders();
        int id = 0;
        for (JsonElement o : orders) id = Math.max(id, Integer.parseInt(str(o.getAsJsonObject(), "id")));
        JsonObject order = new JsonObject();
        order.addProperty("id", String.valueOf(id + 1));
        order.add("ddId", request.get("ddId"));
        order.addProperty("name", str(request, "userName"));
        order.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        order.addProperty("state", "1");
        order.addProperty("disease", str(request, "desc"));
        order.addProperty("money", str(request, "money"));
        order.addProperty("icon", str(request, "icon"));
        order.addProperty("patientPhone", str(request, "phone"));
        order.addProperty("imUser", str(request, "imUser"));
        order.addProperty("address", str(request, "address"));
        orders.add(order);
        return ok("接单成功");
    }
}
