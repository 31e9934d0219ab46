// Part of the stand-in for the app's backend (see StubServer): bills, payments (Pay/PayApp) and deposits.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Consumer;

/**
 * The endpoints of this part; their data is under "bills" in seed.json (lease bills, HGC bills
 * and deposits by customer phone), and the lease orders of OrderRoutes once picked up give their
 * bills and deposit too (see {@link Bills#sync}).
 *
 * <p>api/Bill/List (status 0 unpaid / 1 paid, payType 0 all / 1 rent / 2 no-deduction, orderNo
 * "" or one order), api/HgcOrder/BillList (status 1 unpaid / 2 paid), api/Bill/Deposit (status
 * 0 not refunded / 1 refunded), api/Bill/DepositDetail, api/Bill/GetDepositShort,
 * api/Bill/AddReturnDeposit (a refund application: the deposit less what is owed, to the bank
 * card given, keeping the amount the customer asked as returnMoney; refused while the car is out,
 * with unhandled violations, or applied for already).
 * Back office: admin/Bill/RefundDeposit?phone=&id= pays an applied refund out;
 * POST admin/Bill/Add {phone, kind: "lease" | "hgc", orderNo, vehicleNo, money, ...} issues a
 * bill; admin/Pay/List lists the payment orders.
 *
 * <p>Payments (api/Pay/PayApp, for every caller): a call records a payment order (payNo, type
 * Order | Hgc | Repair, orderId, billNo, payMoney, customer) and answers the payInfo string that
 * the app hands to the payment SDK; the payment stays unpaid until the gateway's notification,
 * which here is the open route admin/Pay/Notify (payNo, or type + orderId + billNo of the latest
 * unpaid payment order). A notified payment marks its lease bill (type Order) or HGC bill (type
 * Hgc with a billNo) paid; other areas hear of paid payments through {@link #onPaid} (an HGC
 * deposit or first money, type Hgc with billNo ""; a repair, type Repair) or look them up with
 * {@link #payments}; the invoices can read the paid lease bills with {@link #paidLeaseBills}.
 */
public class BillRoutes {

    /** The payments of each running server's state (the state is made anew on each start). */
    private static final Map<State, Ledger> LEDGERS = new WeakHashMap<>();

    /** Payment orders and who hears of paid ones, for one state. */
    static class Ledger {
        final List<JsonObject> payments = new ArrayList<>();
        final Map<String, List<Consumer<JsonObject>>> listeners = new LinkedHashMap<>();
        int nextPayNo = 1;
        Bills bills;
    }

    static synchronized Ledger ledger(State state) {
        return LEDGERS.computeIfAbsent(state, s -> new Ledger());
    }

    /**
     * Has {@code listener} called with each payment of this type (Order, Hgc, Repair) once the
     * gateway notifies that it is paid: {payNo, type, orderId, billNo, payMoney, phone, paid,
     * createTime, payTime}. Runs under the server's lock, as a route does.
     */
    public static void onPaid(State state, String type, Consumer<JsonObject> listener) {
        ledger(state).listeners.computeIfAbsent(type, t -> new ArrayList<>()).add(listener);
    }

    /** The payment orders made so far, oldest first (paid or not). */
    public static List<JsonObject> payments(State state) {
        return ledger(state).payments;
    }

    /**
     * The customer's paid lease bills (billNo, orderNo, vehicleNo, money, payType, payTypeName,
     * byStages, startTime, endTime, paid, payTime), oldest first; none before the server starts.
     */
    public static List<JsonObject> paidLeaseBills(State state, String phone) {
        List<JsonObject> paid = new ArrayList<>();
        Bills bills = ledger(state).bills;
        for (JsonObject bill : each(bills == null ? null : bills.sync(phone).leaseBills.get(phone))) {
            if (bill.get("paid").getAsBoolean()) {
                paid.add(bill);
            }
        }
        return paid;
    }

