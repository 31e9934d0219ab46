// Part of the stand-in for the app's backend (see StubServer): company auth, join company, staff, drivers.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The endpoints of this part; their data is under "company" in seed.json.
 *
 * <ul>
 * <li>api/Customer/AddCompanyInfo: a company auth (name, registration number, legal person,
 * licence upload code) is recorded as an enterprise under audit whose applicant is the caller,
 * and answered with the address of the company auth page; idStr names the caller's earlier
 * enterprise when it is submitted again. api/Customer/CompanyAuthNext (id) gives that address
 * again once the information has passed the audit.</li>
 * <li>api/Customer/GetPic: the caller's uploads and the licence of the caller's enterprise, as
 * {code, url}.</li>
 * <li>api/Interprise/GetByInviteCode, api/Interprise/JoinEnterprise (a join request pending the
 * manager's decision), api/Interprise/List (status "0" pending, "1" approved; the manager's own
 * enterprise only), api/Interprise/Adopt, Reject and Delete (bodies are arrays of staff ids).</li>
 * <li>api/Driver/List and api/Driver/Add: the caller's drivers.</li>
 * </ul>
 * The customer's fields follow: companyCertificate (0 none, 3 under audit with actionStatus "0",
 * or passed with actionStatus "1", 2 failed with failReason, 1 certified), enterpriseAuthType
 * (0 own company auth, 1 joining one), enterpriseJoinStatus (-1 none, 0 pending, 1 joined,
 * 2 rejected), enterpriseId, companyName, registerNo, legalPerson, licenseCode, inviteCode and
 * isEnterpriseManage.
 *
 * <p>Back office: admin/Company/Audit?tel=&amp;pass=true|false&amp;reason= (the information audit
 * of the company auth the customer submitted last), admin/Company/Certified?tel= (the auth page's
 * notice that the company's verification is complete: the customer manages the company, which
 * gets an invite code) and admin/Interprise/Audit?tel=&amp;pass=true|false (a join request decided
 * in the back office instead of in the manager's app).
 */
public class CompanyRoutes {

    private static final int PENDING = 0;
    private static final int APPROVED = 1;
    private static final int REJECTED = 2;

    private static State state;
    /** Enterprises by id: name, registerNo, legalPerson, licenseCode, inviteCode, applicant (phone), certificate, actionStatus, failReason. */
    private static final Map<Integer, JsonObject> ENTERPRISES = new HashMap<>();
    /** Staff records (join requests): id, enterpriseId, name, phone, status. */
    private static final List<JsonObject> STAFF = new ArrayList<>();
    /** Drivers by customer phone. */
    private static final Map<String, JsonArray> DRIVERS = new HashMap<>();
    private static final Random RANDOM = new Random();
    private static int nextEnterpriseId;
    private static int nextStaffId;

    static void register(StubServer server, State state) {
        synchronized (CompanyRoutes.class) {
            CompanyRoutes.state = state;
            ENTERPRISES.clear();
            STAFF.clear();
            DRIVERS.clear();
            nextEnterpriseId = 1;
            nextStaffId = 1;
            seed(state.seed.getAsJsonObject("company"));
        }

        server.route("POST", "api/Customer/AddCompanyInfo", CompanyRoutes::addCompanyInfo);
        server.route("GET", "api/Customer/CompanyAuthNext", call -> {
            JsonObject enterprise = ENTERPRISES.get(call.queryInt("id", 0));
            if (enterprise == null || !text(enterprise, "applicant").equals(call.phone())) {
                return Reply.refuse("企业不存在");
            }
            if (number(enterprise, "certificate") == 1) {
                return Reply.refuse("企业已认证");
            }
            if (number(enterprise, "certificate") != 3 || !"1".equals(text(enterprise, "actionStatus"))) {
                return Reply.refuse("企业信息尚未审核通过");
            }
            return Reply.ok(authUrl(call, enterprise));
        });
        server.route("GET", "api/Customer/GetPic", call -> {
            JsonArray pictures = State.none();
            Set<String> codes = new HashSet<>();
            if (call.customer.has("uploads")) {
                for (JsonElement upload : call.customer.getAsJsonArray("uploads")) {
                    JsonObject picture = picture(call, text(upload.getAsJsonObject(), "code"),
                            text(upload.getAsJsonObject(), "url"));
                    if (codes.add(text(picture, "code"))) {
                        pictures.add(picture);
                    }
                }
            }
            JsonObject enterprise = ENTERPRISES.get(number(call.customer, "enterpriseId"));
            if (enterprise != null && codes.add(text(enterprise, "licenseCode"))) {
                pictures.add(picture(call, text(enterprise, "licenseCode"), text(enterprise, "licenseCode")));
            }
            return Reply.ok(pictures);
        });

        server.route("GET", "api/Interprise/GetByInviteCode", call -> {
            String code = call.query("inviteCode") == null ? "" : call.query("inviteCode").trim();
            for (JsonObject enterprise : ENTERPRISES.values()) {
                if (number(enterprise, "certificate") == 1 && !code.isEmpty()
                        && code.equalsIgnoreCase(text(enterprise, "inviteCode"))) {
                    JsonObject found = new JsonObject();
                    found.addProperty("id", number(enterprise, "id"));
                    found.addProperty("name", text(enterprise, "name"));
                    return Reply.ok(found);
                }
            }
            return Reply.refuse("您输入的邀请码不正确！");
        });
        server.route("GET", "api/Interprise/JoinEnterprise", CompanyRoutes::join);
        server.route("GET", "api/Interprise/List", call -> {
            JsonObject enterprise = managed(call);
            if (enterprise == null || number(enterprise, "id") != call.queryInt("enterpriseId", 0)) {
                return Reply.refuse("无权查看该企业的员工");
            }
            int status = call.queryInt("status", -1);
            JsonArray rows = State.none();
            for (JsonObject staff : STAFF) {
                if (number(staff, "enterpriseId") == number(enterprise, "id") && number(staff, "status") == status) {
                    JsonObject row = new JsonObject();
                    JsonObject customer = state.customers.get(text(staff, "phone"));
                    row.addProperty("id", number(staff, "id"));
                    row.addProperty("name", customer != null ? text(customer, "name") : text(staff, "name"));
                    row.addProperty("phone", text(staff, "phone"));
                    row.addProperty("companyCertificateName", status == APPROVED ? "已通过" : "待审核");
                    rows.add(row);
                }
            }
            return Reply.ok(rows);
        });
        server.route("POST", "api/Interprise/Adopt", call -> decide(call, PENDING, APPROVED));
        server.route("POST", "api/Interprise/Reject", call -> decide(call, PENDING, REJECTED));
        server.route("POST", "api/Interprise/Delete", call -> decide(call, APPROVED, -1));

        server.route("GET", "api/Driver/List", call -> {
            JsonArray rows = State.none();
            for (JsonElement driver : drivers(call.phone())) {
                JsonObject row = driver.getAsJsonObject().deepCopy();
                for (String photo : new String[] {"idCardFace", "idCardFront", "driverCardFace"}) {
                    row.addProperty(photo, absolute(call, text(row, photo)));
                }
                rows.add(row);
            }
            return Reply.ok(rows);
        });
        server.route("POST", "api/Driver/Add", CompanyRoutes::addDriver);

        server.openRoute("GET", "admin/Company/Audit", call -> {
            JsonObject customer = state.customers.get(call.query("tel"));
            JsonObject enterprise = customer == null ? null : applied(call.query("tel"));
            if (enterprise == null || number(enterprise, "certificate") != 3
                    || !"0".equals(text(enterprise, "actionStatus"))) {
                return Reply.refuse("没有待审核的企业认证");
            }
            if ("true".equals(call.query("pass"))) {
                enterprise.addProperty("actionStatus", "1");
                enterprise.addProperty("failReason", "");
            } else {
                enterprise.addProperty("certificate", 2);
                enterprise.addProperty("failReason", call.query("reason") == null ? "" : call.query("reason"));
            }
            applyAuth(customer, enterprise);
            return Reply.ok(CustomerRoutes.userInfo(customer));
        });
        server.openRoute("GET", "admin/Company/Certified", call -> {
            JsonObject customer = state.customers.get(call.query("tel"));
            JsonObject enterprise = customer == null ? null : applied(call.query("tel"));
            if (enterprise == null || number(enterprise, "certificate") != 3
                    || !"1".equals(text(enterprise, "actionStatus"))) {
                return Reply.refuse("没有待完成认证的企业");
            }
            enterprise.addProperty("certificate", 1);
            enterprise.addProperty("inviteCode", newInviteCode());
            applyAuth(customer, enterprise);
            return Reply.ok(CustomerRoutes.userInfo(customer));
        });
        server.openRoute("GET", "admin/Interprise/Audit", call -> {
            JsonObject staff = null;
            for (JsonObject row : STAFF) {
                if (text(row, "phone").equals(call.query("tel")) && number(row, "status") == PENDING) {
                    staff = row;
                }
            }
            if (staff == null) {
                return Reply.refuse("没有待审核的加入申请");
            }
            setStatus(staff, "true".equals(call.query("pass")) ? APPROVED : REJECTED);
            return Reply.ok(staff);
        });
    }

    /** Enterprises, their staff and the customers' drivers from the seed. */
    private static void seed(JsonObject seed) {
        for (JsonElement element : seed.getAsJsonArray("enterprises")) {
            JsonObject enterprise = element.getAsJsonObject().deepCopy();
            JsonObject manager = enterprise.getAsJsonObject("manager");
            enterprise.remove("manager");
            enterprise.addProperty("applicant", text(manager, "phone"));
            ENTERPRISES.put(number(enterprise, "id"), enterprise);
            nextEnterpriseId = Math.max(nextEnterpriseId, number(enterprise, "id") + 1);
            applyAuth(seedCustomer(manager), enterprise);
        }
        for (JsonElement element : seed.getAsJsonArray("staff")) {
            JsonObject staff = element.getAsJsonObject().deepCopy();
            staff.addProperty("id", nextStaffId++);
            STAFF.add(staff);
            seedCustomer(staff);
            setStatus(staff, number(staff, "status"));
        }
        for (Map.Entry<String, JsonElement> drivers : seed.getAsJsonObject("drivers").entrySet()) {
            DRIVERS.put(drivers.getKey(), drivers.getValue().getAsJsonArray().deepCopy());
        }
    }

    /** The seeded customer of that phone (made from the new-customer template when absent). */
    private static JsonObject seedCustomer(JsonObject person) {
        String phone = text(person, "phone");
        JsonObject customer = state.customers.get(phone);
        if (customer == null) {
            customer = state.seed.getAsJsonObject("newCustomer").deepCopy();
            customer.addProperty("phone", phone);
            customer.addProperty("name", text(person, "name"));
            customer.addProperty("customerNo", text(person, "customerNo"));
            customer.addProperty("personCertificate", 1);
            state.customers.put(phone, customer);
        }
        return customer;
    }

    private static Reply addCompanyInfo(Call call) {
        JsonObject body = call.json().getAsJsonObject();
        JsonObject customer = call.customer;
        if (number(customer, "companyCertificate") == 1) {
            return Reply.refuse("您的企业已认证");
        }
        if (number(customer, "enterpriseAuthType") == 1 && number(customer, "enterpriseJoinStatus") == PENDING) {
            return Reply.refuse("您已申请加入企业，请等待审核");
        }
        if (number(customer, "enterpriseAuthType") == 1 && number(customer, "enterpriseJoinStatus") == APPROVED) {
            return Reply.refuse("您已加入企业");
        }
        String name = text(body, "companyName");
        String registerNo = text(body, "registerNo").toUpperCase();
        String legalPerson = text(body, "legalPerson");
        String code = text(body, "code");
        if (name.isEmpty()) {
            return Reply.refuse("请输入企业名称");
        }
        if (!registerNo.matches("[0-9A-HJ-NPQRTUWXY]{18}")) {
            return Reply.refuse("统一社会信用代码不正确");
        }
        if (legalPerson.isEmpty()) {
            return Reply.refuse("请输入法人代表");
        }
        if (code.isEmpty() || !uploaded(customer, code)) {
            return Reply.refuse("请上传营业执照");
        }
        // idStr is the customer's enterpriseId: their own earlier auth, or the company they asked to join.
        JsonObject enterprise = ENTERPRISES.get(parse(text(body, "idStr")));
        if (enterprise != null && !text(enterprise, "applicant").equals(call.phone())) {
            enterprise = null;
        }
        if (enterprise != null && number(enterprise, "certificate") != 2) {
            return Reply.refuse("企业认证正在审核中");
        }
        for (JsonObject other : ENTERPRISES.values()) {
            if (other != enterprise && number(other, "certificate") != 2
                    && text(other, "registerNo").equals(registerNo)) {
                return Reply.refuse("该企业已提交认证");
            }
        }
        if (enterprise == null) {
            JsonObject pending = applied(call.phone());
            if (pending != null && number(pending, "certificate") != 2) {
                return Reply.refuse("企业认证正在审核中");
            }
            enterprise = pending != null ? pending : new JsonObject();
            if (pending == null) {
                enterprise.addProperty("id", nextEnterpriseId++);
                enterprise.addProperty("applicant", call.phone());
                enterprise.addProperty("inviteCode", "");
                ENTERPRISES.put(number(enterprise, "id"), enterprise);
            }
        }
        enterprise.addProperty("name", name);
        enterprise.addProperty("registerNo", registerNo);
        enterprise.addProperty("legalPerson", legalPerson);
        enterprise.addProperty("licenseCode", code);
        enterprise.addProperty("certificate", 3);
        enterprise.addProperty("actionStatus", "0");
        enterprise.addProperty("failReason", "");
        customer.addProperty("enterpriseAuthType", 0);
        customer.addProperty("enterpriseJoinStatus", -1);
        applyAuth(customer, enterprise);
        return Reply.ok(authUrl(call, enterprise));
    }

    private static Reply join(Call call) {
        JsonObject enterprise = ENTERPRISES.get(parse(call.query("id")));
        JsonObject customer = call.customer;
        if (enterprise == null || number(enterprise, "certificate") != 1) {
            return Reply.refuse("企业不存在");
        }
        if (number(customer, "companyCertificate") == 1) {
            return Reply.refuse("您的企业已认证，不能加入其他企业");
        }
        if (number(customer, "enterpriseAuthType") == 0 && number(customer, "companyCertificate") == 3) {
            return Reply.refuse("企业认证正在审核中");
        }
        if (number(customer, "enterpriseAuthType") == 1 && number(customer, "enterpriseJoinStatus") == PENDING) {
            return Reply.refuse("您已申请加入企业，请等待审核");
        }
        if (number(customer, "enterpriseAuthType") == 1 && number(customer, "enterpriseJoinStatus") == APPROVED) {
            return Reply.refuse("您已加入企业");
        }
        JsonObject staff = new JsonObject();
        staff.addProperty("id", nextStaffId++);
        staff.addProperty("enterpriseId", number(enterprise, "id"));
        staff.addProperty("name", text(customer, "name"));
        staff.addProperty("phone", call.phone());
        STAFF.add(staff);
        setStatus(staff, PENDING);
        return Reply.ok(staff);
    }

    /**
     * Moves the staff of the caller's enterprise named in the body from one status to another
     * (-1 removes them from the enterprise).
     */
    private static Reply decide(Call call, int from, int to) {
        JsonObject enterprise = managed(call);
        if (enterprise == null) {
            return Reply.refuse("您不是企业管理员");
        }
        JsonElement body = call.json();
        if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) {
            return Reply.refuse("请选择员工");
        }
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement id : body.getAsJsonArray()) {
            JsonObject staff = null;
            for (JsonObject row : STAFF) {
                if (number(row, "id") == id.getAsInt() && number(row, "status") == from
                        && number(row, "enterpriseId") == number(enterprise, "id")) {
                    staff = row;
                }
            }
            if (staff == null) {
                return Reply.refuse("员工不存在或已处理");
            }
            chosen.add(staff);
        }
        for (JsonObject staff : chosen) {
            setStatus(staff, to);
            if (to == -1) {
                STAFF.remove(staff);
            }
        }
        return Reply.ok(chosen.size());
    }

    private static Reply addDriver(Call call) {
        JsonObject body = call.json().getAsJsonObject();
        String name = text(body, "name");
        String phone = text(body, "phone");
        String idCardNo = text(body, "idCardNo").toUpperCase();
        if (name.isEmpty()) {
            return Reply.refuse("请输入驾驶员姓名");
        }
        if (!phone.matches("1\\d{10}")) {
            return Reply.refuse("手机号码不正确");
        }
        if (!idCardNo.matches("\\d{17}[\\dX]")) {
            return Reply.refuse("身份证号码不正确");
        }
        for (String photo : new String[] {"idCardFace", "idCardFront", "driverCardFace"}) {
            if (!uploaded(call.customer, text(body, photo))) {
                return Reply.refuse("请上传驾驶员证件照片");
            }
        }
        JsonArray drivers = drivers(call.phone());
        for (JsonElement driver : drivers) {
            if (text(driver.getAsJsonObject(), "idCardNo").equals(idCardNo)) {
                return Reply.refuse("该驾驶员已添加");
            }
        }
        JsonObject driver = new JsonObject();
        driver.addProperty("name", name);
        driver.addProperty("phone", phone);
        driver.addProperty("idCardNo", idCardNo);
        for (String photo : new String[] {"idCardFace", "idCardFront", "driverCardFace"}) {
            driver.addProperty(photo, text(body, photo));
        }
        drivers.add(driver);
        return Reply.ok(driver);
    }

    /** A customer's drivers. */
    public static JsonArray drivers(String phone) {
        return DRIVERS.computeIfAbsent(phone, key -> new JsonArray());
    }

    /** The enterprise the caller manages (certified, the caller its applicant), or null. */
    private static JsonObject managed(Call call) {
        JsonObject enterprise = ENTERPRISES.get(number(call.customer, "enterpriseId"));
        return enterprise != null && number(enterprise, "certificate") == 1
                && text(enterprise, "applicant").equals(call.phone()) ? enterprise : null;
    }

    /** The enterprise whose company auth this customer submitted, or null. */
    private static JsonObject applied(String phone) {
        for (JsonObject enterprise : ENTERPRISES.values()) {
            if (text(enterprise, "applicant").equals(phone)) {
                return enterprise;
            }
        }
        return null;
    }

    /** Copies the state of the customer's own company auth onto the customer. */
    private static void applyAuth(JsonObject customer, JsonObject enterprise) {
        customer.addProperty("enterpriseAuthType", 0);
        customer.addProperty("companyCertificate", number(enterprise, "certificate"));
        customer.addProperty("actionStatus", text(enterprise, "actionStatus"));
        customer.addProperty("failReason", text(enterprise, "failReason"));
        customer.addProperty("isEnterpriseManage", number(enterprise, "certificate") == 1);
        customer.addProperty("inviteCode", text(enterprise, "inviteCode"));
        company(customer, enterprise);
    }

    /** Sets a staff record's status and its customer's join state (-1: left the enterprise). */
    private static void setStatus(JsonObject staff, int status) {
        staff.addProperty("status", status);
        JsonObject customer = state.customers.get(text(staff, "phone"));
        if (customer == null) {
            return;
        }
        customer.addProperty("enterpriseAuthType", 1);
        customer.addProperty("enterpriseJoinStatus", status);
        customer.addProperty("isEnterpriseManage", false);
        company(customer, status == -1 ? null : ENTERPRISES.get(number(staff, "enterpriseId")));
    }

    private static void company(JsonObject customer, JsonObject enterprise) {
        customer.addProperty("enterpriseId", enterprise == null ? 0 : number(enterprise, "id"));
        customer.addProperty("companyName", enterprise == null ? "" : text(enterprise, "name"));
        customer.addProperty("registerNo", enterprise == null ? "" : text(enterprise, "registerNo"));
        customer.addProperty("legalPerson", enterprise == null ? "" : text(enterprise, "legalPerson"));
        customer.addProperty("licenseCode", enterprise == null ? "" : text(enterprise, "licenseCode"));
    }

    private static String authUrl(Call call, JsonObject enterprise) {
        return call.url("h5/companyAuth?id=" + number(enterprise, "id"));
    }

    private static String newInviteCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(letters.charAt(RANDOM.nextInt(letters.length())));
            }
            boolean used = false;
            for (JsonObject enterprise : ENTERPRISES.values()) {
                used |= text(enterprise, "inviteCode").equals(code.toString());
            }
            if (!used) {
                return code.toString();
            }
        }
    }

    /** Whether the code is one the customer uploaded (Upload/PostImg records them). */
    private static boolean uploaded(JsonObject customer, String code) {
        if (customer.has("uploads")) {
            for (JsonElement upload : customer.getAsJsonArray("uploads")) {
                if (text(upload.getAsJsonObject(), "code").equals(code) && !code.isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject picture(Call call, String code, String url) {
        JsonObject picture = new JsonObject();
        picture.addProperty("code", code);
        picture.addProperty("url", absolute(call, url));
        return picture;
    }

    /** Seeded pictures are paths on this server; uploads are already absolute. */
    private static String absolute(Call call, String url) {
        return url.isEmpty() || url.startsWith("http") ? url : call.url(url);
    }

    private static int parse(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String text(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString().trim() : "";
    }

    private static int number(JsonObject object, String key) {
        try {
            return object.get(key).getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
