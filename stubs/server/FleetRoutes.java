// Part of the stand-in for the app's backend (see StubServer): truck manager: GPS positions and tracks, violations, accidents, reminders.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The endpoints of this part; their data is under "fleet" in seed.json.
 *
 * <p>Each customer has a fleet of their own, made on first access from the customer's part of the
 * seed (by phone; any other customer's fleet starts empty): the current GPS position of each
 * vehicle ("positions", TruckPosition keys), the GPS points each vehicle sent ("tracks": plate to
 * [{latitude, longitude, minutesAgo}]), violations, accidents, and the insurance,
 * annual-inspection and maintenance reminders. Times in the seed are relative to now
 * ("minutesAgo", "daysAgo", "daysFromNow") so the data always falls in the screens' default
 * ranges.
 *
 * <p>Violation status: 1 未处理, 2 待审核, 3 不通过, 4 已处理. The app submits the disposal
 * (ViolationHandleH5: 1 or 3 to 2); the audit is the back office's (admin/Violation/Audit: 2 to 4,
 * or to 3 with a reason). Accident status: 1 待定责, 2 待定损, 3 处理中, 4 已结案.
 *
 * <p>Admin routes (query parameters; {@code tel} names the customer): admin/Gps/Position
 * (vehicleNo, latitude, longitude, location, speed, state), admin/Gps/Point (vehicleNo, latitude,
 * longitude, time "yyyy-MM-dd HH:mm:ss"), admin/Violation/Add (vehicleNo, violationTime,
 * penaltyPoints, penaltyMoney, address, penaltyContent), admin/Violation/Audit (id, pass, reason),
 * admin/Accident/Add (vehicleNo, accidentDate, dutyType, driverName, driverPhone, address, remark),
 * admin/Accident/Progress (accidentNo, status), admin/Insure/Add (carNo, insureName, type,
 * vehicleTypeName, endTime "yyyy-MM-dd"), admin/Inspection/Add (vehicleNo, name,
 * inspectionExpireTime), admin/Maintain/Add (vehicleNo, name, gpsMile, nextMaintainMile).
 */
public class FleetRoutes {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY = "yyyy-MM-dd";

    /** The fleet of each customer, by phone. */
    private final Map<String, JsonObject> fleets = new HashMap<>();
    private final State state;
    private int nextId = 1;

    private FleetRoutes(State state) {
        this.state = state;
    }

