// Part of the stand-in for the app's backend (see StubServer): invoices and delivery addresses.
package server;

/**
 * The endpoints of this part; their data is under "invoices" in seed.json.
 */
public class InvoiceRoutes {

    static void register(StubServer server, State state) {
    }
}
