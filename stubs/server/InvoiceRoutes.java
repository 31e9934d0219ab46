// Part of the stand-in for the app's backend (see StubServer): invoices and delivery addresses.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The endpoints of this part; their data is under "invoices" in seed.json.
 *
 * <p>Invoices are asked for over the customer's paid lease bills (BillRoutes' paid bills; the
 * lease orders of OrderRoutes give theirs once picked up). A bill is invoiced to its party B, the
 * lessee of its order: the party the seed names for the order ("parties", by orderNo), else the
 * customer as the bill is first listed (the customer's company once the customer belongs to one,
 * nature 企业, else the customer's name, nature 个人). A bill can be in one invoice that is not
 * rejected.
 *
 * <ul>
 * <li>api/Bill/GetInvoiceBillList: the bills that can be invoiced; api/Bill/GetBillInfo (idStr,
 * the chosen bill ids as a comma list): each chosen bill with its party and nature.</li>
 * <li>api/Invoice/Post: an application over bills of one party (type 1 普通发票, 2 专用发票; a
 * person gets 普通发票 only, and 专用发票 needs the company's invoice title completed), to one of
 * the customer's delivery addresses; api/Invoice/List (newest first) and api/Invoice/Detail (id),
 * with the invoiced bills.</li>
 * <li>api/Customer/UpdateEnterpriseInfo: completes the invoice title (bank, account, registered
 * address and phone) of the caller's company; every member's isCompletedTT becomes true.</li>
 * <li>api/DeliveryAddress/List, Get (id) and Post (id 0 adds, else edits the caller's address);
 * region ids are administrative division codes of the regions in the "profile" seed.</li>
 * </ul>
 * Back office: admin/Invoice/Issue?phone=&amp;id= issues an applied invoice (已开票);
 * admin/Invoice/Reject?phone=&amp;id=&amp;reason= rejects it (已驳回), which frees its bills.
 */
public class InvoiceRoutes {

    private static final int APPLIED = 1;
    private static final int ISSUED = 2;
    private static final int REJECTED = 3;
    private static final String[] STATUS_NAMES = {"", "申请中", "已开票", "已驳回"};
    private static final String[] TYPE_NAMES = {"", "普通发票", "专用发票"};

    /** The data of one running server. */
    static class Book {
        /** Invoices by customer phone, oldest first, with their bills under "bills". */
        final Map<String, JsonArray> invoices = new LinkedHashMap<>();
        /** Delivery addresses by customer phone, oldest first. */
        final Map<String, JsonArray> addresses = new LinkedHashMap<>();
        /** The party of each bill seen so far ({partyBName, nature}), by billNo. */
        final Map<String, JsonObject> parties = new HashMap<>();
        /** Completed company invoice titles (bank, cardNo, registAddress, registerPhone), by enterprise id. */
        final Map<Integer, JsonObject> titles = new HashMap<>();
        final JsonObject seedParties;
        int nextInvoiceId = 1;
        int nextAddressId = 1;

        Book(JsonObject seed) {
            seedParties = seed.has("parties") ? seed.getAsJsonObject("parties") : new JsonObject();
            copyByPhone(seed.getAsJsonObject("invoices"), invoices);
            copyByPhone(seed.getAsJsonObject("addresses"), addresses);
            for (JsonArray list : invoices.values()) {
                for (JsonObject invoice : BillRoutes.each(list)) {
                    nextInvoiceId = Math.max(nextInvoiceId, invoice.get("id").getAsInt() + 1);
                }
            }
            for (JsonArray list : addresses.values()) {
                for (JsonObject address : BillRoutes.each(list)) {
                    nextAddressId = Math.max(nextAddressId, address.get("id").getAsInt() + 1);
                }
            }
        }

        private static void copyByPhone(JsonObject seed, Map<String, JsonArray> into) {
            if (seed != null) {
                for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
                    into.put(entry.getKey(), entry.getValue().getAsJsonArray().deepCopy());
                }
            }
        }
    }

    static void register(StubServer server, State state) {
        Book book = new Book(state.seed.getAsJsonObject("invoices"));

        server.route("GET", "api/Bill/GetInvoiceBillList", call -> {
            JsonArray list = State.none();
            for (JsonObject bill : invoiceable(state, book, call.customer)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", field(bill, "billNo"));
                row.addProperty("billNo", field(bill, "billNo"));
                row.addProperty("orderNo", field(bill, "orderNo"));
                JsonObject order = OrderRoutes.leaseOrder(call.phone(), field(bill, "orderNo"));
                row.addProperty("name", order == null ? "" : field(order, "name"));
                row.addProperty("vehicleNo", field(bill, "vehicleNo"));
                row.addProperty("money", BillRoutes.money(bill.get("money").getAsDouble()));
                row.addProperty("payTypeName", field(bill, "payTypeName"));
                row.addProperty("partyBName", field(party(book, call.customer, bill), "partyBName"));
                row.addProperty("startTimeStr", day(field(bill, "startTime")));
                row.addProperty("endTimeStr", day(field(bill, "endTime")));
                list.add(row);
            }
            return Reply.ok(list);
        });
        server.route("GET", "api/Bill/GetBillInfo", call -> {
            List<JsonObject> bills = chosen(state, book, call.customer, split(call.query("idStr")));
            if (bills == null) {
                return Reply.refuse("账单不存在或已开票");
            }
            JsonArray list = State.none();
            for (JsonObject bill : bills) {
                JsonObject party = party(book, call.customer, bill);
                JsonObject row = new JsonObject();
                row.addProperty("money", bill.get("money").getAsDouble());
                row.addProperty("partyBName", field(party, "partyBName"));
                row.addProperty("nature", field(party, "nature"));
                row.addProperty("vehicleNo", field(bill, "vehicleNo"));
                row.addProperty("payTypeName", field(bill, "payTypeName"));
                row.addProperty("startTimeStr", day(field(bill, "startTime")));
                row.addProperty("endTimeStr", day(field(bill, "endTime")));
                list.add(row);
            }
            return Reply.ok(list);
        });
        server.route("POST", "api/Invoice/Post", call -> {
            JsonObject body = call.json().getAsJsonObject();
            List<String> ids = new ArrayList<>();
            if (body.has("billList") && body.get("billList").isJsonArray()) {
                for (JsonElement id : body.getAsJsonArray("billList")) {
                    ids.add(id.getAsString());
                }
            }
            List<JsonObject> bills = chosen(state, book, call.customer, ids);
            if (bills == null) {
                return Reply.refuse("账单不存在或已开票");
            }
            JsonObject party = party(book, call.customer, bills.get(0));
            double money = 0;
            for (JsonObject bill : bills) {
                if (!field(party(book, call.customer, bill), "partyBName").equals(field(party, "partyBName"))) {
                    return Reply.refuse("您选择的发票抬头不一致,不能合并开票！");
                }
                money += bill.get("money").getAsDouble();
            }
            if (!field(party, "partyBName").equals(field(body, "letterHead"))) {
                return Reply.refuse("发票抬头与账单不符");
            }
            if (!body.has("money") || Math.abs(body.get("money").getAsDouble() - money) > 0.005) {
                return Reply.refuse("开票金额与账单金额不符");
            }
            int type = body.has("type") ? body.get("type").getAsInt() : 0;
            if (type != 1 && type != 2) {
                return Reply.refuse("请选择发票类型");
            }
            boolean company = "企业".equals(field(party, "nature"));
            if (type == 2 && !company) {
                return Reply.refuse("个人只能开具普通发票");
            }
            JsonObject title = company ? book.titles.get(number(call.customer, "enterpriseId")) : null;
            if (type == 2 && title == null) {
                return Reply.refuse("请先补充发票抬头");
            }
            JsonObject address = find(book.addresses.get(call.phone()),
                    body.has("deliveryAddressId") ? body.get("deliveryAddressId").getAsInt() : 0);
            if (address == null) {
                return Reply.refuse("请选择收件地址");
            }
            address = withNames(state, address);
            JsonObject invoice = new JsonObject();
            int id = book.nextInvoiceId++;
            invoice.addProperty("id", id);
            invoice.addProperty("invoiceNo", String.format("FP%s%04d", new SimpleDateFormat("yyyyMMdd").format(new Date()), id));
            invoice.addProperty("createTime", BillRoutes.now());
            invoice.addProperty("status", APPLIED);
            invoice.addProperty("type", type);
            invoice.addProperty("letterHead", field(party, "partyBName"));
            invoice.addProperty("money", BillRoutes.money(money));
            invoice.addProperty("remark", field(body, "remark"));
            invoice.addProperty("registerNo", company ? field(call.customer, "registerNo") : "");
            for (String key : new String[] {"registerPhone", "registAddress", "bank", "cardNo"}) {
                invoice.addProperty(key, title == null ? "" : field(title, key));
            }
            invoice.addProperty("deliveryAddressId", address.get("id").getAsInt());
            invoice.addProperty("contractName", field(address, "name"));
            invoice.addProperty("contractPhone", field(address, "mobileNo"));
            invoice.addProperty("deliveryAddress", field(address, "provinceName") + field(address, "cityName")
                    + field(address, "districtName") + field(address, "address"));
            JsonArray billInfo = new JsonArray();
            for (JsonObject bill : bills) {
                JsonObject row = new JsonObject();
                row.addProperty("billNo", field(bill, "billNo"));
                row.addProperty("payTypeName", field(bill, "payTypeName"));
                row.addProperty("money", BillRoutes.money(bill.get("money").getAsDouble()));
                row.addProperty("startTimeStr", day(field(bill, "startTime")));
                row.addProperty("endTimeStr", day(field(bill, "endTime")));
                billInfo.add(row);
            }
            invoice.add("bills", billInfo);
            book.invoices.computeIfAbsent(call.phone(), p -> new JsonArray()).add(invoice);
            return Reply.ok("提交成功");
        });
        server.route("GET", "api/Invoice/List", call -> {
            JsonArray list = State.none();
            List<JsonObject> invoices = BillRoutes.each(book.invoices.get(call.phone()));
            for (int i = invoices.size() - 1; i >= 0; i--) {
                JsonObject invoice = invoices.get(i);
                JsonObject row = new JsonObject();
                row.add("id", invoice.get("id"));
                row.addProperty("createTime", field(invoice, "createTime"));
                row.addProperty("statusName", STATUS_NAMES[invoice.get("status").getAsInt()]);
                row.addProperty("letterHead", field(invoice, "letterHead"));
                row.addProperty("typeName", TYPE_NAMES[invoice.get("type").getAsInt()]);
                row.addProperty("remark", field(invoice, "remark"));
                row.addProperty("money", field(invoice, "money"));
                list.add(row);
            }
            return Reply.ok(list);
        });
        server.route("GET", "api/Invoice/Detail", call -> {
            JsonObject invoice = find(book.invoices.get(call.phone()), call.queryInt("id", 0));
            if (invoice == null) {
                return Reply.refuse("发票不存在");
            }
            JsonObject info = new JsonObject();
            info.addProperty("invoiceNo", field(invoice, "invoiceNo"));
            info.addProperty("typeName", TYPE_NAMES[invoice.get("type").getAsInt()]);
            for (String key : new String[] {"money", "remark", "letterHead", "registerNo", "registAddress", "bank",
                    "cardNo", "contractName", "contractPhone", "deliveryAddress"}) {
                info.addProperty(key, field(invoice, key));
            }
            info.addProperty("registPhone", field(invoice, "registerPhone"));
            JsonObject detail = new JsonObject();
            detail.add("invoiceInfo", info);
            detail.add("billInfo", invoice.getAsJsonArray("bills").deepCopy());
            return Reply.ok(detail);
        });
        server.route("POST", "api/Customer/UpdateEnterpriseInfo", call -> {
            JsonObject body = call.json().getAsJsonObject();
            int enterpriseId = number(call.customer, "enterpriseId");
            if (enterpriseId == 0 || field(call.customer, "companyName").isEmpty()) {
                return Reply.refuse("请先完成企业认证");
            }
            if (number(body, "id") != enterpriseId) {
                return Reply.refuse("企业信息不存在");
            }
            JsonObject title = new JsonObject();
            for (String key : new String[] {"bank", "cardNo", "registAddress", "registerPhone"}) {
                if (field(body, key).isEmpty()) {
                    return Reply.refuse("请填写完整的发票抬头信息");
                }
                title.addProperty(key, field(body, key));
            }
            book.titles.put(enterpriseId, title);
            for (JsonObject customer : state.customers.values()) {
                if (number(customer, "enterpriseId") == enterpriseId) {
                    customer.addProperty("isCompletedTT", true);
                }
            }
            return Reply.ok("保存成功");
        });
        server.route("GET", "api/DeliveryAddress/List", call -> {
            JsonArray list = State.none();
            for (JsonObject address : BillRoutes.each(book.addresses.get(call.phone()))) {
                list.add(withNames(state, address));
            }
            return Reply.ok(list);
        });
        server.route("GET", "api/DeliveryAddress/Get", call -> {
            JsonObject address = find(book.addresses.get(call.phone()), call.queryInt("id", 0));
            return address == null ? Reply.refuse("地址不存在") : Reply.ok(withNames(state, address));
        });
        server.route("POST", "api/DeliveryAddress/Post", call -> {
            JsonObject body = call.json().getAsJsonObject();
            int id = number(body, "id");
            JsonArray list = book.addresses.computeIfAbsent(call.phone(), p -> new JsonArray());
            JsonObject address = id == 0 ? new JsonObject() : find(list, id);
            if (address == null) {
                return Reply.refuse("地址不存在");
            }
            if (field(body, "name").isEmpty()) {
                return Reply.refuse("请输入收件人姓名");
            }
            if (!field(body, "mobileNo").matches("1\\d{10}")) {
                return Reply.refuse("请输入正确的11位手机号码");
            }
            int province = number(body, "provinceId");
            int city = number(body, "cityId");
            int district = number(body, "districtId");
            if (regionName(state, province) == null || regionName(state, city) == null || regionName(state, district) == null
                    || province / 10000 != city / 10000 || city / 100 != district / 100
                    || province % 10000 != 0 || city % 100 != 0 || district % 100 == 0) {
                return Reply.refuse("请选择正确的省市区");
            }
            if (field(body, "address").isEmpty()) {
                return Reply.refuse("请填写详细地址");
            }
            if (id == 0) {
                address.addProperty("id", book.nextAddressId++);
                list.add(address);
            }
            address.addProperty("name", field(body, "name"));
            address.addProperty("mobileNo", field(body, "mobileNo"));
            address.addProperty("provinceId", province);
            address.addProperty("cityId", city);
            address.addProperty("districtId", district);
            address.addProperty("address", field(body, "address"));
            return Reply.ok("保存成功");
        });

        server.openRoute("GET", "admin/Invoice/Issue", call -> decide(book, call, ISSUED));
        server.openRoute("GET", "admin/Invoice/Reject", call -> decide(book, call, REJECTED));
    }

    /** Issues or rejects an applied invoice of the customer named by phone. */
    private static Reply decide(Book book, Call call, int status) {
        JsonObject invoice = find(book.invoices.get(BillRoutes.text(call.query("phone"))), call.queryInt("id", 0));
        if (invoice == null) {
            return Reply.refuse("发票不存在");
        }
        if (invoice.get("status").getAsInt() != APPLIED) {
            return Reply.refuse("发票不在申请中");
        }
        invoice.addProperty("status", status);
        if (status == REJECTED) {
            invoice.addProperty("rejectReason", BillRoutes.text(call.query("reason")));
        }
        invoice.addProperty("decideTime", BillRoutes.now());
        return Reply.ok(invoice);
    }

    /** The customer's paid lease bills that are in no applied or issued invoice, oldest first. */
    private static List<JsonObject> invoiceable(State state, Book book, JsonObject customer) {
        String phone = customer.get("phone").getAsString();
        List<String> invoiced = new ArrayList<>();
        for (JsonObject invoice : BillRoutes.each(book.invoices.get(phone))) {
            if (invoice.get("status").getAsInt() != REJECTED) {
                for (JsonObject bill : BillRoutes.each(invoice.getAsJsonArray("bills"))) {
                    invoiced.add(field(bill, "billNo"));
                }
            }
        }
        List<JsonObject> bills = new ArrayList<>();
        for (JsonObject bill : BillRoutes.paidLeaseBills(state, phone)) {
            if (!invoiced.contains(field(bill, "billNo"))) {
                party(book, customer, bill);
                bills.add(bill);
            }
        }
        return bills;
    }

    /** The invoiceable bills with these ids (billNos), in that order; null when any is not one, or none is given. */
    private static List<JsonObject> chosen(State state, Book book, JsonObject customer, List<String> ids) {
        List<JsonObject> open = invoiceable(state, book, customer);
        List<JsonObject> bills = new ArrayList<>();
        for (String id : ids) {
            JsonObject found = null;
            for (JsonObject bill : open) {
                if (field(bill, "billNo").equals(id) && !bills.contains(bill)) {
                    found = bill;
                }
            }
            if (found == null) {
                return null;
            }
            bills.add(found);
        }
        return bills.isEmpty() ? null : bills;
    }

    /** The party B of a bill: the seed's party of its order, else the customer as first seen. */
    private static JsonObject party(Book book, JsonObject customer, JsonObject bill) {
        return book.parties.computeIfAbsent(field(bill, "billNo"), billNo -> {
            String orderNo = field(bill, "orderNo");
            if (book.seedParties.has(orderNo)) {
                return book.seedParties.getAsJsonObject(orderNo).deepCopy();
            }
            JsonObject party = new JsonObject();
            boolean company = number(customer, "enterpriseId") != 0 && !field(customer, "companyName").isEmpty();
            party.addProperty("partyBName", company ? field(customer, "companyName") : field(customer, "name"));
            party.addProperty("nature", company ? "企业" : "个人");
            return party;
        });
    }

    /** An address with the names of its regions. */
    private static JsonObject withNames(State state, JsonObject address) {
        JsonObject out = address.deepCopy();
        out.addProperty("provinceName", String.valueOf(regionName(state, number(address, "provinceId"))));
        out.addProperty("cityName", String.valueOf(regionName(state, number(address, "cityId"))));
        out.addProperty("districtName", String.valueOf(regionName(state, number(address, "districtId"))));
        return out;
    }

    /** The name of a region of the "profile" seed by its code; null for an unknown code. */
    private static String regionName(State state, int code) {
        for (JsonObject region : BillRoutes.each(state.seed.getAsJsonObject("profile").getAsJsonArray("regions"))) {
            if (field(region, "id").equals(String.valueOf(code))) {
                return field(region, "name");
            }
        }
        return null;
    }

    private static JsonObject find(JsonArray list, int id) {
        for (JsonObject object : BillRoutes.each(list)) {
            if (object.get("id").getAsInt() == id) {
                return object;
            }
        }
        return null;
    }

    private static List<String> split(String ids) {
        List<String> list = new ArrayList<>();
        for (String id : BillRoutes.text(ids).replaceAll("[\\[\\]\"]", "").split(",")) {
            if (!id.trim().isEmpty()) {
                list.add(id.trim());
            }
        }
        return list;
    }

    /** The day of a time such as "2026-01-05 09:00". */
    private static String day(String time) {
        return time.length() >= 10 ? time.substring(0, 10) : time;
    }

    private static String field(JsonObject object, String key) {
        return BillRoutes.field(object, key);
    }

    private static int number(JsonObject object, String key) {
        try {
            return object.get(key).getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