    static void register(StubServer server, State state) {
        FleetRoutes fleet = new FleetRoutes(state);

        server.route("POST", "api/Gps/Get", call -> {
            JsonArray positions = new JsonArray();
            JsonObject byPlate = fleet.of(call.customer).getAsJsonObject("positions");
            for (JsonElement plate : call.json().getAsJsonArray()) {
                if (!plate.isJsonNull() && byPlate.has(plate.getAsString())) {
                    positions.add(byPlate.get(plate.getAsString()));
                }
            }
            return Reply.ok(positions);
        });
        server.route("GET", "api/Gps/List", call -> {
            String plate = call.query("vehicleNo");
            if (plate == null || plate.isEmpty()) {
                return Reply.refuse("请选择车辆");
            }
            Date begin = parse(call.query("beginTime"), TIME);
            Date end = parse(call.query("endTime"), TIME);
            if (begin == null || end == null) {
                return Reply.refuse("请选择查询时间");
            }
            if (begin.after(end)) {
                return Reply.refuse("开始时间不能晚于结束时间");
            }
            List<JsonObject> points = new ArrayList<>();
            JsonArray track = fleet.of(call.customer).getAsJsonObject("tracks").getAsJsonArray(plate);
            if (track != null) {
                for (JsonElement element : track) {
                    Date time = parse(element.getAsJsonObject().get("time").getAsString(), TIME);
                    if (!time.before(begin) && !time.after(end)) {
                        points.add(element.getAsJsonObject());
                    }
                }
            }
            points.sort((a, b) -> a.get("time").getAsString().compareTo(b.get("time").getAsString()));
            JsonArray result = new JsonArray();
            for (JsonObject point : points) {
                result.add(point);
            }
            // A vehicle that sent one point in the range stood still: its track starts and ends there.
            if (points.size() == 1) {
                result.add(points.get(0));
            }
            return Reply.ok(result);
        });

        server.route("GET", "api/Insure/List", call ->
                Reply.ok(page(fleet.reminders(call, "insurances", "carNo"), call)));
        server.route("GET", "api/Inspection/List", call ->
                Reply.ok(page(fleet.reminders(call, "inspections", "vehicleNo"), call)));
        server.route("GET", "api/Repair/MaintainList", call ->
                Reply.ok(page(fleet.reminders(call, "maintains", "vehicleNo"), call)));

        server.route("GET", "api/Violation/GetAllViolationInfo", call -> {
            String plate = call.query("vehicleNo");
            String status = call.query("status");
            List<String> statuses = status == null || status.isEmpty() ? null : Arrays.asList(status.split(","));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : fleet.of(call.customer).getAsJsonArray("violations")) {
                JsonObject violation = element.getAsJsonObject();
                if ((plate == null || plate.isEmpty() || plate.equals(violation.get("vehicleNo").getAsString()))
                        && (statuses == null || statuses.contains(violation.get("status").getAsString()))) {
                    rows.add(violation);
                }
            }
            return Reply.ok(page(rows, call));
        });
        server.route("GET", "api/Violation/ViolationDetails", call -> {
            JsonObject violation = fleet.violation(call.customer, call.queryInt("id", 0));
            if (violation == null) {
                return Reply.refuse("违章记录不存在");
            }
            JsonObject detail = violation.deepCopy();
            JsonArray urls = new JsonArray();
            for (JsonElement photo : violation.getAsJsonArray("photos")) {
                JsonObject url = photo.getAsJsonObject().deepCopy();
                String path = url.get("url").getAsString();
                url.addProperty("url", path.contains("://") ? path : call.url(path));
                urls.add(url);
            }
            detail.remove("photos");
            detail.add("urlList", urls);
            return Reply.ok(detail);
        });
        server.route("POST", "api/Violation/ViolationHandleH5", call -> {
            JsonObject body = call.json().getAsJsonObject();
            JsonObject violation = fleet.violation(call.customer,
                    body.has("violationId") ? body.get("violationId").getAsInt() : 0);
            if (violation == null) {
                return Reply.refuse("违章记录不存在");
            }
            int status = violation.get("status").getAsInt();
            if (status != 1 && status != 3) {
                return Reply.refuse(status == 2 ? "该违章已提交，正在审核" : "该违章已处理");
            }
            JsonArray pictures = body.has("picLists") ? body.getAsJsonArray("picLists") : new JsonArray();
            if (pictures.size() == 0) {
                return Reply.refuse("请上传处理凭证");
            }
            JsonArray photos = new JsonArray();
            for (JsonElement picture : pictures) {
                JsonObject photo = new JsonObject();
                photo.addProperty("picType", picture.getAsJsonObject().get("picType").getAsString());
                photo.addProperty("url", picture.getAsJsonObject().get("code").getAsString());
                photos.add(photo);
            }
            violation.add("photos", photos);
            violation.addProperty("status", 2);
            violation.addProperty("voucherOprNo", call.customer.get("customerNo").getAsString());
            violation.addProperty("voucherTime", now(TIME));
            violation.addProperty("reason", "");
            return Reply.ok("提交成功");
        });
        server.openRoute("GET", "admin/Violation/Add", call -> {
            JsonObject violation = new JsonObject();
            for (String key : new String[] {"vehicleNo", "violationTime", "penaltyPoints", "penaltyMoney", "address",
                    "penaltyContent"}) {
                violation.addProperty(key, call.query(key) == null ? "" : call.query(key));
            }
            violation.addProperty("status", 1);
            return Reply.ok(fleet.addViolation(fleet.of(fleet.customer(call)), violation).get("id").getAsInt());
        });
        server.openRoute("GET", "admin/Violation/Audit", call -> {
            JsonObject violation = fleet.violation(fleet.customer(call), call.queryInt("id", 0));
            if (violation == null || violation.get("status").getAsInt() != 2) {
                return Reply.refuse("没有待审核的违章");
            }
            boolean pass = "true".equals(call.query("pass"));
            violation.addProperty("status", pass ? 4 : 3);
            violation.addProperty("reason", pass ? "" : String.valueOf(call.query("reason")));
            violation.addProperty("auditOprNo", "admin");
            violation.addProperty("auditTime", now(TIME));
            return Reply.ok(violation.get("status").getAsInt());
        });

