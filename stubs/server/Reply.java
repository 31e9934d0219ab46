// Part of the stand-in for the app's backend (see StubServer): an answer and the app's envelope.
package server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An HTTP status and a body. Bodies are the envelope the app's BaseObjectBean / BaseArrayBean
 * read: {@code {status, success, isSuccess, msg, result}}. A failure keeps status 200 and puts its
 * text in msg; its result is null, which parses whatever type the endpoint's result has.
 */
public class Reply {
    public final int httpStatus;
    public final Object body;

    private Reply(int httpStatus, Object body) {
        this.httpStatus = httpStatus;
        this.body = body;
    }

    public static Reply http(int httpStatus, Object body) {
        return new Reply(httpStatus, body);
    }

    /** HTTP 200 with a successful envelope around {@code result}. */
    public static Reply ok(Object result) {
        return new Reply(200, envelope(200, true, "", result));
    }

    /** HTTP 200 with a business failure carrying {@code message}. */
    public static Reply refuse(String message) {
        return new Reply(200, fail(message));
    }

    static Map<String, Object> fail(String message) {
        return envelope(200, false, message, null);
    }

    static Map<String, Object> envelope(int status, boolean success, String msg, Object result) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("status", status);
        envelope.put("success", success);
        envelope.put("isSuccess", success);
        envelope.put("msg", msg);
        envelope.put("result", result);
        return envelope;
    }
}
