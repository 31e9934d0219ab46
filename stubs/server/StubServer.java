// Stand-in for the app's backend (app.backend.example, oil.backend.example and the version
// server), which cannot be had: the endpoints of app.network.ApiService answered from state kept
// in memory, seeded from seed.json, on the JDK's own HTTP server.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The server: one handler per endpoint in a table keyed by method and path (as ApiService
 * declares them, e.g. "GET api/Customer/SendCode"). Every endpoint but the open ones needs the
 * {@code token} header of a login, else it answers HTTP 403. Routes under {@code admin/} are the
 * back-office steps that tests and tries take; they need no token.
 *
 * <p>Start: {@code java -cp ... server.StubServer [port]} (or {@code -Dqlccar.server.port=PORT});
 * in-process: {@link #start(int)} and {@link #stop()}.
 */
public class StubServer {

    /** System property holding the port main() listens on. */
    public static final String PORT_PROPERTY = "qlccar.server.port";
    public static final int DEFAULT_PORT = 8080;

    /** Answers one call to one endpoint. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    static final Gson GSON = new Gson();

    private static HttpServer httpServer;
    private static State state;

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Set<String> open = ConcurrentHashMap.newKeySet();

    /** Registers an endpoint that needs a valid token. */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** Registers an endpoint that answers without a token (login, version check, admin). */
    public void openRoute(String method, String path, Handler handler) {
        route(method, path, handler);
        open.add(method + " " + path);
    }

    /**
     * Starts the server on 127.0.0.1 with fresh state from the seed; port 0 takes a free port.
     * Returns the port it listens on.
     */
    public static synchronized int start(int port) throws IOException {
        stop();
        state = State.load();
        StubServer server = new StubServer();
        CustomerRoutes.register(server, state);
        VersionRoutes.register(server, state);
        HomeRoutes.register(server, state);
        VehicleRoutes.register(server, state);
        OrderRoutes.register(server, state);
        BillRoutes.register(server, state);
        AfterSaleRoutes.register(server, state);
        RepairRoutes.register(server, state);
        FleetRoutes.register(server, state);
        ProfileRoutes.register(server, state);
        CompanyRoutes.register(server, state);
        InvoiceRoutes.register(server, state);
        OilRoutes.register(server, state);
        httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        httpServer.createContext("/", server::serve);
        httpServer.start();
        return httpServer.getAddress().getPort();
    }

    /** Stops the server if it runs. */
    public static synchronized void stop() {
        if (httpServer != null) {
            httpServer.stop(0);
            httpServer = null;
        }
    }

    /** The state of the running server (for tests in the same process). */
    public static State state() {
        return state;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT);
        int actual = start(port);
        System.out.println("stub server listening on http://127.0.0.1:" + actual + "/");
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = Call.from(exchange);
            String key = call.method + " " + call.path;
            Handler handler = routes.get(key);
            if (handler == null) {
                reply = Reply.http(404, Reply.fail("no such endpoint: " + key));
            } else if (!open.contains(key) && (call.customer = state.customerOfToken(call.token)) == null) {
                reply = Reply.http(403, Reply.envelope(403, false, "token invalid", null));
            } else {
                synchronized (state) {
                    reply = handler.handle(call);
                }
            }
        } catch (Exception e) {
            reply = Reply.http(500, Reply.fail(String.valueOf(e)));
        }
        // A file (byte[]) goes out as it is; anything else as JSON.
        boolean file = reply.body instanceof byte[];
        byte[] bytes = file ? (byte[]) reply.body : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", file ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.httpStatus, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Reads a whole stream as UTF-8 text. */
    static String readText(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
}
