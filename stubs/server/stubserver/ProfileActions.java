/*
 * Stand-in server, the doctor's own profile and wallet: profile data and its changes, avatar
 * upload, log out, the business card's data, balance, bank cards, withdrawals and the bill.
 * The doctor's own fields (realname, berthday, belong, experience, resume, image, money) live in
 * the doctor's object of data.json "doctors"; data.json "bankcards" holds every doctor's cards and
 * "bills" every doctor's income and withdrawal rows (type "1" is money going out).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.str;

public class ProfileActions {
    /** The smallest amount one withdrawal may take. */
    static final BigDecimal MIN_WITHDRAWAL = new BigDecimal(100);
    private static final DateTimeFormatter BIRTHDAY = DateTimeFormatter.ofPattern("y-M-d");
    private static final DateTimeFormatter BILL_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private final StubServer server;
    private int uploads;

    ProfileActions(StubServer server) {
        this.server = server;
        server.on("findMyData", this::findMyData);
        server.on("upImage", this::upImage);
        server.on("closeLogin", this::closeLogin);
        server.on("findDocInfo", this::findDocInfo);
        server.on("upName", req -> change(req, "name", "realname", "姓名不能为空"));
        server.on("upDep", req -> change(req, "depName", "belong", "科室不能为空"));
        server.on("upExperience", req -> change(req, "experience", "experience", null));
        server.on("upResume", req -> change(req, "resume", "resume", null));
        server.on("upBerthday", this::upBerthday);
        server.on("findMyMoney", this::findMyMoney);
        server.on("findMyBankcard", this::findMyBankcard);
        server.on("addBankcard", this::addBankcard);
        server.on("delBankcard", this::delBankcard);
        server.on("findWithdrawals", this::findWithdrawals);
        server.on("applyWithdrawals", this::applyWithdrawals);
        server.on("findMyBill", this::findMyBill);
    }

    /** The doctor of a request's ddId, or null. */
    private JsonObject doctor(JsonObject req) {
        return server.loginActions.doctorById(str(req, "ddId"));
    }

    public JsonArray bankcards() {
        return server.data.getAsJsonArray("bankcards");
    }

    public JsonArray bills() {
        return server.data.getAsJsonArray("bills");
    }

    /** Full years from the doctor's "berthday" ("yyyy-M-d") to today; 0 when it is not set. */
    static int age(JsonObject doctor) {
        String birthday = str(doctor, "berthday");
        if (birthday.isEmpty()) return 0;
        return Period.between(LocalDate.parse(birthday, BIRTHDAY), LocalDate.now()).getYears();
    }

    private JsonObject findMyData(JsonObject req) {
        JsonObject doctor = doctor(req);
        if (doctor == null) return fail("医生不存在");
        JsonObject reply = ok("查询成功");
        reply.add("ddId", doctor.get("ddId"));
        reply.addProperty("age", age(doctor));
        for (String key : new String[]{"realname", "belong", "image", "experience", "resume"}) {
            reply.addProperty(key, str(doctor, key));
        }
        reply.add("auditstate", doctor.get("auditstate"));
        return reply;
    }

    /** Keeps the Base64 picture as the doctor's avatar, served at a new address each time. */
    private JsonObject upImage(JsonObject req) {
        JsonObject doctor = doctor(req);
        if (doctor == null) return fail("医生不存在");
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(str(req, "image"));
        } catch (IllegalArgumentException e) {
            return fail("图片格式不正确");
        }
        if (image.length == 0) return fail("请选择图片");
        uploads++;
        doctor.addProperty("image", server.putFile("avatar/" + str(doctor, "ddId") + "-" + uploads + ".jpg", image));
        return ok("头像上传成功");
    }

    /** Ends the doctor's session: the code saved at the last login no longer logs in. */
    private JsonObject closeLogin(JsonObject req) {
        JsonObject doctor = doctor(req);
        if (doctor == null) return fail("医生不存在");
        doctor.remove("code");
        return ok("退出成功");
    }

    private JsonObject findDocInfo(JsonObject req) {
        JsonObject doctor = doctor(req);
        if (doctor == null) return fail("医生不存在");
        JsonObject detail = new JsonObject();
        detail.add("id", doctor.get("ddId"));
        for (String key : new String[]{"realname", "phone", "belong", "doclevel", "organization", "image", "resume",
                "experience", "attending", "illness"}) {
            detail.addProperty(key, str(doctor, key));
        }
        for (String key : new String[]{"gender", "auditstate", "money", "point"}) {
            if (doctor.has(key)) detail.add(key, doctor.get(key));
        }
        detail.addProperty("age", age(doctor));
        JsonObject reply = ok("查询成功");
        reply.add("doctorDetail", detail);
        return reply;
    }

    /** Sets one text field of the doctor; a non-null emptyMessage refuses an empty value. */
    private JsonObject change(JsonObject req, String key, String field, String emptyMessage) {
        JsonObject doctor = doctor(req);
        if (doctor == null) return fail("医生不存在");
        String value = str(req, key).trim();
        if (emptyMessage != null && value.isEmpty()) return fail(emptyMessage);
        doctor.addProperty(field, value);
        return ok("修改成功");
    }

    private JsonObject upBerthday(JsonObject req) {
        JsonObject doctor = doctor(req);
        if (doctor == null) return fail("医生不存在");
        LocalDate birthday;
        try {
            birthday = LocalDate.parse(str(req, "berthday"), BIRTHDAY);
        } catch (DateTimeParseException e) {
            return fail("生日格式不正确");
        }
        if (birthday.isAfter(LocalDate.now())) return fail("生日不能晚于今天");
        doctor.addProperty("berthday", str(req, "berthday"));
        return ok("修改成功");
    }

    private JsonObject findMyMoney(JsonObject req) {
        JsonObject doctor = doctor(req);
        if (doctor == null) return fail("医生不存在");
        JsonObject reply = ok("查询成功");
        reply.add("money", doctor.get("money"));
        return reply;
    }

    private JsonArray cardsOf(JsonObject doctor) {
        JsonArray cards = new JsonArray();
        for (JsonElement c : bankcards()) {
            if (str(c.getAsJsonObject(), "ddId").equals(str(doctor, "ddId"))) cards.add(c);
        }
        return cards;
    }

    private JsonObject findMyBankcard(JsonObject req) {
        JsonObject doctor = doctor(req);
        if (doctor == null) return fail("医生不存在");
        JsonObject reply = ok("查询成功");
        reply.add("bankList", cardsOf(doctor));
        return reply;
    }

    private JsonObject addBankcard(JsonObject req) {
        JsonObject doctor = doctor(req);
        if (doctor == null) return fail("医生不存在");
        String bankName = str(req, "bankName").trim();
        String number = str(req, "cardNumber").replace(" ", "");
        if (bankName.isEmpty()) return fail("请输入开户银行");
        if (!number.matches("\\d{12,19}")) return fail("请输入正确的银行卡号");
        int id = 0;
        for (JsonElement c : bankcards()) id = Math.max(id, c.getAsJsonObject().get("id").getAsInt());
        JsonObject card = new JsonObject();
        card.addProperty("id", id + 1);
        card.add("ddId", doctor.get("ddId"));
        card.addProperty("bankname", bankName);
        card.addProperty("carnumber", number);
        bankcards().add(card);
        return ok("添加成功");
    }

    private JsonObject card(String id) {
        for (JsonElement c : bankcards()) {
            if (str(c.getAsJsonObject(), "id").equals(id)) return c.getAsJsonObject();
        }
        return null;
    }

    private JsonObject delBankcard(JsonObject req) {
        JsonObject card = card(str(req, "id"));
        if (card == null) return fail("银行卡不存在");
        bankcards().remove(card);
        return ok("删除成功");
    }

    private JsonObject findWithdrawals(JsonObject req) {
        JsonObject doctor = doctor(req);
        if (doctor == null) return fail("医生不存在");
        JsonObject reply = ok("查询成功");
        reply.add("money", doctor.get("money"));
        reply.add("bankList", cardsOf(doctor));
        return reply;
    }

    /** Takes the amount from the balance and writes it into the bill as money going out. */
    private JsonObject applyWithdrawals(JsonObject req) {
        JsonObject doctor = doctor(req);
        if (doctor == null) return fail("医生不存在");
        JsonObject card = card(str(req, "bankId"));
        if (card == null || !str(card, "ddId").equals(str(doctor, "ddId"))) return fail("请选择银行卡");
        BigDecimal amount;
        try {
            amount = new BigDecimal(str(req, "money"));
        } catch (NumberFormatException e) {
            return fail("请输入要提现的金额");
        }
        if (amount.compareTo(MIN_WITHDRAWAL) < 0) return fail("单次提现金额必须不小于100");
        BigDecimal balance = doctor.get("money").getAsBigDecimal();
        if (amount.compareTo(balance) > 0) return fail("余额不足");
        doctor.addProperty("money", balance.subtract(amount));
        String number = str(card, "carnumber");
        int id = 0;
        for (JsonElement b : bills()) id = Math.max(id, b.getAsJsonObject().get("id").getAsInt());
        JsonObject bill = new JsonObject();
        bill.addProperty("id", id + 1);
        bill.add("ddId", doctor.get("ddId"));
        bill.addProperty("coatname", "提现到" + str(card, "bankname") + "(" + number.substring(number.length() - 4) + ")");
        bill.addProperty("coatmoeny", amount);
        bill.addProperty("date", LocalDateTime.now().format(BILL_DATE));
        bill.addProperty("type", "1");
        bills().add(bill);
        return ok("提现申请已提交");
    }

    /** The doctor's bill, newest first; years "yyyyMM" keeps that month only. */
    private JsonObject findMyBill(JsonObject req) {
        JsonObject doctor = doctor(req);
        if (doctor == null) return fail("医生不存在");
        String years = str(req, "years");
        if (!years.isEmpty() && !years.matches("\\d{6}")) return fail("月份格式不正确");
        String month = years.isEmpty() ? "" : years.substring(0, 4) + "-" + years.substring(4);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement b : bills()) {
            JsonObject bill = b.getAsJsonObject();
            if (str(bill, "ddId").equals(str(doctor, "ddId")) && str(bill, "date").startsWith(month)) rows.add(bill);
        }
        rows.sort(Comparator.comparing((JsonObject bill) -> str(bill, "date")).reversed());
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        JsonObject reply = ok("查询成功");
        reply.add("Clist", list);
        return reply;
    }
}
