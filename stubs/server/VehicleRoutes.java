// Part of the stand-in for the app's backend (see StubServer): lease a truck and buy one: vehicle detail, prices, booking, filters.
package server;

/**
 * The endpoints of this part; their data is under "vehicles" in seed.json.
 */
public class VehicleRoutes {

    static void register(StubServer server, State state) {
    }
}
