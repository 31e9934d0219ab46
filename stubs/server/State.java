// Part of the stand-in for the app's backend (see StubServer): the data it answers from.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * State in memory, loaded from seed.json (on the class path as server/seed.json, else the file
 * named by the system property {@code qlccar.server.seed}, else stubs/server/seed.json). JSON
 * objects are kept as they are sent, so the keys are the ones the app's beans read.
 */
public class State {

    /** System property naming a seed file to use instead of the one on the class path. */
    public static final String SEED_PROPERTY = "qlccar.server.seed";

    public final JsonObject seed;
    /** Customers by phone number. */
    public final Map<String, JsonObject> customers = new LinkedHashMap<>();
    /** The last code sent to each phone number. */
    public final Map<String, String> codes = new HashMap<>();
    /** Phone number of each issued token. */
    public final Map<String, String> tokens = new HashMap<>();
    /** The newest app version: ver, content, downloadUrl. */
    public JsonObject version;

    private final Random random = new Random();
    private int nextCustomerNo = 1;

    State(JsonObject seed) {
        this.seed = seed;
        for (JsonElement customer : seed.getAsJsonArray("customers")) {
            JsonObject object = customer.getAsJsonObject();
            customers.put(object.get("phone").getAsString(), object);
            nextCustomerNo++;
        }
        version = seed.getAsJsonObject("version").deepCopy();
    }

    static State load() throws IOException {
        String file = System.getProperty(SEED_PROPERTY);
        InputStream in = file == null ? State.class.getResourceAsStream("/server/seed.json") : null;
        if (in == null) {
            in = new FileInputStream(file != null ? file : "stubs/server/seed.json");
        }
        try (InputStream seed = in) {
            return new State(JsonParser.parseString(StubServer.readText(seed)).getAsJsonObject());
        }
    }

    /** Sends (records) a new six-digit code for the phone number and returns it. */
    public String sendCode(String tel) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(tel, code);
        return code;
    }

    /**
     * Logs in with the code last sent to the phone number: the code is used up, the customer is
     * created on the first login, and a new token is returned. Null when the code is wrong.
     */
    public String login(String tel, String code) {
        if (code == null || !code.equals(codes.get(tel))) {
            return null;
        }
        codes.remove(tel);
        if (!customers.containsKey(tel)) {
            JsonObject customer = seed.getAsJsonObject("newCustomer").deepCopy();
            customer.addProperty("phone", tel);
            customer.addProperty("name", tel);
            customer.addProperty("customerNo", String.format("C%06d", nextCustomerNo++));
            customers.put(tel, customer);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, tel);
        return token;
    }

    /** The customer a token was issued to, or null for a missing or unknown token. */
    public JsonObject customerOfToken(String token) {
        String tel = token == null ? null : tokens.get(token);
        return tel == null ? null : customers.get(tel);
    }

    /** An empty JSON array, for list results that must never be null. */
    public static JsonArray none() {
        return new JsonArray();
    }
}
