// Part of the stand-in for the app's backend (see StubServer): repairs: orders, apply, details, shops, cities.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The endpoints of this part; their data is under "repairs" in seed.json: the repair cities, the
 * repair shops of each city, the steps of a repair ("flow") and the repairs of the seeded
 * customers ("orders", by phone); any other customer starts with none.
 *
 * <p>A repair is kept as one JSON object holding the list row and the detail keys (id, repairNo,
 * vehicleNo, applyTime, applyMile, remark, status, repairShop, address, reason, time, milePic,
 * damagePic, parts, progress); amounts are worked out from its parts. Its status is the text the
 * app shows and picks the detail screen by: 待审核 → (audit) 待进厂 or 不通过; 待审核 / 待进厂 →
 * (cancel) 已取消; 待进厂 → (enters the shop) 维修中 → (repair done) 待出厂 → (leaves the shop)
 * 待支付, or 已完成 when the customer owes nothing → (paid) 已完成.
 *
 * <p>App routes: api/Repair/CityList, RepaireList, Post, RepairList, Detail, Progress,
 * PartsDetail. Back-office routes (open, GET, query parameters): admin/Repair/Audit (id,
 * pass=true|false, shop = a shop name of the seed, else the first; reason when refused),
 * admin/Repair/Cancel (id, reason), admin/Repair/Enter (id), admin/Repair/Part (id, name, num,
 * price, qlcAmount: the claim's share; the customer pays the rest), admin/Repair/Progress (id,
 * name, remark), admin/Repair/Done (id), admin/Repair/Leave (id). A repair is paid through
 * api/Pay/PayApp (type Repair, orderId = repairNo) and the gateway's admin/Pay/Notify
 * (BillRoutes).
 */
public class RepairRoutes {

    private static final String AUDIT = "待审核";
    private static final String TO_ENTER = "待进厂";
    private static final String REPAIRING = "维修中";
    private static final String TO_LEAVE = "待出厂";
    private static final String UNPAID = "待支付";
    private static final String FINISHED = "已完成";
    private static final String NO_PASS = "不通过";
    private static final String CANCELED = "已取消";

    /** The status each tab of the repair list asks for (Status 0 asks for all). */
    private static final Map<Integer, String> TABS = new HashMap<>();

    static {
        TABS.put(1, AUDIT);
        TABS.put(2, TO_ENTER);
        TABS.put(7, TO_LEAVE);
        TABS.put(8, UNPAID);
    }

    private final JsonObject seed;
    /** Repairs by customer phone, newest first. */
    private final Map<String, List<JsonObject>> repairs = new HashMap<>();
    private int nextId = 1;