    static void register(StubServer server, State state) {
        Ledger ledger = ledger(state);
        Bills bills = new Bills(state);
        ledger.bills = bills;
        onPaid(state, "Order", payment -> bills.markLeaseBillPaid(payment));
        onPaid(state, "Hgc", payment -> bills.markHgcBillPaid(payment));

        server.route("GET", "api/Pay/PayApp", call -> {
            String type = call.query("type");
            String orderId = text(call.query("orderId"));
            String billNo = text(call.query("billNo"));
            double payMoney = number(call.query("payMoney"));
            if (!"Order".equals(type) && !"Hgc".equals(type) && !"Repair".equals(type)) {
                return Reply.refuse("不支持的支付类型");
            }
            if (orderId.isEmpty()) {
                return Reply.refuse("订单号不能为空");
            }
            if (!(payMoney > 0)) {
                return Reply.refuse("支付金额不正确");
            }
            String phone = call.customer.get("phone").getAsString();
            bills.sync(phone);
            // A lease bill, or an HGC bill; an HGC deposit or first money and a repair have none.
            if ("Order".equals(type) || ("Hgc".equals(type) && !billNo.isEmpty())) {
                JsonObject bill = "Order".equals(type) ? bills.leaseBill(phone, billNo) : bills.hgcBill(phone, billNo);
                if (bill == null || !orderId.equals(bill.get("orderNo").getAsString())) {
                    return Reply.refuse("账单不存在");
                }
                if (bill.get("paid").getAsBoolean()) {
                    return Reply.refuse("该账单已支付");
                }
                if (Math.abs(bill.get("money").getAsDouble() - payMoney) > 0.005) {
                    return Reply.refuse("支付金额与账单金额不符");
                }
            }
            JsonObject payment = new JsonObject();
            payment.addProperty("payNo", String.format("P%08d", ledger.nextPayNo++));
            payment.addProperty("type", type);
            payment.addProperty("orderId", orderId);
            payment.addProperty("billNo", billNo);
            payment.addProperty("payMoney", payMoney);
            payment.addProperty("clientIp", text(call.query("clientIp")));
            payment.addProperty("gateWay", text(call.query("gateWay")));
            payment.addProperty("phone", phone);
            payment.addProperty("paid", false);
            payment.addProperty("createTime", now());
            payment.addProperty("payTime", "");
            ledger.payments.add(payment);
            JsonObject payInfo = new JsonObject();
            for (String key : new String[] {"payNo", "type", "orderId", "billNo", "payMoney", "gateWay"}) {
                payInfo.add(key, payment.get(key));
            }
            return Reply.ok(payInfo.toString());
        });

        server.openRoute("GET", "admin/Pay/Notify", call -> {
            JsonObject payment = null;
            String payNo = call.query("payNo");
            for (JsonObject candidate : ledger.payments) {
                if (payNo != null ? payNo.equals(candidate.get("payNo").getAsString())
                        : !candidate.get("paid").getAsBoolean()
                        && candidate.get("type").getAsString().equals(call.query("type"))
                        && candidate.get("orderId").getAsString().equals(text(call.query("orderId")))
                        && candidate.get("billNo").getAsString().equals(text(call.query("billNo")))) {
                    payment = candidate;
                }
            }
            if (payment == null) {
                return Reply.refuse("支付单不存在");
            }
            if (payment.get("paid").getAsBoolean()) {
                return Reply.refuse("支付单已支付");
            }
            payment.addProperty("paid", true);
            payment.addProperty("payTime", now());
            for (Consumer<JsonObject> listener : ledger.listeners.getOrDefault(
                    payment.get("type").getAsString(), new ArrayList<>())) {
                listener.accept(payment);
            }
            return Reply.ok(payment);
        });
        server.route("GET", "api/Bill/List", call -> {
            int status = call.queryInt("status", 0);
            int payType = call.queryInt("payType", 0);
            String orderNo = text(call.query("orderNo"));
            JsonArray list = State.none();
            for (JsonObject bill : each(bills.sync(call.phone()).leaseBills.get(call.phone()))) {
                if (bill.get("paid").getAsBoolean() == (status == 1)
                        && (payType == 0 || bill.get("payType").getAsInt() == payType)
                        && (orderNo.isEmpty() || orderNo.equals(bill.get("orderNo").getAsString()))) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[] {"billNo", "orderNo", "vehicleNo", "money", "payTypeName",
                            "byStages", "startTime", "endTime"}) {
                        item.add(key, bill.get(key));
                    }
                    item.addProperty("payStatusName", bill.get("paid").getAsBoolean() ? "已支付" : "未支付");
                    list.add(item);
                }
            }
            return Reply.ok(list);
        });
        server.route("GET", "api/HgcOrder/BillList", call -> {
            int status = call.queryInt("status", 0);
            JsonArray list = State.none();
            for (JsonObject bill : each(bills.hgcBills.get(call.phone()))) {
                boolean paid = bill.get("paid").getAsBoolean();
                if (status == 0 || paid == (status == 2)) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[] {"billNo", "orderNo", "name", "vehicleNo", "money", "payTypeName"}) {
                        item.add(key, bill.get(key));
                    }
                    item.addProperty("isNeedPay", !paid);
                    item.addProperty("needPay", !paid);
                    list.add(item);
                }
            }
            return Reply.ok(list);
        });

        server.route("GET", "api/Bill/Deposit", call -> {
            boolean refunded = call.queryInt("status", 0) == 1;
            JsonArray list = State.none();
            for (JsonObject deposit : each(bills.sync(call.phone()).deposits.get(call.phone()))) {
                if (isRefunded(deposit) == refunded) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[] {"id", "orderId", "orderNo", "vehicleNo", "refundId"}) {
                        item.add(key, deposit.get(key));
                    }
                    item.add("startTimeStr", deposit.get("startTime"));
                    item.add("endTimeStr", deposit.get("endTime"));
                    item.addProperty("money", money(deposit.get("deposit").getAsDouble()));
                    item.addProperty("paymentAmount", money(deposit.get("paymentAmount").getAsDouble()));
                    item.addProperty("refundMoney", money(deposit.get("refundMoney").getAsDouble()));
                    item.addProperty("statusName", statusName(deposit));
                    list.add(item);
                }
            }
            return Reply.ok(list);
        });
        server.route("GET", "api/Bill/DepositDetail", call -> {
            JsonObject deposit = bills.sync(call.phone()).deposit(call.phone(), call.queryInt("id", 0));
            if (deposit == null) {
                return Reply.refuse("押金不存在");
            }
            JsonObject detail = new JsonObject();
            for (String key : new String[] {"deposit", "paymentAmount", "unPayMoney", "cardNo", "bank", "lastModifiedTime"}) {
                detail.add(key, deposit.get(key));
            }
            // The refund part: what is (or was) refundable, and when the refund was applied for.
            detail.addProperty("refundMoney", isRefunded(deposit) ? deposit.get("refundMoney").getAsDouble()
                    : refundable(deposit));
            detail.addProperty("createTime", deposit.has("applyTime") ? deposit.get("applyTime").getAsString() : "");
            JsonObject orderInfo = new JsonObject();
            for (String key : new String[] {"orderNo", "createTime", "vehicleTypeImg", "vehicleNo", "name", "startTime",
                    "endTime", "days", "shopName", "address", "displacement"}) {
                orderInfo.add(key, deposit.get(key));
            }
            detail.add("orderInfo", orderInfo);
            return Reply.ok(detail);
        });
        server.route("GET", "api/Bill/GetDepositShort", call -> {
            JsonObject deposit = bills.sync(call.phone()).deposit(call.phone(), call.queryInt("id", 0));
            if (deposit == null || deposit.get("orderId").getAsInt() != call.queryInt("orderId", 0)) {
                return Reply.refuse("押金不存在");
            }
            JsonObject refund = new JsonObject();
            for (String key : new String[] {"billNo", "orderNo", "createTime", "vehicleTypeImg", "vehicleNo", "name",
                    "displacement", "startTime", "endTime", "days", "shopName", "address", "deposit", "unPayMoney",
                    "unHandleNum", "unHandlePoints", "unHandleFine"}) {
                refund.add(key, deposit.get(key));
            }
            // The refund goes to the customer's bank card, else back to the card that paid it.
            String bank = text(call.customer.has("bank") ? call.customer.get("bank").getAsString() : "");
            boolean ownCard = !bank.isEmpty();
            refund.addProperty("bank", ownCard ? bank : deposit.get("bank").getAsString());
            refund.addProperty("cardNo", ownCard ? call.customer.get("cardNo").getAsString()
                    : deposit.get("cardNo").getAsString());
            refund.addProperty("status", statusCode(deposit));
            refund.addProperty("statusName", statusName(deposit));
            return Reply.ok(refund);
        });
        server.route("POST", "api/Bill/AddReturnDeposit", call -> {
            JsonObject body = call.json().getAsJsonObject();
            JsonObject deposit = bills.sync(call.phone()).depositOfBill(call.phone(),
                    body.has("billNo") ? body.get("billNo").getAsString() : "");
            if (deposit == null) {
                return Reply.refuse("押金不存在");
            }
            if (deposit.get("refundId").getAsInt() != -1) {
                return Reply.refuse("已提交过退款申请");
            }
            if (!deposit.get("returned").getAsBoolean()) {
                return Reply.refuse("车辆未归还，暂不能申请退押金");
            }
            if (deposit.get("unHandleNum").getAsInt() > 0) {
                return Reply.refuse("有未处理的违章，暂不能申请退押金");
            }
            String bank = body.has("bank") ? text(body.get("bank").getAsString()) : "";
            String cardNo = body.has("cardNo") ? text(body.get("cardNo").getAsString()) : "";
            if (bank.isEmpty() || cardNo.isEmpty()) {
                return Reply.refuse("请填写收款银行卡");
            }
            deposit.addProperty("refundId", bills.nextRefundId++);
            deposit.addProperty("applyMoney", refundable(deposit));
            deposit.addProperty("returnMoney", body.has("returnMoney") ? body.get("returnMoney").getAsDouble() : 0);
            deposit.addProperty("applyTime", now());
            deposit.addProperty("bank", bank);
            deposit.addProperty("cardNo", cardNo);
            deposit.addProperty("lastModifiedTime", now());
            return Reply.ok("申请成功");
        });

        server.openRoute("GET", "admin/Bill/RefundDeposit", call -> {
            JsonObject deposit = bills.deposit(text(call.query("phone")), call.queryInt("id", 0));
            if (deposit == null) {
                return Reply.refuse("押金不存在");
            }
            if (deposit.get("refundId").getAsInt() == -1 || isRefunded(deposit)) {
                return Reply.refuse("押金不在退款中");
            }
            deposit.addProperty("refunded", true);
            deposit.addProperty("refundMoney", deposit.get("applyMoney").getAsDouble());
            deposit.addProperty("lastModifiedTime", now());
            return Reply.ok(deposit);
        });
        server.openRoute("POST", "admin/Bill/Add", call -> {
            JsonObject body = call.json().getAsJsonObject();
            String phone = body.has("phone") ? body.remove("phone").getAsString() : "";
            if (!state.customers.containsKey(phone)) {
                return Reply.refuse("客户不存在");
            }
            boolean hgc = body.has("kind") && "hgc".equals(body.remove("kind").getAsString());
            JsonObject bill = body.deepCopy();
            if (!bill.has("billNo")) {
                bill.addProperty("billNo", String.format("%s%08d", hgc ? "HD" : "ZD", bills.nextBillNo++));
            }
            for (String key : hgc ? new String[] {"orderNo", "name", "vehicleNo", "payTypeName"}
                    : new String[] {"orderNo", "vehicleNo", "payTypeName", "byStages", "startTime", "endTime"}) {
                if (!bill.has(key)) {
                    bill.addProperty(key, "");
                }
            }
            if (!bill.has("money") || !(bill.get("money").getAsDouble() > 0)) {
                return Reply.refuse("账单金额不正确");
            }
            if (!hgc && !bill.has("payType")) {
                bill.addProperty("payType", 1);
            }
            bill.addProperty("paid", false);
            bill.addProperty("payTime", "");
            (hgc ? bills.hgcBills : bills.leaseBills).computeIfAbsent(phone, p -> new JsonArray()).add(bill);
            return Reply.ok(bill);
        });
        server.openRoute("GET", "admin/Pay/List", call -> {
            JsonArray list = State.none();
            for (JsonObject payment : ledger.payments) {
                list.add(payment);
            }
            return Reply.ok(list);
        });
    }

    /** The lease bills, HGC bills and deposits of each customer, seeded from "bills". */
    static class Bills {
        final Map<String, JsonArray> leaseBills = new LinkedHashMap<>();
        final Map<String, JsonArray> hgcBills = new LinkedHashMap<>();
        final Map<String, JsonArray> deposits = new LinkedHashMap<>();
        int nextBillNo = 1;
        int nextRefundId = 1;
        int nextDepositId = 1001;
        /** Order numbers of the lease orders (OrderRoutes) already given their bills and deposit. */
        final Set<String> billedOrders = new HashSet<>();

        Bills(State state) {
            JsonObject seed = state.seed.getAsJsonObject("bills");
            copyByPhone(seed.getAsJsonObject("lease"), leaseBills);
            copyByPhone(seed.getAsJsonObject("hgc"), hgcBills);
            copyByPhone(seed.getAsJsonObject("deposits"), deposits);
            for (JsonArray list : deposits.values()) {
                for (JsonElement deposit : list) {
                    nextRefundId = Math.max(nextRefundId, deposit.getAsJsonObject().get("refundId").getAsInt() + 1);
                }
            }
        }

        private static void copyByPhone(JsonObject seed, Map<String, JsonArray> into) {
            if (seed == null) {
                return;
            }
            for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
                into.put(entry.getKey(), entry.getValue().getAsJsonArray().deepCopy());
            }
        }

        /**
         * Gives the customer's lease orders (OrderRoutes) that are picked up or later (status 2
         * to 5) their bills and deposit, once each: a monthly order (按月支付) one rent bill a
         * month, and one no-deduction bill a month when it has that cover, the first month paid
         * at pick-up and all of them once the order is finished; any other order one bill for the
         * whole rent, paid. The deposit follows the order: returned from status 4, owing the
         * order's unpaid bills. Returns this.
         */
        Bills sync(String phone) {
            for (JsonObject order : OrderRoutes.leaseOrders(phone)) {
                int status = order.get("status").getAsInt();
                String orderNo = field(order, "orderNo");
                if (status < 2 || status > 5 || !billedOrders.add(orderNo)) {
                    continue;
                }
                JsonArray list = leaseBills.computeIfAbsent(phone, p -> new JsonArray());
                String digits = orderNo.replaceAll("\\D", "");
                LocalDate start = date(field(order, "startTime"));
                LocalDate end = date(field(order, "endTime"));
                boolean monthly = "按月支付".equals(field(order, "stagingMethod")) && start != null && end != null;
                int months = 1;
                if (monthly) {
                    months = (int) Math.max(1, ChronoUnit.MONTHS.between(start, end)
                            + (start.plusMonths(ChronoUnit.MONTHS.between(start, end)).isBefore(end) ? 1 : 0));
                }
                int n = 1;
                for (int payType = 1; payType <= 2; payType++) {
                    double total = number(field(order, payType == 1 ? "totalAmount" : "noDeductible"));
                    if (!(total > 0) || (payType == 2 && !monthly)) {
                        continue;
                    }
                    for (int month = 0; month < months; month++) {
                        JsonObject bill = new JsonObject();
                        bill.addProperty("billNo", String.format("ZD%s%02d", digits, n++));
                        bill.addProperty("orderNo", orderNo);
                        bill.addProperty("vehicleNo", field(order, "vehicleNo"));
                        bill.addProperty("money", Math.round(total / months * 100) / 100.0);
                        bill.addProperty("payType", payType);
                        bill.addProperty("payTypeName", payType == 2 ? "不计免赔" : monthly ? "月租金" : "租金");
                        bill.addProperty("byStages", monthly ? "第" + (month + 1) + "/" + months + "期" : "一次性支付");
                        bill.addProperty("startTime", monthly ? start.plusMonths(month).toString() : field(order, "startTime"));
                        bill.addProperty("endTime", monthly ? min(start.plusMonths(month + 1).minusDays(1), end).toString()
                                : field(order, "endTime"));
                        boolean paid = !monthly || month == 0 || status == 5;
                        bill.addProperty("paid", paid);
                        bill.addProperty("payTime", paid ? field(order, "createTime") : "");
                        list.add(bill);
                    }
                }
                if (number(field(order, "deposit")) > 0) {
                    JsonObject deposit = new JsonObject();
                    deposit.addProperty("id", nextDepositId++);
                    deposit.add("orderId", order.get("id"));
                    deposit.addProperty("billNo", "YJ" + digits);
                    for (String key : new String[] {"orderNo", "vehicleNo", "name", "displacement", "vehicleTypeImg",
                            "startTime", "endTime", "days", "shopName", "address", "createTime"}) {
                        deposit.addProperty(key, field(order, key));
                    }
                    deposit.addProperty("bank", "");
                    deposit.addProperty("cardNo", "");
                    deposit.addProperty("deposit", number(field(order, "deposit")));
                    deposit.addProperty("paymentAmount", number(field(order, "deposit")));
                    deposit.addProperty("unHandleNum", 0);
                    deposit.addProperty("unHandlePoints", 0);
                    deposit.addProperty("unHandleFine", 0);
                    deposit.addProperty("refundId", -1);
                    deposit.addProperty("refundMoney", 0.0);
                    deposit.addProperty("lastModifiedTime", field(order, "createTime"));
                    deposit.addProperty("fromOrder", true);
                    deposits.computeIfAbsent(phone, p -> new JsonArray()).add(deposit);
                }
            }
            // A deposit of an order follows it: returned once the car is back, owing its unpaid bills.
            for (JsonObject deposit : each(deposits.get(phone))) {
                if (deposit.has("fromOrder")) {
                    JsonObject order = OrderRoutes.leaseOrder(phone, field(deposit, "orderNo"));
                    deposit.addProperty("returned", order != null && order.get("status").getAsInt() >= 4);
                    double owed = 0;
                    for (JsonObject bill : each(leaseBills.get(phone))) {
                        if (!bill.get("paid").getAsBoolean() && field(bill, "orderNo").equals(field(deposit, "orderNo"))) {
                            owed += bill.get("money").getAsDouble();
                        }
                    }
                    deposit.addProperty("unPayMoney", Math.round(owed * 100) / 100.0);
                }
            }
            return this;
        }

        JsonObject leaseBill(String phone, String billNo) {
            return find(leaseBills.get(phone), billNo);
        }

        JsonObject hgcBill(String phone, String billNo) {
            return find(hgcBills.get(phone), billNo);
        }

        JsonObject deposit(String phone, int id) {
            for (JsonObject deposit : each(deposits.get(phone))) {
                if (deposit.get("id").getAsInt() == id) {
                    return deposit;
                }
            }
            return null;
        }

        JsonObject depositOfBill(String phone, String billNo) {
            return find(deposits.get(phone), billNo);
        }

        private static JsonObject find(JsonArray list, String billNo) {
            if (list != null) {
                for (JsonElement element : list) {
                    if (element.getAsJsonObject().get("billNo").getAsString().equals(billNo)) {
                        return element.getAsJsonObject();
                    }
                }
            }
            return null;
        }

        void markLeaseBillPaid(JsonObject payment) {
            markPaid(leaseBill(payment.get("phone").getAsString(), payment.get("billNo").getAsString()), payment);
        }

        void markHgcBillPaid(JsonObject payment) {
            markPaid(hgcBill(payment.get("phone").getAsString(), payment.get("billNo").getAsString()), payment);
        }

        private static void markPaid(JsonObject bill, JsonObject payment) {
            if (bill != null) {
                bill.addProperty("paid", true);
                bill.addProperty("payTime", payment.get("payTime").getAsString());
            }
        }
    }

    /** The objects of a JSON array; none for a missing one. */
    static List<JsonObject> each(JsonArray list) {
        List<JsonObject> objects = new ArrayList<>();
        if (list != null) {
            for (JsonElement element : list) {
                objects.add(element.getAsJsonObject());
            }
        }
        return objects;
    }

    static boolean isRefunded(JsonObject deposit) {
        return deposit.has("refunded") && deposit.get("refunded").getAsBoolean();
    }

    /** The deposit less what the customer still owes on the order. */
    static double refundable(JsonObject deposit) {
        return Math.max(0, deposit.get("deposit").getAsDouble() - deposit.get("unPayMoney").getAsDouble());
    }

    /** 1 未申请 (returned, no application), 2 未还车, 3 退款中, 4 已退款. */
    static int statusCode(JsonObject deposit) {
        if (isRefunded(deposit)) {
            return 4;
        }
        if (deposit.get("refundId").getAsInt() != -1) {
            return 3;
        }
        return deposit.get("returned").getAsBoolean() ? 1 : 2;
    }

    static String statusName(JsonObject deposit) {
        return new String[] {"未申请", "未还车", "退款中", "已退款"}[statusCode(deposit) - 1];
    }

    /** An amount as the app's String fields show it, e.g. "5000.00". */
    static String money(double amount) {
        return String.format("%.2f", amount);
    }

    /** A key's text; "" when missing or null. */
    static String field(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString().trim() : "";
    }

    /** The day of a time such as "2026-01-05 09:00"; null when it is not one. */
    static LocalDate date(String time) {
        try {
            return LocalDate.parse(time.length() >= 10 ? time.substring(0, 10) : time);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static LocalDate min(LocalDate a, LocalDate b) {
        return a.isBefore(b) ? a : b;
    }

    static String text(String value) {
        return value == null ? "" : value.trim();
    }

    static double number(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
