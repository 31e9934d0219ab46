// Part of the stand-in for the app's backend (see StubServer): home page: shops, cities, banners, the lease and HGC vehicle lists.
package server;

/**
 * The endpoints of this part; their data is under "home" in seed.json.
 */
public class HomeRoutes {

    static void register(StubServer server, State state) {
    }
}