    private RepairRoutes(State state) {
        this.seed = state.seed.getAsJsonObject("repairs");
        for (Map.Entry<String, JsonElement> customer : seed.getAsJsonObject("orders").entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement repair : customer.getValue().getAsJsonArray()) {
                list.add(stored(repair.getAsJsonObject().deepCopy()));
            }
            repairs.put(customer.getKey(), list);
        }
    }

    static void register(StubServer server, State state) {
        RepairRoutes part = new RepairRoutes(state);
        BillRoutes.onPaid(state, "Repair", part::paid);

        server.route("GET", "api/Repair/CityList", call -> {
            String name = text(call.query("name"));
            JsonArray cities = State.none();
            for (JsonElement city : part.seed.getAsJsonArray("cities")) {
                if (city.getAsJsonObject().get("name").getAsString().contains(name)) {
                    cities.add(city);
                }
            }
            return Reply.ok(cities);
        });
        server.route("GET", "api/Repair/RepaireList", call -> {
            int cityId = call.queryInt("cityId", 0);
            List<JsonObject> shops = new ArrayList<>();
            for (JsonElement shop : part.seed.getAsJsonArray("shops")) {
                if (shop.getAsJsonObject().get("cityId").getAsInt() == cityId) {
                    shops.add(shop.getAsJsonObject());
                }
            }
            return Reply.ok(OrderRoutes.page(shops, call.queryInt("pageIndex", 1), call.queryInt("pageSize", 10)));
        });
        server.route("POST", "api/Repair/Post", part::apply);
        server.route("GET", "api/Repair/RepairList", call -> {
            String status = TABS.get(call.queryInt("Status", 0));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject repair : part.repairsOf(call.phone())) {
                if (status == null || status.equals(repair.get("status").getAsString())) {
                    rows.add(part.row(repair));
                }
            }
            return Reply.ok(OrderRoutes.page(rows, call.queryInt("PageIndex", 1), call.queryInt("pageSize", 10)));
        });
        server.route("GET", "api/Repair/Detail", call -> {
            JsonObject repair = part.find(call.phone(), "id", String.valueOf(call.queryInt("id", 0)));
            return repair == null ? Reply.refuse("维修单不存在") : Reply.ok(part.detail(repair, call));
        });
        server.route("GET", "api/Repair/Progress", call -> {
            JsonObject repair = part.find(call.phone(), "id", String.valueOf(call.queryInt("id", 0)));
            return repair == null ? Reply.refuse("维修单不存在") : Reply.ok(part.progress(repair));
        });
        server.route("GET", "api/Repair/PartsDetail", call -> {
            JsonObject repair = part.find(call.phone(), "repairNo", text(call.query("repaireNo")));
            return repair == null ? Reply.refuse("维修单不存在") : Reply.ok(partsDetail(repair));
        });

        server.openRoute("GET", "admin/Repair/Audit", call -> part.move(call, new String[] {AUDIT}, repair -> {
            if ("true".equals(call.query("pass"))) {
                JsonObject shop = part.shop(text(call.query("shop")));
                if (shop == null) {
                    return "维修厂不存在";
                }
                repair.addProperty("repairShop", shop.get("name").getAsString());
                repair.addProperty("address", shop.get("address").getAsString());
                reach(repair, "审核通过", "请到" + shop.get("name").getAsString() + "维修");
                repair.addProperty("status", TO_ENTER);
                return null;
            }
            String reason = text(call.query("reason"));
            if (reason.isEmpty()) {
                return "请填写不通过原因";
            }
            repair.addProperty("reason", reason);
            repair.addProperty("time", now());
            repair.addProperty("status", NO_PASS);
            return null;
        }));
        server.openRoute("GET", "admin/Repair/Cancel", call -> part.move(call, new String[] {AUDIT, TO_ENTER}, repair -> {
            String reason = text(call.query("reason"));
            repair.addProperty("reason", reason.isEmpty() ? "客户取消" : reason);
            repair.addProperty("time", now());
            repair.addProperty("status", CANCELED);
            return null;
        }));
        server.openRoute("GET", "admin/Repair/Enter", call -> part.move(call, new String[] {TO_ENTER}, repair -> {
            reach(repair, "车辆进厂", "");
            repair.addProperty("status", REPAIRING);
            return null;
        }));
        server.openRoute("GET", "admin/Repair/Part", call -> part.move(call, new String[] {REPAIRING}, repair -> {
            String name = text(call.query("name"));
            double num = number(call.query("num"));
            double price = number(call.query("price"));
            double qlcAmount = number(call.query("qlcAmount"));
            if (name.isEmpty() || !(num > 0) || !(price >= 0)) {
                return "请填写配件名称、数量和单价";
            }
            if (!(qlcAmount >= 0) || qlcAmount > num * price + 0.005) {
                return "理赔金额不正确";
            }
            JsonObject item = new JsonObject();
            item.addProperty("name", name);
            item.addProperty("num", (int) num);
            item.addProperty("price", price);
            item.addProperty("qlcAmount", qlcAmount);
            repair.getAsJsonArray("parts").add(item);
            return null;
        }));
        server.openRoute("GET", "admin/Repair/Progress", call -> part.move(call, new String[] {REPAIRING, TO_LEAVE}, repair -> {
            String name = text(call.query("name"));
            if (name.isEmpty()) {
                return "请填写进度名称";
            }
            reach(repair, name, text(call.query("remark")));
            return null;
        }));
        server.openRoute("GET", "admin/Repair/Done", call -> part.move(call, new String[] {REPAIRING}, repair -> {
            reach(repair, "维修完成", "");
            repair.addProperty("status", TO_LEAVE);
            return null;
        }));
        server.openRoute("GET", "admin/Repair/Leave", call -> part.move(call, new String[] {TO_LEAVE}, repair -> {
            reach(repair, "车辆出厂", "");
            repair.addProperty("status", totals(repair)[3] > 0.005 ? UNPAID : FINISHED);
            return null;
        }));
    }

    /** A step of a back-office route: changes the repair, or answers why it cannot (null when done). */
    private interface Step {
        String apply(JsonObject repair);
    }

    /** Takes a step on the repair with the call's id, when the repair is in one of the states. */
    private Reply move(Call call, String[] from, Step step) {
        JsonObject repair = null;
        for (String phone : repairs.keySet()) {
            if (repair == null) {
                repair = find(phone, "id", String.valueOf(call.queryInt("id", 0)));
            }
        }
        if (repair == null) {
            return Reply.refuse("维修单不存在");
        }
        String status = repair.get("status").getAsString();
        if (!Arrays.asList(from).contains(status)) {
            return Reply.refuse("维修单状态为" + status + "，不能办理");
        }
        String refusal = step.apply(repair);
        return refusal != null ? Reply.refuse(refusal) : Reply.ok(row(repair));
    }

    /** api/Repair/Post: a SubmitRepairPost {vehicleNo, mile, remark, milePic, damagePic[]}. */
    private Reply apply(Call call) {
        JsonObject post = call.json().getAsJsonObject();
        String vehicleNo = text(post, "vehicleNo");
        int mile = post.has("mile") ? post.get("mile").getAsInt() : 0;
        String remark = text(post, "remark");
        String milePic = text(post, "milePic");
        JsonArray damagePic = new JsonArray();
        if (post.has("damagePic") && post.get("damagePic").isJsonArray()) {
            for (JsonElement url : post.getAsJsonArray("damagePic")) {
                if (!url.isJsonNull() && !url.getAsString().trim().isEmpty()) {
                    damagePic.add(url.getAsString().trim());
                }
            }
        }
        if (vehicleNo.isEmpty()) {
            return Reply.refuse("请选择车辆");
        }
        boolean own = false;
        for (JsonObject vehicle : OrderRoutes.vehicles(call.phone())) {
            own |= vehicleNo.equals(vehicle.get("name").getAsString());
        }
        if (!own) {
            return Reply.refuse("车辆" + vehicleNo + "不是您在租的车辆");
        }
        if (mile <= 0) {
            return Reply.refuse("请填写正确的里程数");
        }
        if (milePic.isEmpty()) {
            return Reply.refuse("请上传里程照片");
        }
        if (damagePic.size() == 0) {
            return Reply.refuse("请上传车损照片");
        }
        if (remark.isEmpty()) {
            return Reply.refuse("请填写故障描述");
        }
        for (JsonObject repair : repairsOf(call.phone())) {
            String status = repair.get("status").getAsString();
            if (vehicleNo.equals(repair.get("vehicleNo").getAsString())
                    && !FINISHED.equals(status) && !NO_PASS.equals(status) && !CANCELED.equals(status)) {
                return Reply.refuse("车辆" + vehicleNo + "已有未完成的维修单");
            }
        }
        JsonObject repair = new JsonObject();
        repair.addProperty("vehicleNo", vehicleNo);
        repair.addProperty("applyMile", mile);
        repair.addProperty("remark", remark);
        repair.addProperty("milePic", milePic);
        repair.add("damagePic", damagePic);
        repair.addProperty("applyTime", now());
        repair.addProperty("status", AUDIT);
        repairsOf(call.phone()).add(0, stored(repair));
        return Reply.ok(repair.get("repairNo").getAsString());
    }

    /** Paid through the gateway: an unpaid repair is finished. */
    private void paid(JsonObject payment) {
        JsonObject repair = find(payment.get("phone").getAsString(), "repairNo", payment.get("orderId").getAsString());
        if (repair != null && UNPAID.equals(repair.get("status").getAsString())) {
            reach(repair, "支付完成", "");
            repair.addProperty("status", FINISHED);
        }
    }

    /** The repairs of a customer, newest first. */
    private List<JsonObject> repairsOf(String phone) {
        return repairs.computeIfAbsent(phone, p -> new ArrayList<>());
    }

    /** Gives a new repair its id and number and the keys it may lack. */
    private JsonObject stored(JsonObject repair) {
        int id = nextId++;
        repair.addProperty("id", id);
        repair.addProperty("repairNo", String.format("WX%s%04d", repair.get("applyTime").getAsString()
                .replaceAll("[^0-9]", "").substring(0, 8), id));
        for (String key : new String[] {"repairShop", "address", "reason", "time"}) {
            if (!repair.has(key)) {
                repair.addProperty(key, "");
            }
        }
        for (String key : new String[] {"damagePic", "parts", "progress"}) {
            if (!repair.has(key)) {
                repair.add(key, new JsonArray());
            }
        }
        if (repair.getAsJsonArray("progress").size() == 0) {
            JsonObject applied = step("提交申请", repair.get("applyTime").getAsString(), "");
            repair.getAsJsonArray("progress").add(applied);
        }
        return repair;
    }

    private JsonObject find(String phone, String key, String value) {
        for (JsonObject repair : repairsOf(phone)) {
            if (repair.get(key).getAsString().equals(value)) {
                return repair;
            }
        }
        return null;
    }

    /** A seed shop by name; the first shop of the seed for an empty name. */
    private JsonObject shop(String name) {
        for (JsonElement shop : seed.getAsJsonArray("shops")) {
            if (name.isEmpty() || name.equals(shop.getAsJsonObject().get("name").getAsString())) {
                return shop.getAsJsonObject();
            }
        }
        return null;
    }

    /** The list row (RepairList). */
    private JsonObject row(JsonObject repair) {
        double[] totals = totals(repair);
        JsonObject row = new JsonObject();
        for (String key : new String[] {"id", "repairNo", "vehicleNo", "applyTime", "status", "remark", "repairShop"}) {
            row.add(key, repair.get(key));
        }
        row.addProperty("totalAmount", money(totals[1]));
        row.addProperty("myAmount", money(totals[3]));
        return row;
    }

    /** The detail (RepairDetail), with absolute picture URLs. */
    private JsonObject detail(JsonObject repair, Call call) {
        double[] totals = totals(repair);
        JsonObject detail = new JsonObject();
        detail.add("id", repair.get("id"));
        detail.add("repairOrderNo", repair.get("repairNo"));
        for (String key : new String[] {"vehicleNo", "applyTime", "applyMile", "remark", "reason", "time", "address", "status"}) {
            detail.add(key, repair.get(key));
        }
        detail.add("repairShopName", repair.get("repairShop"));
        detail.addProperty("amount", money(totals[1]));
        detail.addProperty("myAmount", money(totals[3]));
        JsonArray apply = new JsonArray();
        apply.add(picture("里程照片", text(repair, "milePic"), call));
        JsonArray fault = new JsonArray();
        for (JsonElement url : repair.getAsJsonArray("damagePic")) {
            fault.add(picture("车损照片", url.getAsString(), call));
        }
        detail.add("picUrlListsApply", apply);
        detail.add("picUrlListsFault", fault);
        return detail;
    }

    /** The steps reached (status 1), then the steps of the flow still to come (status 0). */
    private JsonArray progress(JsonObject repair) {
        JsonArray progress = repair.getAsJsonArray("progress").deepCopy();
        String status = repair.get("status").getAsString();
        if (!FINISHED.equals(status) && !NO_PASS.equals(status) && !CANCELED.equals(status)) {
            List<String> reached = new ArrayList<>();
            for (JsonElement step : progress) {
                reached.add(step.getAsJsonObject().get("name").getAsString());
            }
            for (JsonElement name : seed.getAsJsonArray("flow")) {
                if (!reached.contains(name.getAsString())) {
                    JsonObject step = step(name.getAsString(), "", "");
                    step.addProperty("status", 0);
                    progress.add(step);
                }
            }
        }
        return progress;
    }

    /** The parts sheet (RepairPartsDetail). */
    private static JsonObject partsDetail(JsonObject repair) {
        double[] totals = totals(repair);
        JsonArray lists = new JsonArray();
        for (JsonElement element : repair.getAsJsonArray("parts")) {
            JsonObject item = element.getAsJsonObject();
            double amount = item.get("num").getAsInt() * item.get("price").getAsDouble();
            JsonObject line = new JsonObject();
            line.add("name", item.get("name"));
            line.addProperty("num", String.valueOf(item.get("num").getAsInt()));
            line.addProperty("price", money(item.get("price").getAsDouble()));
            line.addProperty("qlcAmount", money(item.get("qlcAmount").getAsDouble()));
            line.addProperty("myAmount", money(amount - item.get("qlcAmount").getAsDouble()));
            lists.add(line);
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("totalNum", String.valueOf((int) totals[0]));
        detail.addProperty("totalPrice", money(totals[1]));
        detail.addProperty("totalQlcAmount", money(totals[2]));
        detail.addProperty("totalMyAmount", money(totals[3]));
        detail.add("lists", lists);
        return detail;
    }

    /** Number of parts, total price, the claim's share and the customer's share. */
    private static double[] totals(JsonObject repair) {
        double[] totals = new double[4];
        for (JsonElement element : repair.getAsJsonArray("parts")) {
            JsonObject item = element.getAsJsonObject();
            double amount = item.get("num").getAsInt() * item.get("price").getAsDouble();
            totals[0] += item.get("num").getAsInt();
            totals[1] += amount;
            totals[2] += item.get("qlcAmount").getAsDouble();
            totals[3] += amount - item.get("qlcAmount").getAsDouble();
        }
        return totals;
    }

    private static void reach(JsonObject repair, String name, String remark) {
        repair.getAsJsonArray("progress").add(step(name, now(), remark));
    }

    private static JsonObject step(String name, String time, String remark) {
        JsonObject step = new JsonObject();
        step.addProperty("name", name);
        step.addProperty("operateTime", time);
        step.addProperty("remark", remark);
        step.addProperty("status", 1);
        return step;
    }

    private static JsonObject picture(String type, String url, Call call) {
        JsonObject picture = new JsonObject();
        picture.addProperty("type", type);
        picture.addProperty("url", url.isEmpty() || url.contains("://") ? url : call.url(url));
        return picture;
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private static String text(String value) {
        return value == null ? "" : value.trim();
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString().trim() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }
}
