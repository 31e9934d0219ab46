// Part of the stand-in for the app's backend (see StubServer): sign-in and the customer.
package server;

import com.google.gson.JsonObject;

/**
 * api/Customer/SendCode, api/Customer/Login, api/Customer/Get, and admin/Customer/Code (reads
 * the code last sent to a phone number, as the SMS would show it).
 */
public class CustomerRoutes {

    static void register(StubServer server, State state) {
        server.openRoute("GET", "api/Customer/SendCode", call -> {
            String tel = call.query("tel");
            if (tel == null || !tel.matches("1\\d{10}")) {
                return Reply.refuse("手机号格式不正确");
            }
            state.sendCode(tel);
            return Reply.ok("验证码已发送");
        });
        server.openRoute("GET", "api/Customer/Login", call -> {
            String token = state.login(call.query("tel"), call.query("code"));
            return token == null ? Reply.refuse("验证码错误") : Reply.ok(token);
        });
        server.route("GET", "api/Customer/Get", call -> Reply.ok(userInfo(call.customer)));
        server.openRoute("GET", "admin/Customer/Code", call -> {
            String code = state.codes.get(call.query("tel"));
            return code == null ? Reply.refuse("没有发送过验证码") : Reply.ok(code);
        });
    }

    /**
     * The customer as UserInfo: its boolean flags go out under both names (isEnterpriseManage
     * and enterpriseManage), since the app's bean reads them through isXxx().
     */
    static JsonObject userInfo(JsonObject customer) {
        JsonObject info = customer.deepCopy();
        for (String flag : new String[] {"EnterpriseManage", "CompletedTT"}) {
            boolean value = info.has("is" + flag) && info.get("is" + flag).getAsBoolean();
            info.addProperty("is" + flag, value);
            info.addProperty(Character.toLowerCase(flag.charAt(0)) + flag.substring(1), value);
        }
        return info;
    }
}
