// Part of the stand-in for the app's backend (see StubServer): mine, personal center, personal auth, bank card, contracts, contract address, uploads (Upload/PostImg).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The endpoints of this part; their data is under "profile" in seed.json.
 *
 * <ul>
 * <li>api/Upload/PostImg takes one multipart file part and answers with an absolute URL on this
 * server that stands for the picture; the app sends that URL back as the picture's code. Each
 * upload is recorded on the caller's customer under "uploads" as {code, url, name}.</li>
 * <li>api/Customer/AddCustomerInfo and api/Customer/UpdateCard both take either body the app
 * sends: a personal auth (name, idCardNo, picList) is recorded and answered with the address of
 * the verification page; a bank card (bank, cardNo) is saved on the customer.</li>
 * <li>api/Customer/UpdateNature, api/Customer/CheckCertificate.</li>
 * <li>api/Contract/GetContractAddress, api/Contract/AddAddress, api/City/GetProvince, GetCity and
 * GetDistrict (the regions of the seed, by administrative division code).</li>
 * <li>api/Contract/List (status 1 to sign, 2 signed) and api/Contract/Detail. The seeded
 * customers' contracts are the seed's ("contracts", by phone); any other customer starts with
 * none. (api/Contract/Sign is OrderRoutes'.)</li>
 * </ul>
 * Back office: admin/Customer/PersonalAuth?tel=&amp;pass=true|false&amp;reason= (the verification
 * page's outcome for the last submitted personal auth), admin/Contract/Send?tel=&amp;contractNo=
 * &amp;startTime=&amp;endTime=&amp;remark= (a contract sent to the customer to sign) and
 * admin/Contract/Signed?contractId= (the signing platform's notice that party B signed).
 */
public class ProfileRoutes {

    private static State state;
    /** Contracts by customer phone, newest first. */
    private static final Map<String, List<JsonObject>> CONTRACTS = new HashMap<>();
    /** The last personal auth each customer (by phone) submitted: name, idCardNo, picList. */
    private static final Map<String, JsonObject> PERSONAL_AUTHS = new HashMap<>();
    /** Contract address by customer phone: id, provinceId, cityId, districtId, address. */
    private static final Map<String, JsonObject> ADDRESSES = new HashMap<>();
    private static int nextId;

    static void register(StubServer server, State state) {
        synchronized (ProfileRoutes.class) {
            ProfileRoutes.state = state;
            CONTRACTS.clear();
            PERSONAL_AUTHS.clear();
            ADDRESSES.clear();
            nextId = 1;
            for (Map.Entry<String, JsonElement> customer : state.seed.getAsJsonObject("profile")
                    .getAsJsonObject("contracts").entrySet()) {
                JsonArray seeded = customer.getValue().getAsJsonArray();
                for (int i = seeded.size() - 1; i >= 0; i--) {
                    JsonObject contract = seeded.get(i).getAsJsonObject().deepCopy();
                    if (contract.get("status").getAsInt() == 2) {
                        contract.add("partyBSignName", state.customers.get(customer.getKey()).get("name"));
                    }
                    addContract(customer.getKey(), contract);
                }
            }
        }
        int[] uploadCount = {0};
        server.route("POST", "api/Upload/PostImg", call -> {
            String name = fileName(call.body);
            if (name == null) {
                return Reply.http(200, Reply.envelope(400, false, "没有上传文件", null));
            }
            String path = "files/upload/" + (++uploadCount[0]) + "-" + name;
            String url = call.url(path);
            // The picture is served back at its URL, as the app shows it from there.
            byte[] picture = fileBytes(new String(call.raw, StandardCharsets.ISO_8859_1), call.raw);
            server.openRoute("GET", path, file -> Reply.http(200, picture));
            JsonObject upload = new JsonObject();
            upload.addProperty("code", url);
            upload.addProperty("url", url);
            upload.addProperty("name", name);
            if (!call.customer.has("uploads")) {
                call.customer.add("uploads", new JsonArray());
            }
            call.customer.getAsJsonArray("uploads").add(upload);
            return Reply.ok(url);
        });

        StubServer.Handler customerInfo = call -> {
            JsonObject body = call.json().getAsJsonObject();
            if (body.has("idCardNo") || body.has("picList")) {
                return personalAuth(call, body);
            }
            return bankCard(call, body);
        };
        server.route("POST", "api/Customer/AddCustomerInfo", customerInfo);
        server.route("POST", "api/Customer/UpdateCard", customerInfo);
        server.route("GET", "api/Customer/UpdateNature", call -> {
            String nature = call.query("nature");
            JsonObject customer = call.customer;
            if (!"1".equals(nature) && !"2".equals(nature)) {
                return Reply.refuse("客户类型不正确");
            }
            if (number(customer, "companyCertificate") == 1 || number(customer, "enterpriseJoinStatus") == 1) {
                return Reply.refuse("已认证企业，不能修改客户类型");
            }
            customer.addProperty("nature", "1".equals(nature) ? "个人" : "企业");
            return Reply.ok(customer.get("nature").getAsString());
        });
        server.route("GET", "api/Customer/CheckCertificate",
                call -> Reply.ok(number(call.customer, "personCertificate") == 1));

        server.route("GET", "api/Contract/GetContractAddress", call -> Reply.ok(ADDRESSES.get(call.phone())));
        server.route("POST", "api/Contract/AddAddress", call -> {
            JsonObject body = call.json().getAsJsonObject();
            JsonObject province = region(number(body, "provinceId"));
            JsonObject city = region(number(body, "cityId"));
            JsonObject district = region(number(body, "districtId"));
            if (province == null || city == null || district == null) {
                return Reply.refuse("请选择合同地址");
            }
            if (!isProvince(province) || !isCityOf(city, province) || !isDistrictOf(district, city)) {
                return Reply.refuse("省市区不匹配");
            }
            String address = text(body, "address");
            if (address.isEmpty()) {
                return Reply.refuse("请填写合同详细地址");
            }
            JsonObject stored = ADDRESSES.get(call.phone());
            if (body.has("id") && number(body, "id") != 0
                    && (stored == null || number(stored, "id") != number(body, "id"))) {
                return Reply.refuse("合同地址不存在");
            }
            if (stored == null) {
                stored = new JsonObject();
                stored.addProperty("id", nextId());
                ADDRESSES.put(call.phone(), stored);
            }
            stored.addProperty("provinceId", number(body, "provinceId"));
            stored.addProperty("cityId", number(body, "cityId"));
            stored.addProperty("districtId", number(body, "districtId"));
            stored.addProperty("address", address);
            return Reply.ok(stored);
        });
        server.route("GET", "api/City/GetProvince", call -> {
            JsonArray provinces = State.none();
            for (JsonObject region : regions()) {
                if (isProvince(region)) {
                    provinces.add(region);
                }
            }
            return Reply.ok(provinces);
        });
        server.route("GET", "api/City/GetCity", call -> {
            JsonObject province = region(call.queryInt("id", 0));
            JsonArray cities = State.none();
            for (JsonObject region : regions()) {
                if (province != null && isProvince(province) && isCityOf(region, province)) {
                    cities.add(region);
                }
            }
            return Reply.ok(cities);
        });
        server.route("GET", "api/City/GetDistrict", call -> {
            JsonObject city = region(call.queryInt("id", 0));
            JsonArray districts = State.none();
            for (JsonObject region : regions()) {
                if (city != null && isDistrictOf(region, city)) {
                    districts.add(region);
                }
            }
            return Reply.ok(districts);
        });

        server.route("GET", "api/Contract/List", call -> {
            int status = call.queryInt("status", 0);
            JsonArray selected = State.none();
            for (JsonObject contract : contracts(call.phone())) {
                if (contract.get("status").getAsInt() == status) {
                    selected.add(view(contract));
                }
            }
            return Reply.ok(selected);
        });
        server.route("GET", "api/Contract/Detail", call -> {
            JsonObject contract = find(contracts(call.phone()), "id", String.valueOf(call.queryInt("id", 0)));
            return contract == null ? Reply.refuse("合同不存在") : Reply.ok(view(contract));
        });

        server.openRoute("GET", "admin/Customer/PersonalAuth", call -> {
            JsonObject customer = state.customers.get(call.query("tel"));
            JsonObject auth = customer == null ? null : PERSONAL_AUTHS.get(call.query("tel"));
            if (auth == null) {
                return Reply.refuse("没有待审核的个人认证");
            }
            if ("true".equals(call.query("pass"))) {
                customer.addProperty("personCertificate", 1);
                customer.add("name", auth.get("name"));
                customer.add("idNo", auth.get("idCardNo"));
                customer.addProperty("failReason", "");
            } else {
                customer.addProperty("personCertificate", 2);
                customer.addProperty("failReason", call.query("reason") == null ? "" : call.query("reason"));
            }
            PERSONAL_AUTHS.remove(call.query("tel"));
            return Reply.ok(CustomerRoutes.userInfo(customer));
        });
        server.openRoute("GET", "admin/Contract/Send", call -> {
            String tel = call.query("tel");
            if (!state.customers.containsKey(tel)) {
                return Reply.refuse("客户不存在");
            }
            JsonObject contract = new JsonObject();
            for (String key : new String[] {"contractNo", "startTime", "endTime", "remark"}) {
                contract.addProperty(key, call.query(key) == null ? "" : call.query(key).trim());
            }
            if (text(contract, "contractNo").isEmpty()) {
                return Reply.refuse("合同编号为空");
            }
            return Reply.ok(view(addContract(tel, contract)));
        });
        server.openRoute("GET", "admin/Contract/Signed", call -> {
            for (Map.Entry<String, List<JsonObject>> customer : CONTRACTS.entrySet()) {
                JsonObject contract = find(customer.getValue(), "contractId", String.valueOf(call.query("contractId")));
                if (contract != null) {
                    if (contract.get("status").getAsInt() != 1) {
                        return Reply.refuse("合同已签署");
                    }
                    contract.addProperty("status", 2);
                    contract.add("partyBSignName", state.customers.get(customer.getKey()).get("name"));
                    contract.addProperty("partyBSignTime",
                            LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                    return Reply.ok(view(contract));
                }
            }
            return Reply.refuse("合同不存在");
        });
    }

    /** A personal auth: name, an 18-character ID number and both ID photos, uploaded by the caller. */
    private static Reply personalAuth(Call call, JsonObject body) {
        String name = text(body, "name");
        String idCardNo = text(body, "idCardNo");
        if (name.isEmpty()) {
            return Reply.refuse("请输入姓名");
        }
        if (!idCardNo.matches("\\d{17}[\\dXx]")) {
            return Reply.refuse("身份证号码不正确");
        }
        if (number(call.customer, "personCertificate") == 1) {
            return Reply.refuse("已完成个人认证");
        }
        JsonArray pictures = body.has("picList") && body.get("picList").isJsonArray()
                ? body.getAsJsonArray("picList") : new JsonArray();
        for (String side : new String[] {"身份证正面", "身份证反面"}) {
            JsonObject picture = find(pictures, "picType", side);
            if (picture == null || !uploadedBy(call.customer, text(picture, "code"))) {
                return Reply.refuse("请上传" + side + "照片");
            }
        }
        JsonObject auth = new JsonObject();
        auth.addProperty("name", name);
        auth.addProperty("idCardNo", idCardNo);
        auth.add("picList", pictures.deepCopy());
        PERSONAL_AUTHS.put(call.phone(), auth);
        return Reply.ok(call.url("h5/personalAuth?customerNo=" + text(call.customer, "customerNo")));
    }

    /** A bank card: bank name and a card number of 15 to 19 digits, for the caller's own customer number. */
    private static Reply bankCard(Call call, JsonObject body) {
        String bank = text(body, "bank");
        String cardNo = text(body, "cardNo");
        if (body.has("customerNo") && !text(body, "customerNo").equals(text(call.customer, "customerNo"))) {
            return Reply.refuse("客户编号不正确");
        }
        if (!cardNo.matches("\\d{15,19}")) {
            return Reply.refuse("银行卡号不正确");
        }
        if (bank.isEmpty()) {
            return Reply.refuse("请输入开户银行名称");
        }
        call.customer.addProperty("bank", bank);
        call.customer.addProperty("cardNo", cardNo);
        return Reply.ok("提交成功");
    }

    /** Whether the customer uploaded a picture under that code. */
    private static boolean uploadedBy(JsonObject customer, String code) {
        return customer.has("uploads") && find(customer.getAsJsonArray("uploads"), "code", code) != null;
    }

    /** The contracts of a customer (by phone), newest first; the list itself, not a copy. */
    public static synchronized List<JsonObject> contracts(String customerPhone) {
        return CONTRACTS.computeIfAbsent(customerPhone, phone -> new ArrayList<>());
    }

    /**
     * Adds a contract for the customer to sign (status 1) unless {@code contract} says otherwise.
     * {@code contract} holds contractNo ("ZL..." for a lease, else HGC), startTime, endTime and
     * remark; id and contractId are filled in. Returns the stored contract.
     */
    public static synchronized JsonObject addContract(String customerPhone, JsonObject contract) {
        JsonObject stored = contract.deepCopy();
        int id = nextId();
        stored.addProperty("id", id);
        stored.addProperty("contractId", "EC" + String.format("%08d", id));
        if (!stored.has("status")) {
            stored.addProperty("status", 1);
        }
        for (String key : new String[] {"partyBSignName", "partyBSignTime", "startTime", "endTime", "remark"}) {
            if (!stored.has(key)) {
                stored.addProperty(key, "");
            }
        }
        contracts(customerPhone).add(0, stored);
        return stored;
    }

    /**
     * A contract as the app reads it: statusName 待签署 while it waits for party B's signature;
     * once signed, 待生效 before its start date, 生效中 up to its end date, 已过期 after it.
     */
    private static JsonObject view(JsonObject contract) {
        JsonObject view = contract.deepCopy();
        String statusName = "待签署";
        if (contract.get("status").getAsInt() == 2) {
            String today = LocalDate.now().toString();
            String start = text(contract, "startTime");
            String end = text(contract, "endTime");
            statusName = !start.isEmpty() && today.compareTo(start) < 0 ? "待生效"
                    : !end.isEmpty() && today.compareTo(end) > 0 ? "已过期" : "生效中";
        }
        view.addProperty("statusName", statusName);
        return view;
    }

    private static synchronized int nextId() {
        return nextId++;
    }

    /** The regions of the seed: {id (administrative division code, as text), name}. */
    private static List<JsonObject> regions() {
        List<JsonObject> regions = new ArrayList<>();
        for (JsonElement region : state.seed.getAsJsonObject("profile").getAsJsonArray("regions")) {
            regions.add(region.getAsJsonObject());
        }
        return regions;
    }

    private static JsonObject region(int code) {
        return find(regions(), "id", String.valueOf(code));
    }

    /** A province's code ends in 0000, a city's in 00; a city shares its province's first two digits. */
    private static boolean isProvince(JsonObject region) {
        return text(region, "id").endsWith("0000");
    }

    private static boolean isCityOf(JsonObject region, JsonObject province) {
        String id = text(region, "id");
        return !isProvince(region) && id.endsWith("00") && id.startsWith(text(province, "id").substring(0, 2));
    }

    /** A district shares its city's first four digits. */
    private static boolean isDistrictOf(JsonObject region, JsonObject city) {
        String id = text(region, "id");
        return !id.endsWith("00") && text(city, "id").endsWith("00") && !isProvince(city)
                && id.startsWith(text(city, "id").substring(0, 4));
    }

    /**
     * The file name of the first part of a multipart body that carries a non-empty file, reduced to
     * letters, digits, dot, dash and underscore; null when there is none. The boundary is the
     * body's first line.
     */
    static String fileName(String body) {
        Object[] part = filePart(body);
        return part == null ? null : (String) part[0];
    }

    /** The bytes of that file part; body is the raw body read as ISO-8859-1 (one char a byte). */
    static byte[] fileBytes(String body, byte[] raw) {
        Object[] part = filePart(body);
        return part == null ? new byte[0] : Arrays.copyOfRange(raw, (int) part[1], (int) part[2]);
    }

    /** {file name, first byte, end} of the first part that carries a non-empty file, or null. */
    private static Object[] filePart(String body) {
        if (body == null || !body.startsWith("--")) {
            return null;
        }
        int lineEnd = body.indexOf("\r\n");
        if (lineEnd < 0) {
            return null;
        }
        String boundary = body.substring(0, lineEnd);
        Pattern disposition = Pattern.compile("filename=\"([^\"]*)\"");
        int at = lineEnd + 2;
        while (at < body.length()) {
            int headersEnd = body.indexOf("\r\n\r\n", at);
            int next = body.indexOf("\r\n" + boundary, at);
            if (headersEnd < 0 || next < 0 || headersEnd > next) {
                return null;
            }
            Matcher file = disposition.matcher(body.substring(at, headersEnd));
            if (file.find() && next > headersEnd + 4) {
                String name = file.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                return new Object[] {name.isEmpty() ? "image.jpg" : name, headersEnd + 4, next};
            }
            at = next + 2 + boundary.length() + 2;
        }
        return null;
    }

    private static JsonObject find(Iterable<? extends JsonElement> rows, String key, String value) {
        for (JsonElement row : rows) {
            if (row.isJsonObject() && text(row.getAsJsonObject(), key).equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString().trim() : "";
    }

    private static int number(JsonObject object, String key) {
        try {
            return object.get(key).getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
