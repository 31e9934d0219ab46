// Part of the stand-in for the app's backend (see StubServer): the version check.
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * api/Version/Get (the version server; open, as the app asks it from its own host) reports the
 * newest version from the state; admin/Version/Set replaces it with the JSON body
 * {@code {ver, content, downloadUrl}}.
 */
public class VersionRoutes {

    static void register(StubServer server, State state) {
        server.openRoute("GET", "api/Version/Get", call -> {
            JsonObject newest = state.version;
            int newestVer = newest.get("ver").getAsInt();
            JsonObject update = new JsonObject();
            update.addProperty("content", newest.get("content").getAsString());
            String downloadUrl = newest.get("downloadUrl").getAsString();
            update.addProperty("downloadUrl", downloadUrl.contains("://") ? downloadUrl : call.url(downloadUrl));
            update.addProperty("ver", String.valueOf(newestVer));
            update.addProperty("isNeedUpdate", call.queryInt("ver", 0) < newestVer);
            return Reply.ok(update);
        });
        // The newest version's package, at the download URL the check reports by default.
        server.openRoute("GET", "files/qlc.apk", call ->
                Reply.http(200, ("qlc " + state.version.get("ver").getAsString()).getBytes(StandardCharsets.UTF_8)));
        server.openRoute("POST", "admin/Version/Set", call -> {
            JsonObject version = call.json().getAsJsonObject();
            for (String key : new String[] {"ver", "content", "downloadUrl"}) {
                if (version.has(key)) {
                    state.version.add(key, version.get(key));
                }
            }
            return Reply.ok(state.version);
        });
    }
}
