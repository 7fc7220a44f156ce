/*
 * Stand-in server, IM area: the health plans a doctor can open for a patient (findHealthPlanType).
 * data.json "healthPlans": by patient id, that patient's plans (title, page url and picture path,
 * both served by this server).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.imageio.ImageIO;

import static stubserver.StubServer.ok;
import static stubserver.StubServer.str;

public class ChatActions {
    /** One solid colour per plan picture, in turn, so the plans of a list look apart. */
    private static final int[] COLORS = {0x2E86DE, 0x43A047, 0xFB8C00, 0x8E24AA};
    private final StubServer server;

    ChatActions(StubServer server) {
        this.server = server;
        server.on("findHealthPlanType", this::findHealthPlanType);
        int n = 0;
        for (Map.Entry<String, JsonElement> patient : plans().entrySet()) {
            for (JsonElement p : patient.getValue().getAsJsonArray()) {
                JsonObject plan = p.getAsJsonObject();
                server.putFile(str(plan, "image"), solidPng(COLORS[n++ % COLORS.length]));
                String page = "<html><head><meta charset=\"utf-8\"></head><body><h1>" + str(plan, "title") + "</h1></body></html>";
                server.putFile(str(plan, "url"), page.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private JsonObject plans() {
        return server.data.getAsJsonObject("healthPlans");
    }

    /** The plans of patient "rid", with the full addresses of their pages and pictures. */
    private JsonObject findHealthPlanType(JsonObject req) {
        JsonArray types = new JsonArray();
        JsonArray plans = plans().getAsJsonArray(str(req, "rid"));
        if (plans != null) {
            for (JsonElement p : plans) {
                JsonObject plan = p.getAsJsonObject();
                JsonObject type = new JsonObject();
                type.addProperty("title", str(plan, "title"));
                type.addProperty("url", StubServer.BASE_URL + str(plan, "url"));
                type.addProperty("image", StubServer.BASE_URL + str(plan, "image"));
                types.add(type);
            }
        }
        JsonObject reply = ok("查询成功");
        reply.add("types", types);
        return reply;
    }

    private static byte[] solidPng(int rgb) {
        BufferedImage image = new BufferedImage(600, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, rgb);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
