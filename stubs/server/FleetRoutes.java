// Part of the stand-in for the app's backend (see StubServer): truck manager: GPS positions and tracks, violations, accidents, reminders.
package server;

/**
 * The endpoints of this part; their data is under "fleet" in seed.json.
 */
public class FleetRoutes {

    static void register(StubServer server, State state) {
    }
}