        server.route("GET", "api/Accident/List", call -> {
            int status = call.queryInt("Status", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : fleet.of(call.customer).getAsJsonArray("accidents")) {
                if (status == 0 || element.getAsJsonObject().get("status").getAsInt() == status) {
                    rows.add(element.getAsJsonObject());
                }
            }
            return Reply.ok(page(rows, call));
        });
        server.route("GET", "api/Accident/Detial", call -> {
            JsonObject accident = fleet.accident(call.customer, call.query("accidentNo"));
            if (accident == null) {
                return Reply.refuse("事故记录不存在");
            }
            JsonObject detail = accident.deepCopy();
            JsonArray pictures = new JsonArray();
            for (JsonElement photo : accident.getAsJsonArray("photos")) {
                JsonObject picture = new JsonObject();
                picture.addProperty("url", call.url(photo.getAsString()));
                pictures.add(picture);
            }
            detail.remove("photos");
            detail.add("picLists", pictures);
            return Reply.ok(detail);
        });
        server.openRoute("GET", "admin/Accident/Add", call -> {
            JsonObject accident = new JsonObject();
            for (String key : new String[] {"vehicleNo", "accidentDate", "dutyType", "driverName", "driverPhone",
                    "address", "remark"}) {
                accident.addProperty(key, call.query(key) == null ? "" : call.query(key));
            }
            accident.addProperty("status", 1);
            accident.add("photos", new JsonArray());
            return Reply.ok(fleet.addAccident(fleet.of(fleet.customer(call)), accident).get("accidentNo").getAsString());
        });
        server.openRoute("GET", "admin/Accident/Progress", call -> {
            JsonObject accident = fleet.accident(fleet.customer(call), call.query("accidentNo"));
            int status = call.queryInt("status", 0);
            if (accident == null) {
                return Reply.refuse("事故记录不存在");
            }
            if (status < 1 || status > 4) {
                return Reply.refuse("状态不正确");
            }
            accident.addProperty("status", status);
            return Reply.ok(status);
        });

