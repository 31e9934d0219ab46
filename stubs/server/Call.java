// Part of the stand-in for the app's backend (see StubServer): one parsed request.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A request: method, path without the leading slash, query parameters (the app's parameter
 * names vary in case, so they are looked up without case), the {@code token} header, the body
 * text, and the customer the token belongs to (set once the token is checked).
 */
public class Call {
    public String method;
    public String path;
    public String token;
    public String host;
    public String body;
    /** The body as it came (an uploaded file keeps its bytes here). */
    public byte[] raw;
    public JsonObject customer;
    private final Map<String, String> query = new HashMap<>();

    static Call from(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        call.path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        call.token = exchange.getRequestHeaders().getFirst("token");
        call.host = exchange.getRequestHeaders().getFirst("Host");
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                call.query.put(decode(name).toLowerCase(Locale.ROOT), decode(value));
            }
        }
        call.raw = exchange.getRequestBody().readAllBytes();
        call.body = new String(call.raw, StandardCharsets.UTF_8);
        return call;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    /** The query parameter of that name (any case), or null when the request left it out. */
    public String query(String name) {
        return query.get(name.toLowerCase(Locale.ROOT));
    }

    /** The query parameter as a number; {@code fallback} when absent or not a number. */
    public int queryInt(String name, int fallback) {
        try {
            return Integer.parseInt(query(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The phone of the logged-in customer who made the call. */
    public String phone() {
        return customer.get("phone").getAsString();
    }

    /** The JSON body. */
    public JsonElement json() {
        return JsonParser.parseString(body);
    }

    /** An absolute URL on this server for a path such as "files/qlc.apk". */
    public String url(String path) {
        return "http://" + host + "/" + path;
    }
}
