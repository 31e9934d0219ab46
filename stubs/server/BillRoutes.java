// Part of the stand-in for the app's backend (see StubServer): bills, payments (Pay/PayApp) and deposits.
package server;

/**
 * The endpoints of this part; their data is under "bills" in seed.json.
 */
public class BillRoutes {

    static void register(StubServer server, State state) {
    }
}
