// Part of the stand-in for the app's backend (see StubServer): company auth, join company, staff, drivers.
package server;

/**
 * The endpoints of this part; their data is under "company" in seed.json.
 */
public class CompanyRoutes {

    static void register(StubServer server, State state) {
    }
}
