// Part of the stand-in for the app's backend (see StubServer): oil discounts and oil orders.
package server;

/**
 * The endpoints of this part; their data is under "oil" in seed.json.
 */
public class OilRoutes {

    static void register(StubServer server, State state) {
    }
}