        server.openRoute("GET", "admin/Gps/Position", call -> {
            JsonObject position = new JsonObject();
            position.addProperty("carNo", call.query("vehicleNo"));
            position.addProperty("latitude", Double.parseDouble(call.query("latitude")));
            position.addProperty("longitude", Double.parseDouble(call.query("longitude")));
            for (String key : new String[] {"location", "speed", "state"}) {
                position.addProperty(key, call.query(key) == null ? "" : call.query(key));
            }
            fleet.of(fleet.customer(call)).getAsJsonObject("positions").add(call.query("vehicleNo"), position);
            return Reply.ok(position);
        });
        server.openRoute("GET", "admin/Gps/Point", call -> {
            JsonObject point = new JsonObject();
            point.addProperty("latitude", Double.parseDouble(call.query("latitude")));
            point.addProperty("longitude", Double.parseDouble(call.query("longitude")));
            point.addProperty("time", call.query("time"));
            JsonObject tracks = fleet.of(fleet.customer(call)).getAsJsonObject("tracks");
            if (!tracks.has(call.query("vehicleNo"))) {
                tracks.add(call.query("vehicleNo"), new JsonArray());
            }
            tracks.getAsJsonArray(call.query("vehicleNo")).add(point);
            return Reply.ok(point);
        });
        server.openRoute("GET", "admin/Insure/Add", call -> fleet.addReminder(call, "insurances",
                "carNo", "insureName", "type", "vehicleTypeName", "endTime"));
        server.openRoute("GET", "admin/Inspection/Add", call -> fleet.addReminder(call, "inspections",
                "vehicleNo", "name", "inspectionExpireTime"));
        server.openRoute("GET", "admin/Maintain/Add", call -> fleet.addReminder(call, "maintains",
                "vehicleNo", "name", "gpsMile", "nextMaintainMile"));
    }

    /** The customer an admin call names with {@code tel}; an unknown phone fails the call. */
    private JsonObject customer(Call call) {
        JsonObject customer = state.customers.get(call.query("tel"));
        if (customer == null) {
            throw new IllegalArgumentException("no customer " + call.query("tel"));
        }
        return customer;
    }

    /** The customer's fleet, made from the customer's seed on first access. */
    private JsonObject of(JsonObject customer) {
        String phone = customer.get("phone").getAsString();
        JsonObject fleet = fleets.get(phone);
        if (fleet == null) {
            JsonObject seed = state.seed.getAsJsonObject("fleet").getAsJsonObject(phone);
            if (seed == null) {
                seed = new JsonObject();
                seed.add("tracks", new JsonObject());
                for (String kind : new String[] {"positions", "violations", "accidents", "insurances", "inspections",
                        "maintains"}) {
                    seed.add(kind, new JsonArray());
                }
            }
            fleet = new JsonObject();
            fleet.add("positions", new JsonObject());
            for (JsonElement position : seed.getAsJsonArray("positions")) {
                fleet.getAsJsonObject("positions").add(position.getAsJsonObject().get("carNo").getAsString(),
                        position.deepCopy());
            }
            fleet.add("tracks", new JsonObject());
            for (Map.Entry<String, JsonElement> track : seed.getAsJsonObject("tracks").entrySet()) {
                JsonArray points = new JsonArray();
                for (JsonElement element : track.getValue().getAsJsonArray()) {
                    JsonObject point = element.getAsJsonObject().deepCopy();
                    point.addProperty("time", format(ago(point.remove("minutesAgo").getAsLong() * 60000L), TIME));
                    points.add(point);
                }
                fleet.getAsJsonObject("tracks").add(track.getKey(), points);
            }
            fleet.add("violations", new JsonArray());
            for (JsonElement element : seed.getAsJsonArray("violations")) {
                JsonObject violation = element.getAsJsonObject().deepCopy();
                violation.addProperty("violationTime",
                        format(ago(violation.remove("daysAgo").getAsLong() * 86400000L), "yyyy-MM-dd HH:mm"));
                addViolation(fleet, violation);
            }
            fleet.add("accidents", new JsonArray());
            for (JsonElement element : seed.getAsJsonArray("accidents")) {
                JsonObject accident = element.getAsJsonObject().deepCopy();
                accident.addProperty("accidentDate",
                        format(ago(accident.remove("daysAgo").getAsLong() * 86400000L), "yyyy-MM-dd HH:mm"));
                addAccident(fleet, accident);
            }
            String[][] reminders = {{"insurances", "endTime"}, {"inspections", "inspectionExpireTime"},
                    {"maintains", null}};
            for (String[] kind : reminders) {
                JsonArray rows = new JsonArray();
                for (JsonElement element : seed.getAsJsonArray(kind[0])) {
                    JsonObject row = element.getAsJsonObject().deepCopy();
                    if (kind[1] != null) {
                        row.addProperty(kind[1], format(ago(-row.remove("daysFromNow").getAsLong() * 86400000L), DAY));
                    }
                    rows.add(row);
                }
                fleet.add(kind[0], rows);
            }
            fleets.put(phone, fleet);
        }
        return fleet;
    }

    /** Adds a violation (newest first) with an id of its own; violationId is the same id. */
    private JsonObject addViolation(JsonObject fleet, JsonObject violation) {
        int id = nextId++;
        violation.addProperty("id", id);
        violation.addProperty("violationId", id);
        if (!violation.has("photos")) {
            violation.add("photos", new JsonArray());
        }
        if (!violation.has("storeName")) {
            violation.addProperty("storeName", "");
        }
        JsonArray violations = fleet.getAsJsonArray("violations");
        JsonArray sorted = new JsonArray();
        sorted.add(violation);
        sorted.addAll(violations);
        fleet.add("violations", sorted);
        return violation;
    }

    /** Adds an accident (newest first) with an accident number of its own. */
    private JsonObject addAccident(JsonObject fleet, JsonObject accident) {
        accident.addProperty("accidentNo", String.format("SG2026%06d", nextId++));
        JsonArray sorted = new JsonArray();
        sorted.add(accident);
        sorted.addAll(fleet.getAsJsonArray("accidents"));
        fleet.add("accidents", sorted);
        return accident;
    }

    private JsonObject violation(JsonObject customer, int id) {
        for (JsonElement element : of(customer).getAsJsonArray("violations")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject accident(JsonObject customer, String accidentNo) {
        for (JsonElement element : of(customer).getAsJsonArray("accidents")) {
            if (element.getAsJsonObject().get("accidentNo").getAsString().equals(accidentNo)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The caller's reminders of one kind, of the vehicle named by VehicleNo (all when left out),
     * with their flags worked out for today: isOverDue once the end or expiry date has passed,
     * isNeedMaintain once the GPS mileage reaches the next maintenance mileage.
     */
    private List<JsonObject> reminders(Call call, String kind, String plateKey) {
        String plate = call.query("VehicleNo");
        String today = now(DAY);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : of(call.customer).getAsJsonArray(kind)) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            if (plate != null && !plate.isEmpty() && !plate.equals(row.get(plateKey).getAsString())) {
                continue;
            }
            if (row.has("endTime")) {
                row.addProperty("isOverDue", row.get("endTime").getAsString().compareTo(today) < 0);
            } else if (row.has("inspectionExpireTime")) {
                row.addProperty("isOverDue", row.get("inspectionExpireTime").getAsString().compareTo(today) < 0);
            } else {
                row.addProperty("isNeedMaintain",
                        Double.parseDouble(row.get("gpsMile").getAsString())
                                >= Double.parseDouble(row.get("nextMaintainMile").getAsString()));
            }
            rows.add(row);
        }
        return rows;
    }

    private Reply addReminder(Call call, String kind, String... keys) {
        JsonObject row = new JsonObject();
        for (String key : keys) {
            if (call.query(key) == null || call.query(key).isEmpty()) {
                return Reply.refuse("缺少" + key);
            }
            row.addProperty(key, call.query(key));
        }
        of(customer(call)).getAsJsonArray(kind).add(row);
        return Reply.ok(row);
    }

    /** One page of rows: pageIndex counts from 1, pageSize defaults to 10 (names in any case). */
    private static JsonArray page(List<JsonObject> rows, Call call) {
        int size = Math.max(1, call.queryInt("pageSize", 10));
        int index = Math.max(1, call.queryInt("pageIndex", 1));
        JsonArray page = new JsonArray();
        for (int i = (index - 1) * size; i < rows.size() && i < index * size; i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    private static Date ago(long millis) {
        return new Date(System.currentTimeMillis() - millis);
    }

    private static String now(String pattern) {
        return format(new Date(), pattern);
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    private static Date parse(String text, String pattern) {
        try {
            return text == null ? null : new SimpleDateFormat(pattern).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
