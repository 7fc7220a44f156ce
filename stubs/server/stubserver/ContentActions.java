/*
 * Stand-in server, shared content: articles (findArticle), the doctor's profile header
 * (findUserInfo), the doctor's share card (findShareInfo) and QR code (barCode).
 * data.json "articles": the articles of each category id, newest first.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.str;

public class ContentActions {
    /** Articles per page of findArticle. */
    static final int PAGE_SIZE = 10;
    private final StubServer server;

    ContentActions(StubServer server) {
        this.server = server;
        server.on("findArticle", this::findArticle);
        server.on("findUserInfo", this::findUserInfo);
        server.on("findShareInfo", this::findShareInfo);
        server.on("barCode", this::barCode);
    }

    private JsonObject findArticle(JsonObject req) {
        JsonArray all = server.data.getAsJsonObject("articles").getAsJsonArray(str(req, "cid"));
        if (all == null) return fail("没有该分类");
        String search = str(req, "search");
        int page = str(req, "pageNum").isEmpty() ? 1 : Integer.parseInt(str(req, "pageNum"));
        JsonArray matching = new JsonArray();
        for (JsonElement a : all) {
            if (str(a.getAsJsonObject(), "title").contains(search)) matching.add(a);
        }
        JsonArray articles = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, matching.size()); i++) {
            articles.add(matching.get(i));
        }
        JsonObject reply = ok("查询成功");
        reply.add("articles", articles);
        return reply;
    }

    /** The doctor of a request's ddId, or null. */
    JsonObject doctor(JsonObject req) {
        return server.loginActions.doctorById(str(req, "ddId"));
    }

    private JsonObject findUserInfo(JsonObject req) {
        JsonObject doctor = doctor(req);
        if (doctor == null) return fail("医生不存在");
        JsonObject reply = ok("查询成功");
        for (String key : new String[]{"ddId", "phone", "realname", "gender", "organization", "belong", "doclevel",
                "auditstate", "money", "point", "image"}) {
            reply.add(key, doctor.get(key));
        }
        return reply;
    }

    private String cardUrl(JsonObject doctor) {
        return StubServer.BASE_URL + "card?ddId=" + str(doctor, "ddId");
    }

    private JsonObject findShareInfo(JsonObject req) {
        JsonObject doctor = doctor(req);
        if (doctor == null) return fail("医生不存在");
        JsonObject reply = ok("查询成功");
        reply.addProperty("title", str(doctor, "realname") + "医生的名片");
        reply.addProperty("desc", str(doctor, "organization") + " " + str(doctor, "belong") + "，扫码添加我为您的家庭医生");
        reply.addProperty("url", cardUrl(doctor));
        reply.addProperty("imgUrl", str(doctor, "image"));
        return reply;
    }

    /** Draws the QR code of the doctor's card and serves it as a PNG. */
    private JsonObject barCode(JsonObject req) {
        JsonObject doctor = doctor(req);
        if (doctor == null) return fail("医生不存在");
        JsonObject reply = ok("查询成功");
        reply.addProperty("codeUrl", server.putFile("qr/" + str(doctor, "ddId") + ".png", qrPng(cardUrl(doctor))));
        return reply;
    }

    static byte[] qrPng(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
