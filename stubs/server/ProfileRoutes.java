// Part of the stand-in for the app's backend (see StubServer): mine, personal center, personal auth, bank card, contracts, contract address, uploads (Upload/PostImg).
package server;

/**
 * The endpoints of this part; their data is under "profile" in seed.json.
 */
public class ProfileRoutes {

    static void register(StubServer server, State state) {
    }
}
