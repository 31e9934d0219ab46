// Part of the stand-in for the app's backend (see StubServer): repairs: orders, apply, details, shops, cities.
package server;

/**
 * The endpoints of this part; their data is under "repairs" in seed.json.
 */
public class RepairRoutes {

    static void register(StubServer server, State state) {
    }
}
