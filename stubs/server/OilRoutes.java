// Part of the stand-in for the app's backend (see StubServer): oil discounts and oil orders.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The endpoints of this part; their data is under "oil" in seed.json: the gas stations (gasId,
 * gasName, gasAddess, gasLogoSmall, lat, lng, and their oils: a kind such as 汽油 with its oil
 * numbers, each with priceYfq (the app's price), priceNational (国标价), priceStation (the
 * station's own price) and its guns), the distance within which a station is near
 * ("radiusKm"), and the oil orders by customer phone.
 *
 * <ul>
 * <li>api/Oil/List (oilType, default 92; sortType 1 distance, 2 price; lng, lat): the stations near
 * the position that sell that oil number, with its prices and the distance in km.</li>
 * <li>api/Oil/Get (gasId): a station with its oil kinds, numbers, prices and guns.</li>
 * <li>api/Oil/Pay (gasId, gunNo): an oil order 待支付 at that gun's oil number, answered with the
 * address of its pay page (oil/pay?orderNo=, which shows the order).</li>
 * <li>api/Oil/GetOrder (status 0 all, 1 paid, 5 refunded): the caller's oil orders, newest first.</li>
 * </ul>
 * The stations answer on either base URL (the app reaches the list and orders through its oil API
 * and the rest through the main one). Orders are the caller's (by the token); mobileNo is the
 * phone the app stored and is not needed.
 *
 * <p>Back office (the pay page's gateway): admin/Oil/Paid?orderNo=&amp;amount= pays a pending
 * order (the litres follow from the price), admin/Oil/Refund?orderNo= refunds a paid one.
 */
public class OilRoutes {

    private static final int PENDING = 2;
    private static final int PAID = 1;
    private static final int REFUNDED = 5;

    static void register(StubServer server, State state) {
        JsonObject seed = state.seed.getAsJsonObject("oil");
        List<JsonObject> stations = BillRoutes.each(seed.getAsJsonArray("stations").deepCopy());
        double radiusKm = seed.get("radiusKm").getAsDouble();
        Map<String, JsonArray> orders = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("orders").entrySet()) {
            orders.put(entry.getKey(), entry.getValue().getAsJsonArray().deepCopy());
        }
        int[] nextOrderNo = {1};

        server.route("GET", "api/Oil/List", call -> {
            String oilType = BillRoutes.text(call.query("oilType"));
            if (oilType.isEmpty()) {
                oilType = "92";
            }
            int sortType = call.queryInt("sortType", 1);
            double lat = BillRoutes.number(call.query("lat"));
            double lng = BillRoutes.number(call.query("lng"));
            boolean known = false;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject station : stations) {
                JsonObject oil = oilNumber(station, oilType);
                if (oil == null) {
                    continue;
                }
                known = true;
                double distance = distanceKm(lat, lng, station.get("lat").getAsDouble(), station.get("lng").getAsDouble());
                if (distance > radiusKm) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("gasId", BillRoutes.field(station, "gasId"));
                row.addProperty("gasName", BillRoutes.field(station, "gasName"));
                row.addProperty("gasAddess", BillRoutes.field(station, "gasAddess"));
                row.addProperty("priceYfq", BillRoutes.money(price(oil, "priceYfq")));
                row.addProperty("reducePrice", BillRoutes.money(price(oil, "priceNational") - price(oil, "priceYfq")));
                row.addProperty("priceOfficial", BillRoutes.money(price(oil, "priceNational")));
                row.addProperty("distance", Math.round(distance * 100) / 100.0);
                rows.add(row);
            }
            if (!known) {
                return Reply.refuse("不支持的油号");
            }
            rows.sort(sortType == 2
                    ? Comparator.comparingDouble((JsonObject row) -> row.get("priceYfq").getAsDouble())
                            .thenComparingDouble(row -> row.get("distance").getAsDouble())
                    : Comparator.comparingDouble((JsonObject row) -> row.get("distance").getAsDouble()));
            JsonArray list = State.none();
            rows.forEach(list::add);
            return Reply.ok(list);
        });
        server.route("GET", "api/Oil/Get", call -> {
            JsonObject station = station(stations, call.query("gasId"));
            if (station == null) {
                return Reply.refuse("油站不存在");
            }
            JsonObject detail = new JsonObject();
            for (String key : new String[] {"gasName", "gasAddess", "gasLogoSmall"}) {
                detail.addProperty(key, BillRoutes.field(station, key));
            }
            JsonArray oils = new JsonArray();
            for (JsonObject kind : BillRoutes.each(station.getAsJsonArray("oils"))) {
                JsonArray children = new JsonArray();
                for (JsonObject oil : BillRoutes.each(kind.getAsJsonArray("children"))) {
                    JsonObject child = new JsonObject();
                    child.addProperty("name", BillRoutes.field(oil, "name"));
                    child.addProperty("priceYfq", BillRoutes.money(price(oil, "priceYfq")));
                    child.addProperty("reducePriceGun", BillRoutes.money(price(oil, "priceNational") - price(oil, "priceYfq")));
                    child.addProperty("reducePriceOfficial", BillRoutes.money(price(oil, "priceStation") - price(oil, "priceYfq")));
                    JsonArray gunNos = new JsonArray();
                    for (JsonElement gun : oil.getAsJsonArray("guns")) {
                        JsonObject gunNo = new JsonObject();
                        gunNo.addProperty("name", gun.getAsString());
                        gunNos.add(gunNo);
                    }
                    child.add("gunNos", gunNos);
                    children.add(child);
                }
                JsonObject out = new JsonObject();
                out.addProperty("name", BillRoutes.field(kind, "name"));
                out.add("children", children);
                oils.add(out);
            }
            detail.add("oils", oils);
            return Reply.ok(detail);
        });
        server.route("GET", "api/Oil/Pay", call -> {
            JsonObject station = station(stations, call.query("gasId"));
            if (station == null) {
                return Reply.refuse("油站不存在");
            }
            String gunNo = BillRoutes.text(call.query("gunNo"));
            JsonObject oil = null;
            for (JsonObject kind : BillRoutes.each(station.getAsJsonArray("oils"))) {
                for (JsonObject candidate : BillRoutes.each(kind.getAsJsonArray("children"))) {
                    for (JsonElement gun : candidate.getAsJsonArray("guns")) {
                        if (gun.getAsString().equals(gunNo)) {
                            oil = candidate;
                        }
                    }
                }
            }
            if (oil == null) {
                return Reply.refuse("油枪号不存在");
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", String.format("JY%s%04d", BillRoutes.now().replaceAll("\\D", "").substring(0, 8), nextOrderNo[0]++));
            order.addProperty("gasId", BillRoutes.field(station, "gasId"));
            order.addProperty("gasName", BillRoutes.field(station, "gasName"));
            order.addProperty("oilNo", BillRoutes.field(oil, "name"));
            order.addProperty("gunNo", gunNo);
            order.addProperty("price", price(oil, "priceYfq"));
            order.addProperty("status", PENDING);
            order.addProperty("amountPay", "0.00");
            order.addProperty("litre", "0.00");
            order.addProperty("createTime", BillRoutes.now());
            order.addProperty("payTime", "");
            order.addProperty("refundTime", "");
            orders.computeIfAbsent(call.phone(), p -> new JsonArray()).add(order);
            return Reply.ok(call.url("oil/pay?orderNo=" + order.get("orderNo").getAsString()));
        });
        server.route("GET", "api/Oil/GetOrder", call -> {
            int status = call.queryInt("status", 0);
            List<JsonObject> mine = BillRoutes.each(orders.get(call.phone()));
            JsonArray list = State.none();
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject order = mine.get(i);
                if (status == 0 || order.get("status").getAsInt() == status) {
                    JsonObject row = order.deepCopy();
                    row.addProperty("orderStatusName", statusName(order.get("status").getAsInt()));
                    list.add(row);
                }
            }
            return Reply.ok(list);
        });

        server.openRoute("GET", "oil/pay", call -> {
            JsonObject order = order(orders, call.query("orderNo"));
            return order == null ? Reply.refuse("订单不存在") : Reply.ok(order);
        });
        server.openRoute("GET", "admin/Oil/Paid", call -> {
            JsonObject order = order(orders, call.query("orderNo"));
            double amount = BillRoutes.number(call.query("amount"));
            if (order == null || order.get("status").getAsInt() != PENDING) {
                return Reply.refuse("没有待支付的订单");
            }
            if (!(amount > 0)) {
                return Reply.refuse("支付金额不正确");
            }
            order.addProperty("status", PAID);
            order.addProperty("amountPay", BillRoutes.money(amount));
            order.addProperty("litre", BillRoutes.money(amount / order.get("price").getAsDouble()));
            order.addProperty("payTime", BillRoutes.now());
            return Reply.ok(order);
        });
        server.openRoute("GET", "admin/Oil/Refund", call -> {
            JsonObject order = order(orders, call.query("orderNo"));
            if (order == null || order.get("status").getAsInt() != PAID) {
                return Reply.refuse("没有可退款的订单");
            }
            order.addProperty("status", REFUNDED);
            order.addProperty("refundTime", BillRoutes.now());
            return Reply.ok(order);
        });
    }

    private static String statusName(int status) {
        return status == PAID ? "已支付" : status == REFUNDED ? "已退款" : "待支付";
    }

    private static JsonObject station(List<JsonObject> stations, String gasId) {
        for (JsonObject station : stations) {
            if (BillRoutes.field(station, "gasId").equals(gasId)) {
                return station;
            }
        }
        return null;
    }

    /** The station's oil number of that name (e.g. "92", "国四0", "CNG"), or null. */
    private static JsonObject oilNumber(JsonObject station, String name) {
        for (JsonObject kind : BillRoutes.each(station.getAsJsonArray("oils"))) {
            for (JsonObject oil : BillRoutes.each(kind.getAsJsonArray("children"))) {
                if (BillRoutes.field(oil, "name").equals(name)) {
                    return oil;
                }
            }
        }
        return null;
    }

    private static JsonObject order(Map<String, JsonArray> orders, String orderNo) {
        for (JsonArray list : orders.values()) {
            for (JsonObject order : BillRoutes.each(list)) {
                if (BillRoutes.field(order, "orderNo").equals(orderNo)) {
                    return order;
                }
            }
        }
        return null;
    }

    private static double price(JsonObject oil, String key) {
        return oil.get(key).getAsDouble();
    }

    /** The great-circle distance between two positions, in km. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
