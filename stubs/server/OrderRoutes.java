// Part of the stand-in for the app's backend (see StubServer): lease orders and HGC orders, contracts to sign, the customer's vehicles.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The endpoints of this part; their data is under "orders" in seed.json.
 *
 * <p>This class owns the order store: every customer's lease orders and HGC orders, kept as the
 * JSON objects the app's beans read (one object holds both the list row and the detail keys).
 * The seeded customers' orders are the seed's ("lease" and "hgc", by phone), given ids and order
 * numbers as the server starts; any other customer starts with none. Other parts add and read
 * orders through the public static methods ({@link #addLeaseOrder}, {@link #addHgcOrder},
 * {@link #leaseOrders}, {@link #hgcOrders}, {@link #leaseOrder}, {@link #hgcOrder}); the orders
 * VehicleRoutes books in its own lists are taken in on each access.
 *
 * <ul>
 * <li>GET api/Order/List?status&amp;pageIndex&amp;pageSize: lease orders of a status (0 all: 1 预约中,
 * 2 待取车, 3 待还车, 4 待结算, 5 已完成, 6 已取消), paged.
 * <li>GET api/Order/Get?id: one lease order as LeaseOrderDetail.
 * <li>POST api/Order/CancelOrder (SubmitCancelOrder): a booking (status 1) is cancelled with its
 * reason (1 计划有变, 2 不需要用车, 3 其他) and remark; any other status is refused.
 * <li>GET api/HgcOrder/OrderList?status: HGC orders of a status (0 all: 1 待确认, 2 待采购, 3 采购中,
 * 4 待取车, 5 已完成, 6 已取消, 7 不通过); the deposit (status 1) and the first money (status 2)
 * are offered until paid (a paid Pay/PayApp payment of type Hgc, see BillRoutes).
 * <li>GET api/HgcOrder/OrderDetail?id, GET api/HgcOrder/PurchaseDetail?orderNo (the purchase steps,
 * the seed's "hgcWorkFlow", with the ones reached).
 * <li>GET api/Contract/Sign?contractId: the address of the signing page.
 * <li>GET api/Order/VehicleDownList?name and api/Customer/VehicleDownList?name: the customer's
 * trucks on lease (status 3), id = lease order id, name = plate, narrowed to plates holding name.
 * </ul>
 * Back office (open): admin/Order/Confirm?orderNo (1 to 2; an electronic contract gets its id),
 * admin/Order/Handover?orderNo&amp;vehicleNo (2 to 3), admin/Order/TakeBack?orderNo (3 to 4),
 * admin/Order/Settle?orderNo (4 to 5); admin/HgcOrder/Confirm?orderNo (1 to 2, deposit paid; an
 * electronic contract gets its id),
 * admin/HgcOrder/Purchase?orderNo (2 to 3, first money paid; the first step is reached),
 * admin/HgcOrder/Step?orderNo&amp;remark (the next purchase step is reached),
 * admin/HgcOrder/Arrive?orderNo&amp;vehicleNo (3 to 4), admin/HgcOrder/Handover?orderNo&amp;takeMile
 * (4 to 5), admin/HgcOrder/Reject?orderNo&amp;reason (1 to 7).
 */
public class OrderRoutes {

    private static State state;
    /** Lease orders by customer phone, newest first. */
    private static final Map<String, List<JsonObject>> LEASE = new HashMap<>();
    /** HGC orders by customer phone, newest first. */
    private static final Map<String, List<JsonObject>> HGC = new HashMap<>();
    private static int nextId;

    static void register(StubServer server, State state) {
        synchronized (OrderRoutes.class) {
            OrderRoutes.state = state;
            LEASE.clear();
            HGC.clear();
            nextId = 1;
            fromSeed("lease", "ZL", LEASE);
            fromSeed("hgc", "HGC", HGC);
        }
        server.route("GET", "api/Order/List", call -> {
            int status = call.queryInt("status", 0);
            List<JsonObject> selected = new ArrayList<>();
            for (JsonObject order : leaseOrders(call.phone())) {
                if (status == 0 || order.get("status").getAsInt() == status) {
                    selected.add(order);
                }
            }
            return Reply.ok(page(selected, call.queryInt("pageIndex", 1), call.queryInt("pageSize", 10)));
        });
        server.route("GET", "api/Order/Get", call -> {
            JsonObject order = leaseOrder(call.phone(), call.queryInt("id", 0));
            return order == null ? Reply.refuse("订单不存在") : Reply.ok(order);
        });
        server.route("POST", "api/Order/CancelOrder", call -> {
            JsonObject body = call.json().getAsJsonObject();
            JsonObject order = leaseOrder(call.phone(), text(body, "orderNo"));
            if (order == null) {
                return Reply.refuse("订单不存在");
            }
            if (order.get("status").getAsInt() != 1) {
                return Reply.refuse("订单已" + order.get("statusName").getAsString() + "，不能取消");
            }
            int reason = body.has("reason") ? body.get("reason").getAsInt() : 0;
            if (reason < 1 || reason > CANCEL_REASONS.length) {
                return Reply.refuse("请选择取消原因");
            }
            order.addProperty("cancelReason", CANCEL_REASONS[reason - 1]);
            order.addProperty("cancelRemark", text(body, "remark"));
            setLeaseStatus(order, 6);
            return Reply.ok("取消成功");
        });
        server.route("GET", "api/HgcOrder/OrderList", call -> {
            int status = call.queryInt("status", 0);
            JsonArray selected = State.none();
            for (JsonObject order : hgcOrders(call.phone())) {
                if (status == 0 || order.get("status").getAsInt() == status) {
                    selected.add(order);
                }
            }
            return Reply.ok(selected);
        });
        server.route("GET", "api/HgcOrder/OrderDetail", call -> {
            JsonObject order = hgcOrder(call.phone(), call.queryInt("id", 0));
            return order == null ? Reply.refuse("订单不存在") : Reply.ok(order);
        });
        server.route("GET", "api/HgcOrder/PurchaseDetail", call -> {
            JsonObject order = hgcOrder(call.phone(), String.valueOf(call.query("orderNo")));
            if (order == null) {
                return Reply.refuse("订单不存在");
            }
            JsonObject schedule = new JsonObject();
            schedule.add("orderNo", order.get("orderNo"));
            schedule.add("name", order.get("name"));
            schedule.add("workFlowList", order.get("workFlowList"));
            return Reply.ok(schedule);
        });
        server.route("GET", "api/Contract/Sign", call -> {
            String contractId = call.query("contractId");
            if (contractId == null || contractId.trim().isEmpty()) {
                return Reply.refuse("合同ID为空");
            }
            String phone = call.phone();
            // The customer's own contracts only: those of its orders and those sent to it (ProfileRoutes).
            if (find(leaseOrders(phone), "contractId", contractId.trim()) == null
                    && find(hgcOrders(phone), "contractId", contractId.trim()) == null
                    && find(ProfileRoutes.contracts(phone), "contractId", contractId.trim()) == null) {
                return Reply.refuse("合同不存在");
            }
            return Reply.ok(call.url("contract/sign?contractId=" + contractId.trim()));
        });
        StubServer.Handler vehicleList = call -> {
            String name = call.query("name") == null ? "" : call.query("name").trim();
            JsonArray selected = State.none();
            for (JsonObject vehicle : vehicles(call.phone())) {
                if (vehicle.get("name").getAsString().contains(name)) {
                    selected.add(vehicle);
                }
            }
            return Reply.ok(selected);
        };
        server.route("GET", "api/Order/VehicleDownList", vehicleList);
        server.route("GET", "api/Customer/VehicleDownList", vehicleList);

        // Back office: a booking is confirmed, the truck handed over, taken back, the order settled.
        server.openRoute("GET", "admin/Order/Confirm", call -> moveLease(call, 1, 2));
        server.openRoute("GET", "admin/Order/Handover", call -> moveLease(call, 2, 3));
        server.openRoute("GET", "admin/Order/TakeBack", call -> moveLease(call, 3, 4));
        server.openRoute("GET", "admin/Order/Settle", call -> moveLease(call, 4, 5));
        // Back office: an HGC order is confirmed (deposit paid), bought (first money paid), its
        // purchase steps recorded, the truck arrives and is handed over; or the order is refused.
        server.openRoute("GET", "admin/HgcOrder/Confirm", call -> moveHgc(call, 1, 2));
        server.openRoute("GET", "admin/HgcOrder/Purchase", call -> moveHgc(call, 2, 3));
        server.openRoute("GET", "admin/HgcOrder/Step", call -> {
            JsonObject order = anyHgcOrder(call.query("orderNo"));
            if (order == null) {
                return Reply.refuse("订单不存在");
            }
            if (order.get("status").getAsInt() != 3) {
                return Reply.refuse("订单不在采购中");
            }
            for (JsonElement step : order.getAsJsonArray("workFlowList")) {
                JsonObject flow = step.getAsJsonObject();
                if (flow.get("status").getAsInt() != 1) {
                    reach(flow, call.query("remark"));
                    return Reply.ok(order);
                }
            }
            return Reply.refuse("采购步骤已全部完成");
        });
        server.openRoute("GET", "admin/HgcOrder/Arrive", call -> moveHgc(call, 3, 4));
        server.openRoute("GET", "admin/HgcOrder/Handover", call -> moveHgc(call, 4, 5));
        server.openRoute("GET", "admin/HgcOrder/Reject", call -> moveHgc(call, 1, 7));

        // A paid HGC deposit (status 1) or first money (status 2): the gateway's notice, through
        // the payments of BillRoutes (type Hgc, no bill number, orderId the order number).
        BillRoutes.onPaid(state, "Hgc", payment -> {
            if (!payment.get("billNo").getAsString().isEmpty()) {
                return;
            }
            JsonObject order = hgcOrder(payment.get("phone").getAsString(), payment.get("orderId").getAsString());
            if (order == null) {
                return;
            }
            int status = order.get("status").getAsInt();
            if (status == 1) {
                order.addProperty("depositPaid", true);
            } else if (status == 2) {
                order.addProperty("firstMoneyPaid", true);
            }
            completeHgc(order);
        });
    }

    /** Reasons of SubmitCancelOrder.reason 1, 2, 3, as the cancel dialog shows them. */
    private static final String[] CANCEL_REASONS = {"计划有变", "不需要用车", "其他"};
    private static final String[] LEASE_STATUS = {"", "预约中", "待取车", "待还车", "待结算", "已完成", "已取消"};
    private static final String[] HGC_STATUS = {"", "待确认", "待采购", "采购中", "待取车", "已完成", "已取消", "不通过"};

    /** The customer's vehicles on lease (picked up, not yet returned): id = lease order id, name = plate. */
    public static synchronized List<JsonObject> vehicles(String customerPhone) {
        List<JsonObject> vehicles = new ArrayList<>();
        for (JsonObject order : leaseOrders(customerPhone)) {
            if (order.get("status").getAsInt() == 3 && !text(order, "vehicleNo").isEmpty()) {
                JsonObject vehicle = new JsonObject();
                vehicle.add("id", order.get("id"));
                vehicle.add("name", order.get("vehicleNo"));
                vehicles.add(vehicle);
            }
        }
        return vehicles;
    }

    /** Sets a lease order's status, its name and the actions it allows. */
    public static synchronized void setLeaseStatus(JsonObject order, int status) {
        order.addProperty("status", status);
        order.addProperty("statusName", LEASE_STATUS[status]);
        order.addProperty("lastModifyTime", now());
        order.addProperty("isCanRelet", status == 3);
        order.addProperty("isCanBreak", status == 3 && !order.has("breakInfo"));
    }

    private static Reply moveLease(Call call, int from, int to) {
        JsonObject order = null;
        for (List<JsonObject> orders : LEASE.values()) {
            if (order == null) {
                order = find(orders, "orderNo", String.valueOf(call.query("orderNo")));
            }
        }
        if (order == null) {
            return Reply.refuse("订单不存在");
        }
        if (order.get("status").getAsInt() != from) {
            return Reply.refuse("订单状态为" + order.get("statusName").getAsString() + "，不能办理");
        }
        if (to == 2 && "电子合同".equals(text(order, "contractType")) && text(order, "contractId").isEmpty()) {
            // A confirmed booking gets its electronic contract to sign.
            order.addProperty("contractId", "HT" + order.get("orderNo").getAsString());
        }
        if (to == 3) {
            String vehicleNo = call.query("vehicleNo");
            if (vehicleNo == null || vehicleNo.trim().isEmpty()) {
                return Reply.refuse("请填写车牌号");
            }
            order.addProperty("vehicleNo", vehicleNo.trim());
        }
        setLeaseStatus(order, to);
        return Reply.ok(order);
    }

    private static JsonObject anyHgcOrder(String orderNo) {
        for (List<JsonObject> orders : HGC.values()) {
            JsonObject order = find(orders, "orderNo", String.valueOf(orderNo));
            if (order != null) {
                return order;
            }
        }
        return null;
    }

    private static Reply moveHgc(Call call, int from, int to) {
        JsonObject order = anyHgcOrder(call.query("orderNo"));
        if (order == null) {
            return Reply.refuse("订单不存在");
        }
        if (order.get("status").getAsInt() != from) {
            return Reply.refuse("订单状态为" + order.get("statusName").getAsString() + "，不能办理");
        }
        if (to == 2 && !order.get("depositPaid").getAsBoolean()) {
            return Reply.refuse("定金未支付");
        }
        if (to == 2 && "电子合同".equals(text(order, "contractType")) && text(order, "contractId").isEmpty()) {
            // A confirmed order gets its electronic contract to sign, as a lease booking does.
            order.addProperty("contractId", "HT" + order.get("orderNo").getAsString());
        }
        if (to == 3 && !order.get("firstMoneyPaid").getAsBoolean()) {
            return Reply.refuse("首付尾款未支付");
        }
        if (to == 3) {
            reach(order.getAsJsonArray("workFlowList").get(0).getAsJsonObject(), "");
        }
        if (to == 4) {
            String vehicleNo = call.query("vehicleNo");
            if (vehicleNo == null || vehicleNo.trim().isEmpty()) {
                return Reply.refuse("请填写车牌号");
            }
            order.addProperty("vehicleNo", vehicleNo.trim());
        }
        if (to == 5) {
            order.addProperty("takeDate", now().substring(0, 10));
            order.addProperty("takeMile", call.query("takeMile") == null ? "0" : call.query("takeMile").trim());
        }
        if (to == 7) {
            String reason = call.query("reason");
            if (reason == null || reason.trim().isEmpty()) {
                return Reply.refuse("请填写不通过原因");
            }
            order.addProperty("notPassReason", reason.trim());
        }
        order.addProperty("status", to);
        completeHgc(order);
        return Reply.ok(order);
    }

    private static void reach(JsonObject flow, String remark) {
        flow.addProperty("status", 1);
        flow.addProperty("time", now());
        if (remark != null && !remark.trim().isEmpty()) {
            flow.addProperty("remark", remark.trim());
        }
    }

    /** Rows {@code pageSize} at a time, page 1 first; past the end an empty list. */
    static JsonArray page(List<JsonObject> rows, int pageIndex, int pageSize) {
        JsonArray page = State.none();
        int size = pageSize > 0 ? pageSize : 10;
        for (int i = Math.max(0, (pageIndex - 1) * size); i < rows.size() && i < pageIndex * size; i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString().trim() : "";
    }

    /** The lease orders of a customer (by phone), newest first; the list itself, not a copy. */
    public static synchronized List<JsonObject> leaseOrders(String customerPhone) {
        List<JsonObject> orders = LEASE.computeIfAbsent(customerPhone, phone -> new ArrayList<>());
        absorb(orders, VehicleRoutes.leaseOrders.get(customerPhone), true);
        return orders;
    }

    /** The HGC orders of a customer (by phone), newest first; the list itself, not a copy. */
    public static synchronized List<JsonObject> hgcOrders(String customerPhone) {
        List<JsonObject> orders = HGC.computeIfAbsent(customerPhone, phone -> new ArrayList<>());
        absorb(orders, VehicleRoutes.hgcOrders.get(customerPhone), false);
        return orders;
    }

    /**
     * Adds a new lease order (a booking: status 1 预约中) for the customer. {@code order} holds
     * the keys of LeaseTruckOrderList / LeaseOrderDetail that the caller knows (name, vehicleTypeImg,
     * displacement, shopName, address, startTime, endTime, days, deposit, totalAmount, totalService,
     * noDeductible, stagingMethod ...); id, orderNo, createTime, status and the keys the
     * screens need are filled in. Returns the stored order.
     */
    public static synchronized JsonObject addLeaseOrder(String customerPhone, JsonObject order) {
        JsonObject stored = order.deepCopy();
        int id = nextId++;
        stored.addProperty("id", id);
        stored.addProperty("orderNo", number("ZL", id));
        stored.addProperty("customerNo", customerPhone);
        if (!stored.has("createTime")) {
            stored.addProperty("createTime", now());
        }
        if (!stored.has("status")) {
            stored.addProperty("status", 1);
        }
        leaseOrders(customerPhone).add(0, completeLease(stored));
        return stored;
    }

    /**
     * Adds a new HGC order (status 1: waiting for the deposit) for the customer. {@code order}
     * holds the keys of HgcTruckOrderList / HgcOrderDetail that the caller knows (name, img or
     * code, supplierName, shopName, address, ratedLoad, cargoLength/Width/Heigh, downPayments,
     * deposit, firstMoney, stagingNum ...); id, orderNo, createTime, status and the rest are
     * filled in. Returns the stored order.
     */
    public static synchronized JsonObject addHgcOrder(String customerPhone, JsonObject order) {
        JsonObject stored = order.deepCopy();
        int id = nextId++;
        stored.addProperty("id", id);
        stored.addProperty("orderNo", number("HGC", id));
        if (!stored.has("createTime")) {
            stored.addProperty("createTime", now());
        }
        if (!stored.has("status")) {
            stored.addProperty("status", 1);
        }
        hgcOrders(customerPhone).add(0, completeHgc(stored));
        return stored;
    }

    /** The customer's lease order with that id, or null. */
    public static synchronized JsonObject leaseOrder(String customerPhone, int id) {
        return find(leaseOrders(customerPhone), "id", String.valueOf(id));
    }

    /** The customer's lease order with that order number, or null. */
    public static synchronized JsonObject leaseOrder(String customerPhone, String orderNo) {
        return find(leaseOrders(customerPhone), "orderNo", orderNo);
    }

    /** The customer's HGC order with that id, or null. */
    public static synchronized JsonObject hgcOrder(String customerPhone, int id) {
        return find(hgcOrders(customerPhone), "id", String.valueOf(id));
    }

    /** The customer's HGC order with that order number, or null. */
    public static synchronized JsonObject hgcOrder(String customerPhone, String orderNo) {
        return find(hgcOrders(customerPhone), "orderNo", orderNo);
    }

    /**
     * Takes into the store the orders that VehicleRoutes booked (it keeps them in its own lists):
     * each one not yet here goes to the front, newest first, completed as ours are. The objects
     * are shared, so a later change here shows there too.
     */
    private static void absorb(List<JsonObject> orders, List<JsonObject> booked, boolean lease) {
        if (booked == null) {
            return;
        }
        synchronized (VehicleRoutes.class) {
            for (int i = booked.size() - 1; i >= 0; i--) {
                JsonObject order = booked.get(i);
                if (find(orders, "orderNo", order.get("orderNo").getAsString()) == null) {
                    orders.add(0, lease ? completeLease(order) : completeHgc(order));
                }
            }
        }
    }

    private static JsonObject find(List<JsonObject> orders, String key, String value) {
        for (JsonObject order : orders) {
            if (order.has(key) && order.get(key).getAsString().equals(value)) {
                return order;
            }
        }
        return null;
    }

    /** The seed's orders under {@code key}, by customer phone, each with an id and order number of its own. */
    private static void fromSeed(String key, String prefix, Map<String, List<JsonObject>> into) {
        JsonObject seeded = state.seed.getAsJsonObject("orders").getAsJsonObject(key);
        for (Map.Entry<String, JsonElement> customer : seeded.entrySet()) {
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement element : customer.getValue().getAsJsonArray()) {
                JsonObject order = element.getAsJsonObject().deepCopy();
                shiftDates(order, daysSinceSeed());
                int id = nextId++;
                order.addProperty("id", id);
                order.addProperty("orderNo", number(prefix, id));
                orders.add("lease".equals(key) ? completeLease(order) : completeHgc(order));
            }
            into.put(customer.getKey(), orders);
        }
    }

    /** Days from the seed's "seedDay" to today: seeded orders keep their place relative to now. */
    private static long daysSinceSeed() {
        JsonElement seedDay = state.seed.getAsJsonObject("orders").get("seedDay");
        return seedDay == null ? 0
                : ChronoUnit.DAYS.between(LocalDate.parse(seedDay.getAsString()), LocalDate.now());
    }

    /** Moves every "yyyy-MM-dd..." text in the object (and the objects and arrays inside) by days. */
    private static void shiftDates(JsonElement element, long days) {
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                shiftDates(item, days);
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                String text = value.isJsonPrimitive() ? value.getAsString() : "";
                if (value.isJsonPrimitive() && text.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
                    entry.setValue(new JsonPrimitive(
                            LocalDate.parse(text.substring(0, 10)).plusDays(days) + text.substring(10)));
                } else {
                    shiftDates(value, days);
                }
            }
        }
    }

    /**
     * Gives a lease order every key the list and the detail screens read: the status name, the
     * actions its status allows, and empty texts (or "0" amounts) where nothing is known.
     */
    private static JsonObject completeLease(JsonObject order) {
        int status = order.get("status").getAsInt();
        order.addProperty("statusName", LEASE_STATUS[status]);
        for (String key : new String[] {"name", "vehicleTypeImg", "vehicleNo", "displacement", "startTime",
                "endTime", "days", "shopName", "address", "driverName", "driverPhone", "paymentMethod",
                "stagingMethod", "contractType", "contractId", "otherShopName", "otherAddress",
                "breakTime", "reletTime", "cancelReason", "cancelRemark", "vehicleDamage",
                "overMileAmount", "overTimeAmount"}) {
            if (!order.has(key)) {
                order.addProperty(key, "");
            }
        }
        for (String key : new String[] {"deposit", "totalAmount", "totalService", "noDeductible",
                "noDeductibleOrigin"}) {
            if (!order.has(key)) {
                order.addProperty(key, "0");
            }
        }
        if (!order.has("totalMoney")) {
            double total = 0;
            for (String key : new String[] {"totalAmount", "deposit", "totalService", "noDeductible"}) {
                total += number(order.get(key).getAsString());
            }
            order.addProperty("totalMoney", String.valueOf(total));
        }
        if (!order.has("reletList")) {
            order.add("reletList", new JsonArray());
        }
        if (!order.has("lastModifyTime")) {
            order.add("lastModifyTime", order.get("createTime"));
        }
        if (!order.has("otherReturnShopId")) {
            order.addProperty("otherReturnShopId", 0);
        }
        order.addProperty("isOtherShopReturn", order.get("otherReturnShopId").getAsInt() > 0);
        if (!order.has("isCanRelet")) {
            order.addProperty("isCanRelet", status == 3);
        }
        if (!order.has("isCanBreak")) {
            order.addProperty("isCanBreak", status == 3 && !order.has("breakInfo"));
        }
        if (!order.has("isShowRelet")) {
            order.addProperty("isShowRelet", order.getAsJsonArray("reletList").size() > 0);
        }
        if (!order.has("isShowBreak")) {
            order.addProperty("isShowBreak", order.has("breakInfo"));
        }
        return order;
    }

    /**
     * Gives an HGC order every key the list, the detail and the schedule read: the status name,
     * the pay and schedule buttons its status and payments allow, the purchase steps (from the
     * seed's "hgcWorkFlow" names, none reached), and empty texts where nothing is known.
     */
    private static JsonObject completeHgc(JsonObject order) {
        int status = order.get("status").getAsInt();
        order.addProperty("statusName", HGC_STATUS[status]);
        for (String key : new String[] {"supplierName", "img", "name", "cargoLength", "cargoWidth",
                "cargoHeigh", "stagingNum", "ratedLoad", "vehicleNo", "shopName", "address",
                "loanAmount", "paymentMethod", "takeDate", "takeMile", "cityName", "vehicleNoRemark",
                "contractType", "contractId", "notPassReason"}) {
            if (!order.has(key)) {
                order.addProperty(key, "");
            }
        }
        for (String key : new String[] {"deposit", "firstMoney", "downPayments"}) {
            if (!order.has(key)) {
                order.addProperty(key, "0");
            }
        }
        order.add("code", order.get("img"));
        for (String key : new String[] {"depositPaid", "firstMoneyPaid"}) {
            if (!order.has(key)) {
                order.addProperty(key, status > ("depositPaid".equals(key) ? 1 : 2) && status != 7);
            }
        }
        if (!order.has("workFlowList")) {
            // A seeded order may name the times of the steps it has reached ("stepTimes").
            JsonArray times = order.has("stepTimes") ? order.remove("stepTimes").getAsJsonArray() : new JsonArray();
            JsonArray flows = new JsonArray();
            for (JsonElement name : state.seed.getAsJsonObject("orders").getAsJsonArray("hgcWorkFlow")) {
                JsonObject flow = new JsonObject();
                flow.add("name", name);
                flow.addProperty("remark", "");
                flow.addProperty("status", flows.size() < times.size() ? 1 : 0);
                flow.addProperty("time", flows.size() < times.size() ? times.get(flows.size()).getAsString() : "");
                flows.add(flow);
            }
            order.add("workFlowList", flows);
        }
        order.addProperty("companyId", order.has("companyId") ? order.get("companyId").getAsInt() : 0);
        order.addProperty("adopt", status == 7);
        order.addProperty("isShowPayDeposit", status == 1 && !order.get("depositPaid").getAsBoolean()
                && number(order.get("deposit").getAsString()) > 0);
        order.addProperty("isShowPayRemain", status == 2 && !order.get("firstMoneyPaid").getAsBoolean()
                && number(order.get("firstMoney").getAsString()) > 0);
        order.addProperty("isShowSchedule", status == 3);
        return order;
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String number(String prefix, int id) {
        return prefix + String.format("2026%06d", id);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
