// Part of the stand-in for the app's backend (see StubServer): lease a truck and buy one: vehicle detail, prices, booking, filters.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The endpoints of this part; their data is under "vehicles" in seed.json.
 *
 * <p>Lease: api/Order/VehicleList (the vehicle types of a shop, also read by Home),
 * api/Order/OrderConfirm (a type's prices at a shop), api/Order/CalcMoney (the cost of a
 * period), api/Order/AddOrder (a booking). Buy (HGC): api/HgcOrder/VehicleList (the vehicles of
 * a city, filtered and sorted by the HGCParameter body, also read by Home), api/HgcOrder/DicList,
 * BrandList and SearchMore (the filter menus), api/HgcOrder/Get (a vehicle's parameters and price
 * table at a shop), api/HgcOrder/AddOrder. Back office: admin/HgcOrder/Price (a new price for a
 * vehicle, which makes an older priceId stale).
 *
 * <p>Orders made here are kept in {@link #leaseOrders} and {@link #hgcOrders}, by customer phone,
 * newest first, as the JSON the order list and detail beans read; OrderRoutes serves them.
 */
public class VehicleRoutes {

    /** Lease orders booked here, by customer phone (the key of State.customers), newest first. */
    public static final Map<String, List<JsonObject>> leaseOrders = new HashMap<>();
    /** HGC orders placed here, by customer phone, newest first. */
    public static final Map<String, List<JsonObject>> hgcOrders = new HashMap<>();

    /** Ids of orders made here start above those of the seeded orders. */
    private static final int FIRST_ORDER_ID = 1001;

    private static JsonObject data;
    private static int nextOrderId;
    private static int nextPriceId;

    static void register(StubServer server, State state) {
        synchronized (VehicleRoutes.class) {
            data = state.seed.getAsJsonObject("vehicles").deepCopy();
            leaseOrders.clear();
            hgcOrders.clear();
            nextOrderId = FIRST_ORDER_ID;
            nextPriceId = 1;
            for (JsonElement vehicle : data.getAsJsonArray("hgcVehicles")) {
                nextPriceId = Math.max(nextPriceId, vehicle.getAsJsonObject().get("priceId").getAsInt() + 1);
            }
        }

        server.route("GET", "api/Order/VehicleList", call -> {
            JsonArray types = new JsonArray();
            for (JsonObject type : leaseTypesOf(call.queryInt("shopId", 0))) {
                types.add(type);
            }
            return Reply.ok(types);
        });
        server.route("GET", "api/Order/OrderConfirm", call -> {
            JsonObject shop = shop(call.queryInt("shopId", 0));
            JsonObject type = leaseType(call.queryInt("vehicleTypeId", 0));
            if (shop == null) {
                return Reply.refuse("门店不存在");
            }
            if (type == null || !offers(type, shop)) {
                return Reply.refuse("该门店暂无此车型");
            }
            JsonObject detail = type.deepCopy();
            detail.remove("shopIds");
            detail.addProperty("cityId", shop.get("cityId").getAsInt());
            detail.addProperty("shopName", shop.get("shopName").getAsString());
            detail.addProperty("address", shop.get("address").getAsString());
            return Reply.ok(detail);
        });
        server.route("GET", "api/Order/CalcMoney", call -> {
            JsonObject type = leaseType(call.queryInt("vehicleTypeId", 0));
            if (type == null) {
                return Reply.refuse("车型不存在");
            }
            Date begin = parseTime(call.query("beginTime"));
            Date end = parseTime(call.query("endTime"));
            if (begin == null || end == null) {
                return Reply.refuse("请选择取车和还车时间");
            }
            if (!end.after(begin)) {
                return Reply.refuse("还车时间必须大于取车时间！");
            }
            return Reply.ok(calcMoney(type, begin, end));
        });
        server.route("POST", "api/Order/AddOrder", call -> {
            JsonObject body = call.json().getAsJsonObject();
            JsonObject shop = shop(intOf(body, "storeId"));
            JsonObject type = leaseType(intOf(body, "vehicleTypeId"));
            if (shop == null || type == null || !offers(type, shop)) {
                return Reply.refuse("该门店暂无此车型");
            }
            Date begin = parseTime(textOf(body, "startTimeStr"));
            Date end = parseTime(textOf(body, "endTimeStr"));
            if (begin == null || end == null) {
                return Reply.refuse("请选择取车和还车时间");
            }
            if (!end.after(begin)) {
                return Reply.refuse("还车时间必须大于取车时间！");
            }
            JsonObject cost = calcMoney(type, begin, end);
            String phone = call.customer.get("phone").getAsString();
            JsonObject order = leaseOrder(call.customer, shop, type, body, cost);
            synchronized (VehicleRoutes.class) {
                leaseOrders.computeIfAbsent(phone, key -> new ArrayList<>()).add(0, order);
            }
            return Reply.ok(order.get("orderNo").getAsString());
        });

        server.route("POST", "api/HgcOrder/VehicleList", call -> {
            JsonObject filter = call.body == null || call.body.trim().isEmpty()
                    ? new JsonObject() : call.json().getAsJsonObject();
            List<JsonObject> found = new ArrayList<>();
            int cityId = call.queryInt("cityId", 0);
            for (JsonElement element : data.getAsJsonArray("hgcVehicles")) {
                JsonObject vehicle = element.getAsJsonObject();
                if ((cityId == 0 || vehicle.get("cityId").getAsInt() == cityId) && matches(vehicle, filter)) {
                    found.add(vehicle);
                }
            }
            int displayIndex = intOf(filter, "displayIndex");
            Comparator<JsonObject> order = displayIndex == 0
                    ? Comparator.comparingInt((JsonObject v) -> v.get("sales").getAsInt()).reversed()
                    : Comparator.comparingDouble((JsonObject v) -> v.get("chassisPrice").getAsDouble());
            if (displayIndex == 1) {
                order = order.reversed();
            }
            found.sort(order);
            JsonArray rows = new JsonArray();
            for (JsonObject vehicle : found) {
                JsonObject row = vehicle.deepCopy();
                row.addProperty("minMonthPay", minMonthPay(vehicle));
                rows.add(row);
            }
            return Reply.ok(rows);
        });
        server.route("GET", "api/HgcOrder/DicList", call -> Reply.ok(data.getAsJsonArray("truckSizes")));
        server.route("GET", "api/HgcOrder/BrandList", call -> Reply.ok(data.getAsJsonArray("brands")));
        server.route("GET", "api/HgcOrder/SearchMore", call -> {
            JsonObject more = new JsonObject();
            more.add("brand", data.getAsJsonArray("brands"));
            more.add("containerSize", data.getAsJsonArray("truckSizes"));
            more.add("standardLoadNum", data.getAsJsonArray("standardLoads"));
            more.add("cabWidth", data.getAsJsonArray("cabWidths"));
            more.add("engine", data.getAsJsonArray("engines"));
            more.add("engineHoursePower", data.getAsJsonArray("horsePowers"));
            more.add("cargoSequareNum", data.getAsJsonArray("cargoSquareNums"));
            more.add("chassisPrice", data.getAsJsonArray("chassisPrices"));
            more.add("industry", data.getAsJsonArray("industries"));
            return Reply.ok(more);
        });
        server.route("GET", "api/HgcOrder/Get", call -> {
            JsonObject shop = shop(call.queryInt("shopId", 0));
            JsonObject vehicle = hgcVehicle(call.queryInt("vehicleTypeId", 0));
            if (shop == null) {
                return Reply.refuse("门店不存在");
            }
            if (vehicle == null) {
                return Reply.refuse("车辆不存在");
            }
            return Reply.ok(hgcDetail(vehicle, shop));
        });
        server.route("POST", "api/HgcOrder/AddOrder", call -> {
            JsonObject body = call.json().getAsJsonObject();
            JsonObject shop = shop(intOf(body, "shopId"));
            JsonObject vehicle = hgcVehicle(intOf(body, "vehicleTypeId"));
            if (shop == null || vehicle == null) {
                return Reply.refuse("车辆不存在");
            }
            if (vehicle.get("priceId").getAsInt() != intOf(body, "priceId")) {
                return Reply.refuse("车辆价格已变更，请刷新后重新下单");
            }
            String phone = call.customer.get("phone").getAsString();
            JsonObject order = hgcOrder(shop, vehicle);
            synchronized (VehicleRoutes.class) {
                hgcOrders.computeIfAbsent(phone, key -> new ArrayList<>()).add(0, order);
            }
            return Reply.ok(order.get("orderNo").getAsString());
        });
        server.openRoute("GET", "admin/HgcOrder/Price", call -> {
            JsonObject vehicle = hgcVehicle(call.queryInt("vehicleTypeId", 0));
            if (vehicle == null) {
                return Reply.refuse("车辆不存在");
            }
            if (call.query("chassisPrice") != null) {
                vehicle.addProperty("chassisPrice", Double.parseDouble(call.query("chassisPrice")));
            }
            if (call.query("downPayments") != null) {
                vehicle.addProperty("downPayments", Double.parseDouble(call.query("downPayments")));
            }
            synchronized (VehicleRoutes.class) {
                vehicle.addProperty("priceId", nextPriceId++);
            }
            return Reply.ok(vehicle);
        });
    }

    /** The lease vehicle types a shop offers, in seed order (none for an unknown shop). */
    public static List<JsonObject> leaseTypesOf(int shopId) {
        List<JsonObject> types = new ArrayList<>();
        JsonObject shop = shop(shopId);
        if (shop != null) {
            for (JsonElement element : data.getAsJsonArray("leaseTypes")) {
                if (offers(element.getAsJsonObject(), shop)) {
                    JsonObject type = element.getAsJsonObject().deepCopy();
                    type.remove("shopIds");
                    types.add(type);
                }
            }
        }
        return types;
    }

    /** The lease vehicle type with that id, or null. */
    public static JsonObject leaseType(int id) {
        return byId(data.getAsJsonArray("leaseTypes"), "id", id);
    }

    /** The shop with that id (shopId, cityId, cityName, shopName, address), or null. */
    public static JsonObject shop(int shopId) {
        return byId(data.getAsJsonArray("shops"), "shopId", shopId);
    }

    private static JsonObject hgcVehicle(int id) {
        return byId(data.getAsJsonArray("hgcVehicles"), "id", id);
    }

    private static boolean offers(JsonObject type, JsonObject shop) {
        int shopId = shop.get("shopId").getAsInt();
        for (JsonElement id : type.getAsJsonArray("shopIds")) {
            if (id.getAsInt() == shopId) {
                return true;
            }
        }
        return false;
    }

    /**
     * The cost of leasing a type from begin to end (ListDetailsCale). Each started day counts.
     * Up to 30 days: day prices, and the no-deductible cover at its full price. Longer: whole
     * months at the month rate of the term (month, quarter from 3, half year from 6, year from 12
     * months) plus the rest in days, and the no-deductible cover at the type's discount when paid
     * at once. The total is rent, service and the discounted cover.
     */
    public static JsonObject calcMoney(JsonObject type, Date begin, Date end) {
        long minutes = (end.getTime() - begin.getTime()) / 60000;
        int days = (int) ((minutes + 1439) / 1440);
        boolean overOneMonth = days > 30;
        int months = overOneMonth ? days / 30 : 0;
        int restDays = overOneMonth ? days % 30 : days;
        String term = months >= 12 ? "year" : months >= 6 ? "halfYear" : months >= 3 ? "quarter" : "month";
        String serviceTerm = "quarter".equals(term) ? "season" : term;
        double monthPrice = type.get(term + "Price").getAsDouble();
        double monthService = type.get(serviceTerm + "ServiceMoney").getAsDouble();
        double dayPrice = type.get("dayPrice").getAsDouble();
        double dayService = type.get("dayServiceMoney").getAsDouble();
        double rent = months * monthPrice + restDays * dayPrice;
        double service = months * monthService + restDays * dayService;
        double noDeductible = months * type.get("monthNoDeductiblePrice").getAsDouble()
                + restDays * type.get("dayNoDeductiblePrice").getAsDouble();
        double noDeductibleOff = overOneMonth ? money(noDeductible * type.get("discount").getAsDouble()) : noDeductible;

        JsonObject cost = new JsonObject();
        cost.addProperty("days", days);
        cost.addProperty("isOverOneMonth", overOneMonth);
        cost.addProperty("dayPrice", dayPrice);
        cost.addProperty("monthPrice", monthPrice);
        cost.addProperty("dayServicePrice", dayService);
        cost.addProperty("monthServicePrice", monthService);
        cost.addProperty("rentMoney", money(rent));
        cost.addProperty("serviceMoney", money(service));
        cost.addProperty("noDeductibleMoney", money(noDeductible));
        cost.addProperty("noDeductibleMoneyOff", noDeductibleOff);
        cost.addProperty("noDeductibleMoneyDiscount", money(noDeductible - noDeductibleOff));
        cost.addProperty("totalMoney", money(rent + service + noDeductibleOff));
        return cost;
    }

    /**
     * The no-deductible cover charged for a cost of calcMoney: its full price when paid monthly
     * (pay type 2, a period over one month), else its price at once (discounted over one month).
     */
    public static double noDeductible(JsonObject cost, int payType) {
        boolean monthly = payType == 2 && cost.get("isOverOneMonth").getAsBoolean();
        return monthly ? cost.get("noDeductibleMoney").getAsDouble() : cost.get("noDeductibleMoneyOff").getAsDouble();
    }

    /**
     * A new lease booking (status 1 预约中) with the keys of LeaseTruckOrderList and
     * LeaseOrderDetail; the money is the server's own calculation for the booked period.
     */
    private static JsonObject leaseOrder(JsonObject customer, JsonObject shop, JsonObject type, JsonObject body,
                                         JsonObject cost) {
        int id;
        synchronized (VehicleRoutes.class) {
            id = nextOrderId++;
        }
        boolean monthly = intOf(body, "noDeductiblePayType") == 2 && cost.get("isOverOneMonth").getAsBoolean();
        double noDeductible = noDeductible(cost, intOf(body, "noDeductiblePayType"));
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("orderNo", "ZL" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        order.addProperty("customerNo", customer.get("phone").getAsString());
        order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.addProperty("status", 1);
        order.addProperty("statusName", "预约中");
        order.addProperty("vehicleTypeId", type.get("id").getAsInt());
        order.addProperty("name", type.get("name").getAsString());
        order.addProperty("displacement", type.get("displacement").getAsString());
        order.addProperty("vehicleTypeImg", type.get("vehicleTypeImg").getAsString());
        order.addProperty("vehicleNo", "");
        order.addProperty("shopId", shop.get("shopId").getAsInt());
        order.addProperty("cityId", shop.get("cityId").getAsInt());
        order.addProperty("shopName", shop.get("shopName").getAsString());
        order.addProperty("address", shop.get("address").getAsString());
        order.addProperty("startTime", textOf(body, "startTimeStr"));
        order.addProperty("endTime", textOf(body, "endTimeStr"));
        order.addProperty("days", String.valueOf(cost.get("days").getAsInt()));
        order.addProperty("deposit", plain(type.get("deposit").getAsDouble()));
        order.addProperty("totalAmount", cost.get("rentMoney").getAsDouble());
        order.addProperty("totalService", plain(cost.get("serviceMoney").getAsDouble()));
        order.addProperty("noDeductible", plain(noDeductible));
        order.addProperty("noDeductibleOrigin", plain(cost.get("noDeductibleMoney").getAsDouble()));
        order.addProperty("totalMoney", plain(cost.get("rentMoney").getAsDouble()
                + cost.get("serviceMoney").getAsDouble() + noDeductible));
        order.addProperty("stagingMethod", monthly ? "按月支付" : "一次性支付");
        order.addProperty("paymentMethod", monthly ? "按月支付" : "一次性支付");
        order.addProperty("contractType", "");
        order.addProperty("contractId", "");
        order.addProperty("totalCount", "1");
        order.addProperty("otherReturnShopId", 0);
        order.addProperty("isOtherShopReturn", false);
        order.addProperty("isShowBreak", false);
        order.addProperty("isCanBreak", false);
        order.addProperty("isCanRelet", false);
        order.addProperty("isShowRelet", false);
        order.add("reletList", new JsonArray());
        return order;
    }

    /** The vehicle as HgcTruckDetail: its parameters, the names of its ids, the shop, the price table. */
    private static JsonObject hgcDetail(JsonObject vehicle, JsonObject shop) {
        JsonObject detail = vehicle.deepCopy();
        detail.addProperty("brandName", name(data.getAsJsonArray("brands"), vehicle.get("brandId").getAsInt()));
        detail.addProperty("cargoLengthTypeName", name(data.getAsJsonArray("truckSizes"), vehicle.get("typeId").getAsInt()));
        detail.addProperty("cabWidthName", name(data.getAsJsonArray("cabWidths"), vehicle.get("cabWidthId").getAsInt()));
        detail.addProperty("engineBrandName", name(data.getAsJsonArray("engines"), vehicle.get("engineBrandId").getAsInt()));
        detail.addProperty("industryName", name(data.getAsJsonArray("industries"), vehicle.get("industryId").getAsInt()));
        detail.addProperty("shopName", shop.get("shopName").getAsString());
        detail.addProperty("address", shop.get("address").getAsString());
        detail.addProperty("downPayments", plain(vehicle.get("downPayments").getAsDouble()));
        JsonArray installments = new JsonArray();
        for (JsonElement stages : data.getAsJsonArray("stagings")) {
            JsonObject row = new JsonObject();
            row.addProperty("month", stages.getAsInt() + "期");
            row.addProperty("price", monthPay(vehicle, stages.getAsInt()));
            installments.add(row);
        }
        detail.add("installmentList", installments);
        return detail;
    }

    /** A new HGC order (status 1: the deposit is to be paid) with the keys of HgcTruckOrderList and HgcOrderDetail. */
    private static JsonObject hgcOrder(JsonObject shop, JsonObject vehicle) {
        int id;
        synchronized (VehicleRoutes.class) {
            id = nextOrderId++;
        }
        JsonArray stagings = data.getAsJsonArray("stagings");
        int stages = stagings.get(stagings.size() - 1).getAsInt();
        double downPayments = vehicle.get("downPayments").getAsDouble();
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("orderNo", "HGC" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.addProperty("status", 1);
        order.addProperty("statusName", "待支付保证金");
        order.addProperty("vehicleTypeId", vehicle.get("id").getAsInt());
        order.addProperty("priceId", vehicle.get("priceId").getAsInt());
        order.addProperty("name", vehicle.get("name").getAsString());
        order.addProperty("img", vehicle.get("code").getAsString());
        order.addProperty("code", vehicle.get("code").getAsString());
        order.addProperty("vehicleNo", "");
        order.addProperty("supplierName", name(data.getAsJsonArray("brands"), vehicle.get("brandId").getAsInt()));
        order.addProperty("companyId", 0);
        order.addProperty("shopId", shop.get("shopId").getAsInt());
        order.addProperty("shopName", shop.get("shopName").getAsString());
        order.addProperty("address", shop.get("address").getAsString());
        order.addProperty("cityName", shop.get("cityName").getAsString());
        order.addProperty("ratedLoad", plain(vehicle.get("ratedLoad").getAsDouble()));
        order.addProperty("cargoLength", plain(vehicle.get("cargoLength").getAsDouble()));
        order.addProperty("cargoWidth", plain(vehicle.get("cargoWidth").getAsDouble()));
        order.addProperty("cargoHeigh", plain(vehicle.get("cargoHeigh").getAsDouble()));
        order.addProperty("downPayments", plain(downPayments * 10000));
        order.addProperty("firstMoney", plain(downPayments * 10000));
        order.addProperty("deposit", plain(data.get("hgcDeposit").getAsDouble()));
        order.addProperty("loanAmount", plain((vehicle.get("chassisPrice").getAsDouble() - downPayments) * 10000));
        order.addProperty("stagingNum", String.valueOf(stages));
        order.addProperty("paymentMethod", "分期付款");
        order.addProperty("contractType", "电子合同");
        order.addProperty("contractId", "");
        order.addProperty("adopt", false);
        order.addProperty("isShowPayDeposit", true);
        order.addProperty("isShowPayRemain", false);
        order.addProperty("isShowSchedule", false);
        return order;
    }

    /**
     * Whether the vehicle passes the HGCParameter filter: each id that is not 0 must be the
     * vehicle's, and each range with a maximum lies from its minimum up to below its maximum.
     */
    private static boolean matches(JsonObject vehicle, JsonObject filter) {
        String[][] ids = {{"brandId", "brandId"}, {"typeId", "typeId"}, {"cabWidth", "cabWidthId"},
                {"engineBrandId", "engineBrandId"}, {"industryId", "industryId"}};
        for (String[] id : ids) {
            int wanted = intOf(filter, id[0]);
            if (wanted != 0 && vehicle.get(id[1]).getAsInt() != wanted) {
                return false;
            }
        }
        String[][] ranges = {{"loadMin", "loadMax", "ratedLoad"}, {"engineHorseMin", "engineHorseMax", "engineHorsepower"},
                {"cargoSquareNumMin", "cargoSquareNumMax", "cargoSquareNum"},
                {"marketChassisPriceMin", "marketChassisPriceMax", "chassisPrice"}};
        for (String[] range : ranges) {
            int max = intOf(filter, range[1]);
            double value = vehicle.get(range[2]).getAsDouble();
            if (max != 0 && (value < intOf(filter, range[0]) || value >= max)) {
                return false;
            }
        }
        return true;
    }

    /** The monthly instalment for the loan (chassis price less down payment, in 万) over that many months. */
    private static double monthPay(JsonObject vehicle, int months) {
        double loan = (vehicle.get("chassisPrice").getAsDouble() - vehicle.get("downPayments").getAsDouble()) * 10000;
        return money(loan * (1 + data.get("yearRate").getAsDouble() * months / 12) / months);
    }

    private static double minMonthPay(JsonObject vehicle) {
        double least = Double.MAX_VALUE;
        for (JsonElement stages : data.getAsJsonArray("stagings")) {
            least = Math.min(least, monthPay(vehicle, stages.getAsInt()));
        }
        return least;
    }

    private static JsonObject byId(JsonArray array, String key, int id) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get(key).getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String name(JsonArray dictionary, int id) {
        JsonObject entry = byId(dictionary, "id", id);
        return entry == null ? "" : entry.get("name").getAsString();
    }

    private static int intOf(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsInt() : 0;
    }

    private static String textOf(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : null;
    }

    /** A time as the app sends it (yyyy-MM-dd HH:mm), or null. */
    private static Date parseTime(String text) {
        if (text == null) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            format.setLenient(false);
            return format.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    private static double money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** An amount as a plain numeric string ("5000", "2.9"). */
    private static String plain(double value) {
        return BigDecimal.valueOf(money(value)).stripTrailingZeros().toPlainString();
    }
}
