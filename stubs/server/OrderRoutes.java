// Part of the stand-in for the app's backend (see StubServer): lease orders and HGC orders, contracts to sign, the customer's vehicles.
package server;

/**
 * The endpoints of this part; their data is under "orders" in seed.json.
 */
public class OrderRoutes {

    static void register(StubServer server, State state) {
    }
}
